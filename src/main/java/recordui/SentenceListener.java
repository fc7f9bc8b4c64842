/*
 * Callbacks for sentence list events; each method has an empty default, so implementers override
 * only what they need.
 */
package recordui;

import android.view.View;

import java.util.List;

import tws.iflytek.headset.veldebex.SentenceEntity;

public interface SentenceListener {

    default  void onSentenceChanged(SentenceEntity sentence, boolean isOrg){}

    default void onUriClicked(View v, String uri) {}

    default void onEntitiesLoaded(List<SentenceEntity> entities) {}

    default void onSentenceSelected( SentenceEntity sentence, boolean isSelect) { }


    /**
     * By default appending forwards the new entities to onEntitiesLoaded and ignores lastName, so
     * a listener that only handles loads also sees appends.
     */
    default void onEntitiesAppended(List<SentenceEntity> entities,String lastName) {
        this.onEntitiesLoaded(entities);
    }

    default void onWaveSelected(List<Float> ys, int index, int position) {
    }

    default void onReset(){

    }

    default void onDismiss(){

    }

    default void onRetry() {
    }
    default void onSentenceMeasured(SentenceEntity entity, int top, boolean isOrg) {
    }
    default void onHeightChanged(int hei){

    }


    default void onLoadMore() {
    }
}
