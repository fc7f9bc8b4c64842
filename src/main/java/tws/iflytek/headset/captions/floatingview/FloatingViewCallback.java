package tws.iflytek.headset.captions.floatingview;

/**
 * What a FloatingView tells its owner: the ball was dropped on the close target, or it was moved.
 */
public interface FloatingViewCallback {

    void onFinishFloatingView();

    void onFloatingViewUpdated(boolean isFinishing, int x, int y);
}
