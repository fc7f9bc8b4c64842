/*
 * Chosen per record type by DetailViewFactory; decides whether summaries are enabled and handles
 * item clicks.
 */
package tws.iflytek.headset.detail;

import android.view.View;

public interface DetailItemHandler {
     boolean isSummaryEnabled();
     void onItemClick(DetailView detailActivity, View finalItemView, int position);
}
