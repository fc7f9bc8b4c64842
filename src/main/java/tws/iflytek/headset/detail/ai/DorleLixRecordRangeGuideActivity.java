/*
 * Shows a guide screen of three tip images, and its back button finishes the activity. In onCreate
 * each image gets the screen width minus 48dp, and its height keeps a fixed ratio of 432:981 or
 * 360:981 to that width.
 */
package tws.iflytek.headset.detail.ai;

import android.os.Bundle;
import android.view.View;

import tws.iflytek.base.environment.Environment;
import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityDorleLixRecordRangeGuideLayoutBinding;
import tws.iflytek.headset.utils.AndroidUtil;

public class DorleLixRecordRangeGuideActivity extends BaseVBActivity<ActivityDorleLixRecordRangeGuideLayoutBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().back.setOnClickListener(this::onBackClick);
        int width_1 = Environment.getScreenWidth(getApplicationContext()) - AndroidUtil.dip2px(getApplicationContext(),48);
        // The multiplication comes before the division, so integer division loses less. For a
        // 1032px width this gives 1032*432/981 = 454 and 1032*360/981 = 378.
        int height_1 = width_1 * 432 / 981;
        int height_2 = width_1 * 360 / 981;
        getBinding().firstTipIv.getLayoutParams().width = width_1;
        getBinding().firstTipIv.getLayoutParams().height = height_1;
        getBinding().secondTipIv.getLayoutParams().width = width_1;
        getBinding().secondTipIv.getLayoutParams().height = height_2;
        getBinding().thirdTipIv.getLayoutParams().width = width_1;
        getBinding().thirdTipIv.getLayoutParams().height = height_1;
    }

    private void onBackClick(View view) {
        finish();
    }
}
