/*
 * Shows a set of images in a swipeable pager, which the screen enters and leaves through a
 * shared-element transition. Callers use start, which checks its arrays, packs the index and URIs
 * into the intent, and pairs each source view with a transition name built from its URI's hash
 * code. onCreate runs initImages, which rebuilds the adapter from those extras and gives the pager
 * the name of the starting image. It then runs initListener, which needs that adapter. Back, the
 * close button and a tap on any page all finish with the reverse transition.
 */
package tws.iflytek.ui.photo;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import log.AppLogger;
import recordui.PhotoAdapter;
import tws.iflytek.databinding.ActivityPhotoDetailBinding;
import tws.iflytek.headset.BaseActivity;

public class PhotoDetailActivity extends BaseActivity {

    private final static String TAG = "PhotoDetailActivity";
    public ActivityPhotoDetailBinding binding;

    public PhotoAdapter pagerAdapter;

    /**
     * 启动界面
     * @param activity 启动activity
     * @param index 查看第几张图片
     * @param views 动画起始位置View,必须与uris长度一致,依次映射
     * @param uris 要查看的图片uris
     */
    public static void start(Activity activity, int index, View[] views, String[] uris) {

        if(views.length != uris.length){
            throw new IllegalArgumentException("views and uris must be same length");
        }
        if(index >= views.length){
            throw new IllegalArgumentException("index must be less than images length");
        }

        Intent intent = new Intent(activity, PhotoDetailActivity.class);
        intent.putExtra("tws.iflytek.headset.EXTRA_IMAGE_INDEX", index);
        intent.putExtra("tws.iflytek.headset.EXTRA_IMAGES_URI", uris);
        // Always false here, so initImages reads URIs. An intent without this extra falls back to
        // resource ids there.
        intent.putExtra("tws.iflytek.headset.EXTRA_IMAGE_USE_RES_ID", false);

        List<Pair<View, String>> pairs = new ArrayList<>();
        for(int i = 0 ;i<views.length; i++){
            // Must match the name initImages gives the pager: for start(activity, 1, views, {a,
            // b}), both sides use "IMAGE_SHARED_" plus b.hashCode().
            String transitionName = "IMAGE_SHARED_" + uris[i].hashCode();
            AppLogger.logDebug(TAG, "startActivity: transitionName=" + transitionName);

            pairs.add(Pair.create(views[i], transitionName));

        }

        ActivityOptions options =
                ActivityOptions.makeSceneTransitionAnimation(activity, pairs.toArray(new Pair[0]));

        activity.startActivity(intent, options.toBundle());
    }

    public static void startWithSingleView(Activity activity, View from, String uri) {
        start(activity, 0, new View[]{from}, new String[]{uri});
    }

    @Override
    public int getNavigationBarColor() {
        // ARGB hex: alpha E5 (229 of 255) over black, a nearly opaque dark bar.
        return Color.parseColor("#E5000000");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding  = ActivityPhotoDetailBinding.inflate(getLayoutInflater());
        contentView = binding.getRoot();
        setContentView(contentView);

        // Must run before initListener, which attaches the tap listener only once pagerAdapter
        // exists.
        initImages();

        initListener();
    }

    public final void initListener(){

        binding.ivBack.setOnClickListener(v -> {
            onCloseClick(v);
        });

        if(pagerAdapter != null) {

            pagerAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(final int position) {
                    PhotoDetailActivity.this.onPageTapped(position);
                }
            });
        }

    }

    public final void initImages() {
        boolean useResId = getIntent().getBooleanExtra("tws.iflytek.headset.EXTRA_IMAGE_USE_RES_ID", true);
        pagerAdapter = new PhotoAdapter(useResId);

        int index = getIntent().getIntExtra("tws.iflytek.headset.EXTRA_IMAGE_INDEX", 0);
        if(useResId) {
            int[] resIds = getIntent().getIntArrayExtra("tws.iflytek.headset.EXTRA_IMAGES_RES_ID");

            // The resource-id path puts the id itself into the name, not a hash code.
            binding.vpImages.setTransitionName("IMAGE_SHARED_" + (resIds!=null?resIds[index]:""));

            List<Integer> example = resIds == null ? Collections.emptyList()
                    : Arrays.stream(resIds).boxed().collect(Collectors.toList());
            pagerAdapter.setData(example, null);

        }else {
            String[] uris = getIntent().getStringArrayExtra("tws.iflytek.headset.EXTRA_IMAGES_URI");

            binding.vpImages.setTransitionName("IMAGE_SHARED_" + (uris!=null?uris[index].hashCode():""));

            // The adapter gets only one of the two lists; the other is null. Guava copies the URI
            // array into a new mutable list.
            pagerAdapter.setData(null, uris == null ? Collections.emptyList() : Lists.newArrayList(uris));
        }

        binding.vpImages.setAdapter(pagerAdapter);
        // Starts on the image the caller picked, which is also the one whose transition name the
        // pager now carries.
        binding.vpImages.setCurrentItem(index);

        if(pagerAdapter.getItemCount() == 1){
            // With a single image there is nothing to swipe to, so swiping is turned off.
            binding.vpImages.setUserInputEnabled(false);
        }

        binding.vpImages.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {

                // Runs once: after the pager's first layout pass, the listener removes itself and
                // clears the pager's transition name.
                binding.vpImages.removeOnLayoutChangeListener(this);
                binding.vpImages.setTransitionName("");
            }
        });
    }


    private void onPageTapped(int position) {
        // Any page tap closes the screen, playing the shared-element transition in reverse.
        finishAfterTransition();
    }

    private void onCloseClick(View view) {
        finishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        finishAfterTransition();
    }
}
