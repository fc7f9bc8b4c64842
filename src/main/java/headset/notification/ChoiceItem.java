package headset.notification;

import android.content.Context;
import android.widget.RemoteViews;

import tws.iflytek.headset.R;

/**
 * The home-screen widget's view: the headset card with the batteries the headset reported and
 * the recording line of text.
 */
public class ChoiceItem {
    private final Context context;

    public ChoiceItem(Context context) {
        this.context = context;
    }

    public RemoteViews buildRemoteViews(String text) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.headset_iflybuds_widget);
        views.setTextViewText(R.id.tv_call_record_ing_text, text);
        HeadsetNotificationManager.getInstance().updatePowerViews(views);
        return views;
    }
}
