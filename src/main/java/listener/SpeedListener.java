package listener;

import com.garritia.common.bean.SpeedBean;

/**
 * Receives the speaking-speed level of one audio channel from SpeedNotifier. Subclasses override
 * onSpeedChanged for the channels they show.
 */
public class SpeedListener {
    public void onSpeedChanged(int type, SpeedBean.Speed speed) {
    }
}
