/*
 * Entry screen that reads the launch intent and then routes onward after a 500 ms delay. A deep
 * link with scheme iflybuds and host browser or web stores its url parameter in
 * GlobalState.pendingUrl. A shared .bin file is copied to the cache and its path saved as the OTA
 * bin path, and a voice command while logged in sets a pending flag. When the activity is brought
 * to front, it may jump straight to the home screen or simply close.
 */
package tws.iflytek.ui;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garritia.third.bes.bessdk.utils.SPHelper;
import com.iflytek.assistsdk.utils.io.IOUtils;

import java.io.FileNotFoundException;
import java.io.InputStream;

import flow.ActivitySwitchManager;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.GlobalState;
import log.AppLogger;
import log.StoragePaths;
import settings.SettingsCache;

public class SplashActivity extends BaseActivity {
    public final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Message 2 is the delayed route trigger; removing any other queued copy before
            // routing means a duplicate send routes only once.
            if (msg.what == 2) {
                SplashActivity.this.handler.removeMessages(2);
                ActivitySwitchManager.routeOnLogin(SplashActivity.this);
            }
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri data  =  getIntent().getData();
        AppLogger.logDebug("SplashActivity","onCreate: data = [" + data + "]");
        if(data != null && "iflybuds".equals(data.getScheme())){
            String host = data.getHost();
            if("browser".equals(host) || "web".equals(host)){
                String url = data.getQueryParameter("url");
                if(!TextUtils.isEmpty(url)){
                    GlobalState.pendingUrl = url;
                }
            }
        }
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only an ACTION_SEND with a MIME type takes this path. A missing stream extra, a URI that
        // cannot be opened, or a null resolver each end the activity.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            AppLogger.logDebug("SplashActivity","onCreate: uri = [" + uri + "]");
            if (uri == null) {
                finish();
                return;
            }
            ContentResolver resolver = getContentResolver();
            InputStream inputStream = null;
            try {
               if(resolver != null){
                   inputStream = resolver.openInputStream(uri);
               }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
           if(inputStream == null){
               finish();
               return;
           }
            final String filePath = FileUtils.getFilePath(getApplicationContext(),uri);
            AppLogger.logDebug("SplashActivity","onCreate: path = [" + filePath + "]");
            if(TextUtils.isEmpty(filePath)){
                IOUtils.closeQuietly(inputStream);
                finish();
                return;
            }
            // The suffix check is case-sensitive, so a name ending in .BIN is also rejected. Both
            // early exits here close the already opened stream.
            if(!filePath.endsWith(".bin")){
                IOUtils.closeQuietly(inputStream);
                finish();
                return;
            }
            // For example, the path /storage/dl/fw.bin gives fileName fw.bin, which is saved as
            // cacheDir + "test/fw.bin" and becomes SPHelper.sOtaBinPath. Execution then continues
            // to the normal splash and routing below.
            final String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            final String filePathTest = StoragePaths.cacheDir + "test/";
            FileUtils.saveStream(inputStream,filePathTest,fileName);
            SPHelper.sOtaBinPath = filePathTest + fileName;
            handler.postDelayed(this::showBinSelectedToast,1500);
        }else if(Intent.ACTION_VOICE_COMMAND.equals(action) && UserAccountManager.getInstance().isLoggedIn()){

            GlobalState.voiceCommandPending = true;
        }

        // These checks run only when the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //有待打开的链接、已登录且连接过耳机时，直接进入首页
            if (!TextUtils.isEmpty(GlobalState.pendingUrl) && UserAccountManager.getInstance().getCurrentLoginInfo() != null
                    && SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_HAS_CONNECTED", false)) {

                TwsHomeActivity.startTarget(0,false);
                handler.postDelayed(this::finish,500);
                return;
            }

           // If the home activity is already recorded by the task manager, this screen closes
           // without routing.
           if(ActivityTaskManager.getInstance().hasActivity(TwsHomeActivity.class.getName())){
                finish();
                return;
           }
        }

        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(R.layout.splash_layout);
        // Routing happens through the handler 500 ms after the layout is set; onDestroy drops the
        // message if the screen goes away first.
        handler.sendEmptyMessageDelayed(2, 500);
    }

    private void showBinSelectedToast(){
        showToastMessage("bin文件选择成功，可以去升级了");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeMessages(2);
    }

    @Override
    public int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.splash_nav_color);
    }

}
