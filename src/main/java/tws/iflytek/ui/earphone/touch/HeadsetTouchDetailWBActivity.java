/*
 * Shows a single row with the tap action set for the selected earbud side. loadConfig asks
 * HeadsetManager for the double-click configuration; its callback reads the stored
 * DoubleClickConfigEntity from the current headset. It then sets the row subtitle on the UI thread
 * to a closed label or to the action label for the side chosen by the inherited isLeft flag. The
 * side tabs change isLeft, reload, and repaint their highlight through refreshSelection. The row
 * opens HeadsetTouchEditWBActivity with the side, its current action type and its in-call type.
 */
package tws.iflytek.ui.earphone.touch;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garritia.bluetooth.bean.DoubleClickConfigType;
import com.garritia.bluetooth.bean.DoubleClickInDialConfigType;
import com.garritia.bluetooth.bean.ThingsType;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;
import com.garritia.common.listener.OnCompleteListener;

import app.home2.ClickFilter;

import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.ResourceTextUtil;
import tws.iflytek.ui.mine.view.ItemLayout;

public class HeadsetTouchDetailWBActivity extends HeadsetTouchBaseActivity implements View.OnClickListener {



    /**
     * Side tabs; their highlight is only repainted by refreshSelection.
     */
    public TextView touchLeft, touchRight;

    /**
     * The one editable row; its subtitle is written only by loadConfig.
     */
    public ItemLayout singleLayout;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_touch_detail_wb);

        // The back arrow behaves like the system back key.
        findViewById(R.id.back).setOnClickListener(this::onBackClicked);
        findViewById(R.id.base_right_lay).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.base_title_name)).setText("");

        touchLeft = findViewById(R.id.touch_left);
        touchRight = findViewById(R.id.touch_right);
        touchLeft.setOnClickListener(this);
        touchRight.setOnClickListener(this);


        singleLayout  = findViewById(R.id.single_lay);
        singleLayout.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        // The row is re-read each time the screen returns to the front.
        loadConfig();
    }


    public final void loadConfig(){

        // The callback ignores its Void argument and reads the configuration from the headset
        // entity; if the headset or its config is null, the subtitle keeps its previous text.
        HeadsetManager.getInstance().requestDoubleClickConfig(new OnCompleteListener<Void>() {
            @Override
            public void onResult(Void aVoid) {
                HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();

                if (headset == null) return;
                DoubleClickConfigEntity doubleClickConfigEntity = headset.getDoubleConfig();
                if (doubleClickConfigEntity == null) return;

                runOnUiThread(()->{

                    DoubleClickConfigType leftType = doubleClickConfigEntity.getLeft();
                    DoubleClickConfigType rightType = doubleClickConfigEntity.getRight();

                    // Close is tested first and shown as the closed string; a null type leaves the
                    // subtitle unchanged.
                    boolean leftClose = (leftType == DoubleClickConfigType.Close);
                    boolean rightClose = (rightType == DoubleClickConfigType.Close);

                    if (isLeft) {
                        if (leftClose) {
                            singleLayout.setSubTitle(R.string.t_closed);
                        } else if (leftType!= null){
                            singleLayout.setSubTitle(ResourceTextUtil.getActionLabel(leftType.code));
                        }
                    } else {
                        if (rightClose) {
                            singleLayout.setSubTitle(R.string.t_closed);
                        } else if (rightType != null){
                            singleLayout.setSubTitle(ResourceTextUtil.getActionLabel(rightType.code));
                        }
                    }
                });
            }
        });
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }


    @Override
    public void onClick(View view) {
        // Clicks rejected by ClickFilter, or made with no headset, are dropped.
        if (!ClickFilter.acceptClick()){
            return ;
        }
        if (HeadsetManager.getInstance().getHeadset() == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.touch_left:
                // A tap on the already-selected tab returns without reloading.
                if (isLeft) return;
                isLeft = true;
                // The highlight changes at once, while the subtitle updates only when the config
                // callback runs.
                loadConfig();
                refreshSelection();
                break;
            case R.id.touch_right:
                if (!isLeft) return;
                isLeft = false;
                loadConfig();
                refreshSelection();
                break;

            case R.id.single_lay:

                // Uses the config already held by the headset, with no new request; if it is
                // missing the editor is not opened.
                HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();

                DoubleClickConfigType configType = null;
                DoubleClickInDialConfigType callType = null;

                if (headset != null) {

                    DoubleClickConfigEntity doubleClickConfigEntity = headset.getDoubleConfig();
                    if(doubleClickConfigEntity == null){
                        return;
                    }
                    configType = isLeft ? doubleClickConfigEntity.getLeft() : doubleClickConfigEntity.getRight();

                }

                // Reads the in-call type for the same side, so the right tab passes
                // ThingsType.RIGHT, getRight() and getRightCall().
                if (headset != null) {
                    DoubleClickConfigEntity doubleClickConfigEntity = headset.getDoubleConfig();
                    if(doubleClickConfigEntity == null){
                        return;
                    }
                    callType = isLeft ? doubleClickConfigEntity.getLeftCall() : doubleClickConfigEntity.getRightCall();

                }

                HeadsetTouchEditWBActivity.startEditActivity(isLeft ? ThingsType.LEFT :ThingsType.RIGHT, configType,callType);

                break;

        }


    }

    /**
     * Fills the selected tab with the rounded background and white text, and clears the other
     * tab's background back to the normal list color.
     */
    public final void refreshSelection() {
        if (isLeft) {
            touchLeft.setBackgroundResource(R.drawable.shape_radius_call_sel_6);
            touchRight.setBackgroundResource(0);

            touchLeft.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
            touchRight.setTextColor(getResources().getColor(R.color.call_list_nomal));
        } else {
            touchLeft.setBackgroundResource(0);
            touchRight.setBackgroundResource(R.drawable.shape_radius_call_sel_6);

            touchLeft.setTextColor(getResources().getColor(R.color.call_list_nomal));
            touchRight.setTextColor(getResources().getColor(com.gallaren.afm.R.color.white));
        }
    }





}
