package tws.iflytek.headset.captions.floatingview;

import androidx.core.util.Consumer;
import androidx.window.layout.DisplayFeature;
import androidx.window.layout.FoldingFeature;
import androidx.window.layout.WindowLayoutInfo;

import log.AppLogger;

/**
 * Receives the window's layout changes (folds and hinges of a foldable screen) and logs the fold
 * state.
 */
public class WindowLayoutConsumer implements Consumer<WindowLayoutInfo> {

    @Override
    public void accept(WindowLayoutInfo info) {
        for (DisplayFeature feature : info.getDisplayFeatures()) {
            if (feature instanceof FoldingFeature) {
                FoldingFeature fold = (FoldingFeature) feature;
                AppLogger.logDebug("WindowLayoutConsumer", "fold state: " + fold.getState() + ", orientation: " + fold.getOrientation());
            }
        }
    }
}
