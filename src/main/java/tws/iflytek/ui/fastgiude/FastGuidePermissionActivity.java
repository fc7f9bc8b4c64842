/*
 * Asks for the phone-state permission after the first-run guide, as a one-page pager built only
 * when that permission is missing. With nothing missing, the activity goes straight home. The get
 * button requests the current page's permissions and goes home once the result arrives, whether or
 * not they were granted. Back and the escape button go home too, and onResume also goes home if
 * the permission is found granted.
 */
package tws.iflytek.ui.fastgiude;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.home2.PermissionPagerAdapter;

import log.AppLogger;

import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.permission.sdk23.PermissionHelper;
import tws.iflytek.permission.sdk23.base.PermissionListener;
import tws.iflytek.permission.sdk23.entity.PermissionEntity;
import tws.iflytek.permission.sdk23.util.PermissionUtils;
import tws.iflytek.ui.PermissionEntity2;
import tws.iflytek.ui.TwsHomeActivity;

public class FastGuidePermissionActivity extends BaseActivity {
    public ViewPager viewPager;
    public PermissionEntity2 currentItem;
    public List<PermissionEntity2> pageItems;
    public static final String[] PHONE_PERMISSIONS = {
            android.Manifest.permission.READ_PHONE_STATE
    };

    @Override
    public void onBackPressed() {
        TwsHomeActivity.startTarget(0, true);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_view_pager);

        viewPager = (ViewPager) findViewById(R.id.viewpage);
        contentView = findViewById(R.id.rootview);
        ((TextView) findViewById(R.id.title_tv)).setText(AndroidUtil.getString(BaseApp.getAppContext(), R.string.permissicn_get));
        
        // Only the phone-state page can be added, so the list holds zero or one item.
        pageItems = new ArrayList();

        // 手机信息
        if (!PermissionUtils.hasBeenGranted(BaseApp.getAppContext(), android.Manifest.permission.READ_PHONE_STATE)) {
            pageItems.add(PermissionEntity2.builder()//
                    .permissionNames(new String[]{android.Manifest.permission.READ_PHONE_STATE})//
                    .title(AndroidUtil.getString(R.string.permission_phone_title))//
                    .tip(AndroidUtil.getString(R.string.permission_phone_tip))//
                    .icon(R.mipmap.per_phone)//
                    .build());//
        }


        // With no missing permission there is nothing to show, so the activity leaves before the
        // pager is set up.
        if(pageItems.isEmpty()){
            onBackPressed();
            return;
        }
        // Tracks the page on screen so the get button requests the permissions for that page.
        currentItem = pageItems.get(0);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                currentItem = pageItems.get(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener goes home on any result, so a denial still leaves this screen.
                PermissionHelper.requestPermission(FastGuidePermissionActivity.this, Arrays.asList(currentItem.getPermissionNames()), new PermissionListener() {
                    @Override
                    public void onRequestPermissionsResult(List<PermissionEntity> list) {
                        onBackPressed();
                    }
                });
            }
        });
        findViewById(R.id.esc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        viewPager.setAdapter(new PermissionPagerAdapter(this, pageItems));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches a permission granted outside this screen, such as in system settings, and goes
        // home.
        if (PermissionHelper.hasBeenGranted(this, PHONE_PERMISSIONS)) {
            AppLogger.logDebug("FastGuidePermissionActivity", "onResume: hasGranted");
            TwsHomeActivity.startTarget(0, true);
            finish();
        } else {
            AppLogger.logDebug("FastGuidePermissionActivity", "onResume: no Granted");
        }
    }
}
