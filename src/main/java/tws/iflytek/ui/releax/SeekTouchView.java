/*
 * Consumes the touch stream of a seek area and tracks whether a horizontal drag has begun a seek.
 * ACTION_DOWN records the start point, ACTION_MOVE measures the offset from it and sets seeking,
 * and ACTION_UP clears it; every other path returns true, so the view keeps receiving the gesture.
 */
package tws.iflytek.ui.releax;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import audio.headset.MixedPlayer;
import log.AppLogger;

/**
 * 播放界面中检测水平滑动seek手势的控件
 */
public class SeekTouchView extends View {

    public float downX;
    public float downY;
    public boolean seeking;


    public SeekTouchView(Context context) {
        super(context);
    }

    public SeekTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeekTouchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SeekTouchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(SeekListener listener) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                AppLogger.logVerbose("SeekTouchView"," seek触摸区域");
                downX = event.getX();
                downY = event.getY();


                break;
            case MotionEvent.ACTION_MOVE:
                float xChange=event.getX()-downX;
                float yChange=event.getY()-downY;
                AppLogger.logVerbose("SeekTouchView"," xChange："+xChange+"  yChange:"+yChange);
                // Moves mostly vertical, or under 20 pixels sideways, are refused. Example: x +15,
                // y +5 returns false; x +300 on a 1000-pixel-wide view gives newProgress 0.3.
                if(Math.abs(xChange)<Math.abs(yChange)||Math.abs(xChange)<20){
                    return false;
                }
                float newProgress = xChange / getWidth();
                int duration =MixedPlayer.getInstance().getCurrentPosition();
                // seeking is set only while the player's current position, held in duration, is
                // above zero.
                if(duration>0){
                    if (Math.abs(newProgress)>0&&!seeking){
                        seeking=true;
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                if (seeking) {
                    seeking = false;
                }
                break;
        }
        return true;
    }

    public interface SeekListener {
    }
}
