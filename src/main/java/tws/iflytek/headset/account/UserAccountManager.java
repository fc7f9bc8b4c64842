/*
 * Keeps the signed-in account for the app in one lazily created instance: the current login, a
 * most-recent-first login history, recording categories, voice prints and per-role speaker names.
 * A login response goes through login either into a pending slot (a new registration of login type
 * "1" must first pass the phone binding screen) or into finishLogin. finishLogin stores the
 * session with updateLoginInfo and then starts the follow-up syncs: hot words, categories, push,
 * the customer-service profile and several configs. Login state is mirrored into SettingsCache as
 * JSON by persistLoginState, so it must run after currentLoginInfo or loginHistory change if they
 * are to survive a restart. checkTokenExpiry renews the token before it expires, and logout clears
 * the session and sends the UI back to the login screen.
 */
package tws.iflytek.headset.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import androidx.lifecycle.ViewModelProvider;

import app.device2.DeviceInfo;
import app.hotword.HotWordCache;
import app.net.ResponseCallback2;
import app.util.HandlerProxy;
import app.welverix.WelverixWebSocketProxy;
import log.AppLogger;
import settings.SettingsCache;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unread.UnreadCounter;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.ActivityTaskManager;
import tws.iflytek.headset.AppInitializer;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ConfigHelper;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.VersionInfo;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.login.LoginActivity;
import tws.iflytek.ui.login.LoginHelper;
import tws.iflytek.ui.login.NewUserBinderPhoneActivity;
import tws.retrofit.RequestUtils;
import tws.retrofit.UrlConfig;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.CloudPayCheckResponse;
import tws.retrofit.bean.responsebody.CloudSpaceStatuResponse;
import tws.retrofit.bean.responsebody.IpLocationResponse;
import tws.retrofit.bean.responsebody.LoginRenewaResponse;
import tws.retrofit.bean.responsebody.LoginResponse;
import tws.retrofit.bean.responsebody.RecordCategoryResponse;
import tws.retrofit.bean.responsebody.UserInfoResponse;
import tws.retrofit.bean.responsebody.Userinfo;
import tws.retrofit.bean.responsebody.VoicePrintEntity;

public class UserAccountManager {
    /**
     * Created by the first getInstance call and reused after that; the constructor reads every
     * saved value from SettingsCache at that moment.
     */
    public static UserAccountManager instance;
    public final Gson gson;
    /**
     * Every listener is notified by loadCloudSpaceStatus, with the response on success and with
     * null on failure.
     */
    public final List<UserAccountManager.CloudSpaceListener> cloudSpaceListeners;
    /**
     * Ordered category list. categoryMap indexes the same objects by category id, and
     * saveCategory, addOrUpdateCategory, removeCategory and loadCategories change both together.
     */
    public List<CategoryEntity> categoryList;
    public final Map<String, CategoryEntity> categoryMap;
    /**
     * Most recent login first. It is stored as JSON through setUserLoginInfoJson, and
     * updateLoginInfo limits it to ten entries when it adds a new user.
     */
    public final List<UserLoginInfo> loginHistory;
    /**
     * Null means logged out; isLoggedIn tests only this field. After logout it is saved as the
     * JSON text null, which reads back as null on the next start.
     */
    public volatile UserLoginInfo currentLoginInfo;
    /**
     * Holds a freshly registered login until flushPendingLogin completes it. getToken and
     * getUserId fall back to it while currentLoginInfo is null.
     */
    public volatile UserLoginInfo pendingLoginInfo;
    /**
     * Starts at 1 and is replaced only by a successful loadIpLocation response.
     */
    public int useCn;
    /**
     * Counts unpaid or failed polls of one payment check. checkCloudPay resets it, and
     * requestCloudPayCheck gives up once it passes 3.
     */
    public int payCheckCount;
    public boolean goingPay;
    /**
     * Set by each login call and read later by finishLogin, which may run much later through
     * flushPendingLogin. A second login call therefore replaces the listener that receives
     * onLoginSuccess.
     */
    public UserAccountManager.LoginCallback loginCallback;
    /**
     * Both stay null until loadVoicePrints runs, which replaces them with an empty list and an
     * empty map.
     */
    public List<VoicePrintEntity> voicePrints;
    public Map<String, VoicePrintEntity> voicePrintMap;
    /**
     * Holds the callback of the latest renewToken call; each renewal replaces it.
     */
    public ResponseCallback2 renewRequest;
    public SimpleCallback callback;
    /**
     * Set when the legacy login history cannot be read back in loadLoginHistory; the history then
     * starts empty.
     */
    public boolean loadFailed = false;
    /**
     * Maps a speaker role number to a display name. getSpeakerName checks it before any
     * voice-print name.
     */
    public Map<Integer, String> speakerNames = new HashMap();

    /**
     * Restores state in a fixed order. Login history comes from the JSON store if present,
     * otherwise from the legacy encoded value, which is converted once. Then come the current
     * login and the category list with its id map.
     */
    public UserAccountManager() {
        this.useCn = 1;
        this.cloudSpaceListeners = new ArrayList();
        this.goingPay = false;
        String json = SettingsCache.getInstance().getUserLoginInfoJson();
        this.gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            this.loginHistory = (List) this.gson.fromJson(json, (new TypeToken<List<UserLoginInfo>>() {
            }).getType());
        } else {
            // The legacy path also writes its result back as JSON, even an empty list ("[]"), so
            // the next start takes the JSON branch above.
            this.loginHistory = this.loadLoginHistory(SettingsCache.getInstance().getUserLoginInfo());
        }

        this.categoryMap = new HashMap();
        // When nothing was saved, Gson returns null for the missing text, so the app starts logged
        // out.
        this.currentLoginInfo = this.gson.fromJson(SettingsCache.getInstance().getString("current_user_login_info"), UserLoginInfo.class);
        // A missing, empty or unparsable-to-empty category list falls back to a new ArrayList, so
        // categoryList is never null once the constructor ends.
        if (!TextUtils.isEmpty(SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_USER_CATEGORY_LIST"))) {
            this.categoryList = (List) this.gson.fromJson(SettingsCache.getInstance().getString("tws.iflytek.headsetIFLY_USER_CATEGORY_LIST"), (new TypeToken<List<CategoryEntity>>() {
            }).getType());
            if (this.categoryList != null && this.categoryList.size() > 0) {
                this.categoryMap.clear();
                // Keyed by category id; if two entries share an id, the later one wins in the map
                // while both stay in the list.
                for (CategoryEntity c : this.categoryList) {
                    this.categoryMap.put(c.getCategory_id(), c);
                }
            } else {
                this.categoryList = new ArrayList();
            }
        } else {
            this.categoryList = new ArrayList();
        }
    }

    /**
     * Lazy creation on first call. Every other method reaches shared state through this one
     * instance.
     */
    public static UserAccountManager getInstance() {
        if (instance == null) {
            instance = new UserAccountManager();
        }

        return instance;
    }

    public boolean isAvailable() {
        return true;
    }

    /**
     * Masks only 11-digit values, keeping the first 3 and last 4 digits: "13812345678" becomes
     * "138****5678". A value of any other length, empty or null, is returned unchanged.
     */
    public String getLastLoginPhone() {
        String phone = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_LAST_LOGIN_PHONE");
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            String head = phone.substring(0, 3);
            return head + "****" + phone.substring(7);
        } else {
            return phone;
        }
    }

    /**
     * Falls back to "86" when no area code was saved.
     */
    public String getLastLoginAreaCode() {
        String areaCode = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_LAST_LOGIN_AREA_CODE");
        if (!TextUtils.isEmpty(areaCode)) {
            AppLogger.logDebug("UserAccountMgr", "getLastLoginPhoneArea: " + areaCode);
            return areaCode;
        } else {
            return "86";
        }
    }

    /**
     * Picks a name by priority. The real name wins unless it equals the phone number, ignoring
     * case. Next comes the masked phone, and the nickname is used only when the phone is empty. A
     * phone that is present but not 11 digits yields "" without trying the nickname. Example: name
     * "" and phone "13812345678" give "138****5678".
     */
    public String getDisplayName() {
        UserLoginInfo loginInfo = getInstance().getCurrentLoginInfo();
        if (loginInfo != null && loginInfo.getUserinfo() != null) {
            AppLogger.logVerbose("UserAccountMgr", " nick name:" + loginInfo.getUserinfo().getName());
            String realName = loginInfo.getUserinfo().getName();
            String nick = loginInfo.getUserinfo().getNickname();
            String phone = loginInfo.getUserinfo().getCaller();
            
            if (!TextUtils.isEmpty(realName) && !realName.equalsIgnoreCase(phone)) {
                return realName;
            } else if (!TextUtils.isEmpty(phone)) {
                if (phone.length() == 11) {
                    String head = phone.substring(0, 3);
                    return head + "****" + phone.substring(7);
                } else {
                    return "";
                }
            } else {
                return !TextUtils.isEmpty(nick) ? nick : "";
            }
        } else {
            return "";
        }
    }

    /**
     * Strips every leading zero: "0086" becomes "86", and "000" becomes "". Null or empty input is
     * returned as is.
     */
    public final String normalizeAreaCode(String userAreaCode) {
        String areaCodeToSave = userAreaCode;
        if (!TextUtils.isEmpty(userAreaCode) && userAreaCode.startsWith("0")) {
            areaCodeToSave = userAreaCode.replaceFirst("^0*", "");
            AppLogger.logDebug("UserAccountMgr", "saveLastLoginInfoAreaCode: " + areaCodeToSave);
        }

        return areaCodeToSave;
    }

    /**
     * Looks up a name in three steps: a role override in speakerNames, then the voice print's name
     * for voiceId, then the speaker_with string resource formatted with the role. Example: role 2
     * with no match formats the resource with "2".
     */
    public String getSpeakerName(String voiceId, int role) {
        if (this.speakerNames != null && this.speakerNames.containsKey(role)) {
            return this.speakerNames.get(role);
        } else {
            return this.voicePrintMap != null && this.voicePrintMap.containsKey(voiceId) ? this.voicePrintMap.get(voiceId).getName() : String.format(AndroidUtil.getString(R.string.speaker_with), role+"");
        }
    }

    /**
     * Never returns null. When voice prints are not loaded, a new empty list is returned and not
     * kept, so adding to it changes nothing here.
     */
    public List<VoicePrintEntity> getVoicePrints() {
        return this.voicePrints == null ? new ArrayList() : this.voicePrints;
    }

    /**
     * The list counts as full at 20 or more voice prints.
     */
    public boolean isVoicePrintFull() {
        return getVoicePrints() != null && getVoicePrints().size() >= 20;
    }

    /**
     * False for an unknown id and before loadVoicePrints has run.
     */
    public boolean isVoicePrintImportant(String voiceId) {
        return this.voicePrintMap != null && this.voicePrintMap.containsKey(voiceId) ? this.voicePrintMap.get(voiceId).isImportant() : false;
    }

    /**
     * Anonymous means no session, no profile, or no real name together with a nickname that is
     * empty or equal to the phone. Example: name "" with nickname and caller both "13812345678"
     * gives true, while any non-empty real name gives false.
     */
    public boolean isAnonymousUser() {
        UserLoginInfo loginInfo = getInstance().getCurrentLoginInfo();
        if (loginInfo != null && loginInfo.getUserinfo() != null) {
            String realName = loginInfo.getUserinfo().getName();
            String nick = loginInfo.getUserinfo().getNickname();
            String phone = loginInfo.getUserinfo().getCaller();
            if (TextUtils.isEmpty(realName)) {
                return TextUtils.isEmpty(nick) ? true : nick.equals(phone);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * A pending registration does not count, because only currentLoginInfo is checked.
     */
    public boolean isLoggedIn() {
        return this.getCurrentLoginInfo() != null;
    }

    /**
     * Sends the login request and relays its life cycle to mCallback: onStart when the request
     * begins, onComplete when it ends, onError on failure and onLoginSuccess from finishLogin.
     */
    public void login(Context context, UserLoginRequestBodey bodey, final UserAccountManager.LoginCallback mCallback) {
        this.loginCallback = mCallback;
        RequestUtils.loginAccount(context, bodey, new ResponseCallback2<LoginResponse>(context, Boolean.valueOf(true)) {
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                // Errors reach the caller only when no session is active, so a failed login while
                // one is already active does not call onError.
                if (mCallback != null && UserAccountManager.getInstance().getCurrentLoginInfo() == null) {
                    mCallback.onError(e, code, msg);
                }

            }

            public void onRequestStart() {
                super.onRequestStart();
                if (mCallback != null) {
                    mCallback.onStart();
                }

            }

            public void onSuccess(LoginResponse loginResponse) {
                super.onSuccess(loginResponse);
                AppLogger.logVerbose("UserAccountMgr", "登录成功");
                if (loginResponse != null && loginResponse.getUserinfo() != null) {
                    // The expiry is fixed at 2592000 seconds (30 days) whatever the server sends,
                    // and refreshTime is now in milliseconds. checkTokenExpiry later compares
                    // elapsed seconds against this.
                    UserLoginInfo loginInfo = UserLoginInfo.builder().userinfo(loginResponse.getUserinfo()).userid(loginResponse.getUserid()).logintype(loginResponse.getLogintype()).refreshtoken(loginResponse.getRefreshtoken()).token(loginResponse.getToken()).refreshTime(System.currentTimeMillis()).expiresin(2592000L).register(loginResponse.isRegister()).build();
                    // A new registration with login type "1" is parked in pendingLoginInfo while
                    // the phone binding screen opens; finishLogin runs for it only when
                    // flushPendingLogin is called.
                    if (loginInfo.isRegister() && "1".equals(loginInfo.getLogintype())) {
                        UserAccountManager.this.pendingLoginInfo = loginInfo;
                        Intent intent = new Intent(BaseApp.getAppContext(), NewUserBinderPhoneActivity.class);
                        AndroidUtil.startActivity(intent);
                    } else {
                        UserAccountManager.this.finishLogin(loginInfo);
                    }

                    // Saved for both branches, including a registration that is still pending.
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_IS_NEW_USER", loginResponse.isNew_user());
                }

            }

            public void onComplete() {
                super.onComplete();
                if (mCallback != null) {
                    mCallback.onComplete();
                }

            }
        });
    }

    /**
     * When the response arrives, the callback copies the new expiry and token into the current
     * login, restarts refreshTime and saves through updateLoginInfo, which also moves the user to
     * the top of the history.
     */
    public final void renewToken(Context baseContext, final String refreshToken) {
        this.renewRequest = new ResponseCallback2<LoginRenewaResponse>(baseContext, Boolean.valueOf(false)) {
            public void onSuccess(LoginRenewaResponse loginResponse) {
                super.onSuccess(loginResponse);
                if (loginResponse != null) {
                    AppLogger.logVerbose("UserAccountMgr", "自动续期：" + loginResponse.getExpiresin());
                    // The login is read when the response arrives, not when the renewal was
                    // requested.
                    UserLoginInfo info = UserAccountManager.this.getCurrentLoginInfo();
                    info.setExpiresin(loginResponse.getExpiresin());
                    info.setToken(loginResponse.getToken());
                    info.setRefreshTime(System.currentTimeMillis());
                    UserAccountManager.getInstance().updateLoginInfo(info);
                }
            }

            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
            }
        };
        RequestUtils.renewLogin(baseContext, refreshToken, this.renewRequest);
    }

    /**
     * Completes a login. The session is stored first, so getToken and getUserId already return it
     * while the calls after it run. With a null loginInfo, the session is not stored, but every
     * later step still runs.
     */
    public final void finishLogin(UserLoginInfo loginInfo) {
        if (loginInfo != null) {
            getInstance().updateLoginInfo(loginInfo);
            HotWordCache.getInstance().startNewSession();
            RequestUtils.fetchHotWords(BaseApp.getAppContext(), null);
        }

        // Both contact-sync flags are reset to false before the contact observer starts for the
        // new account.
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_SYNC_CONTACTS_INDIVIDUAL", false);
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_SYNC_CONTACTS_INDIVIDUAL_SERVICE", false);
        AppInitializer.getInstance(BaseApp.getAppContext()).startContactObserver();
        // Reports success to the callback passed to the latest login call; nothing is reported
        // when none was given.
        if (this.loginCallback != null) {
            this.loginCallback.onLoginSuccess(loginInfo);
        }

        AppInitializer.getInstance(BaseApp.getAppContext()).postUploadCheck();
        AppInitializer.getInstance(BaseApp.getAppContext()).postInvalidRecordCheck();
        getInstance().loadCategories((Runnable)null);
        // Push is set up after login. Collection consent follows the stored privacy choice,
        // location reporting is turned off, and init runs last, after those settings.
        JPushInterface.setDebugMode(true);
        JCollectionAuth.setAuth(BaseApp.getAppContext(), getInstance().isPrivacyAgreed());
        JPushInterface.setLbsEnable(BaseApp.getAppContext(), false);
        JPushInterface.init(BaseApp.getAppContext());
        this.setQiyuUserInfo((RequestCallback)null);
        RequestUtils.syncBizConfig(BaseApp.getAppContext());
        RequestUtils.syncTransferConfig(BaseApp.getAppContext());
        RequestUtils.syncUserPurpose(BaseApp.getAppContext());
        loadVoicePrints((VoicePrintListener)null);
        RequestUtils.syncEvaluateConfig(BaseApp.getAppContext());
        // The view model is held by the application-scoped store, which logout clears, so each
        // login gets a fresh instance.
        ViewModelProvider provider = new ViewModelProvider(ViaFlyApp.getInstance());
        SelraTiaViewModel selraTiaViewModel = provider.get(SelraTiaViewModel.class);
        selraTiaViewModel.loadConfigs(BaseApp.getAppContext(), null);
    }

    /**
     * Finishes a login parked by login for a new registration. Nothing happens when nothing is
     * pending. The slot is cleared only after finishLogin has stored the same info as the current
     * login.
     */
    public void flushPendingLogin() {
        if (this.pendingLoginInfo != null) {
            this.finishLogin(this.pendingLoginInfo);
            this.pendingLoginInfo = null;
        }

    }

    // Migrates the legacy Base64 Java-serialized login history to the JSON store.
    public final List<UserLoginInfo> loadLoginHistory(String encoded) {
        List<UserLoginInfo> loginInfos = new ArrayList();
        if (TextUtils.isEmpty(encoded)) {
            return loginInfos;
        } else {
            // Flag 0 is Base64.DEFAULT.
            byte[] base64Bytes = Base64.decode(encoded, 0);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);

            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                // On any read failure the list stays empty and loadFailed is set, so the history
                // starts empty.
                loginInfos = (List)ois.readObject();
            } catch (StreamCorruptedException streamException) {
                this.loadFailed = true;
                AppLogger.logVerbose("UserAccountMgr", "StreamCorruptedException : " + streamException.getMessage());
            } catch (IOException ioException) {
                this.loadFailed = true;
                AppLogger.logVerbose("UserAccountMgr", "IOException : " + ioException.getMessage());
            } catch (ClassNotFoundException classException) {
                this.loadFailed = true;
                AppLogger.logVerbose("UserAccountMgr", "ClassNotFoundException : " + classException.getMessage());
            }

            // The result, even an empty list, is saved as JSON, so this conversion happens only
            // once.
            SettingsCache.getInstance().setUserLoginInfoJson(this.gson.toJson(loginInfos));
            return loginInfos;
        }
    }

    /**
     * Moves the current login to the top of the history and saves it. The first entry with the
     * same user id (ignoring case) is removed, and the current info is inserted at index 0. Unlike
     * updateLoginInfo, no ten-entry limit is applied here.
     */
    public void moveCurrentToHistoryTop() {
        if (this.currentLoginInfo != null) {
            boolean modified = false;
            int modifiedIndex = 0;

            for(int i = 0; i < this.loginHistory.size(); ++i) {
                if (this.loginHistory.get(i).getUserid().equalsIgnoreCase(this.currentLoginInfo.getUserid())) {
                    modified = true;
                    modifiedIndex = i;
                    break;
                }
            }

            if (modified) {
                this.loginHistory.remove(modifiedIndex);
            }

            this.loginHistory.add(0, this.currentLoginInfo);
            this.persistLoginState();
        }

    }

    /**
     * Inserts a category or replaces one with the same id, then saves the list. The map returns
     * the old entry for that id, and its list position is reused through indexOf. A new id, or an
     * old entry that is missing from the list, is appended at the end.
     */
    public void saveCategory(CategoryEntity categoryEntity) {
        CategoryEntity old = this.categoryMap.put(categoryEntity.getCategory_id(), categoryEntity);
        int index = this.categoryList.indexOf(old);
        if (index >= 0) {
            this.categoryList.set(index, categoryEntity);
        } else {
            this.categoryList.add(categoryEntity);
        }
        SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_USER_CATEGORY_LIST", this.gson.toJson(this.categoryList));
    }

    /**
     * Changes only memory; the saved list in SettingsCache is rewritten by the next saveCategory
     * or loadCategories.
     */
    public void removeCategory(CategoryEntity categoryEntity) {
        this.categoryMap.remove(categoryEntity.getCategory_id());
        this.categoryList.remove(categoryEntity);
    }

    /**
     * Removes every ID_ALL entry and sets every other count to 0. Stepping i back after a removal
     * keeps the next element from being skipped. Example: [ALL, A, B] removes ALL at index 0, i
     * returns to 0, and A, now at index 0, is zeroed.
     */
    public void resetCategoryCounts() {
        for(int i = 0; i < this.getCategories().size(); ++i) {
            if (this.getCategories().get(i).getCategory_id().equalsIgnoreCase(CategoryEntity.ID_ALL)) {
                this.getCategories().remove(i);
                --i;
            } else {
                this.getCategories().get(i).setCategory_count(0);
            }
        }

    }

    /**
     * Writes both the current login and the history. A null current login is written as the text
     * null.
     */
    public final void persistLoginState() {
        SettingsCache.getInstance().putString("current_user_login_info", this.gson.toJson(this.currentLoginInfo));
        SettingsCache.getInstance().setUserLoginInfoJson(this.gson.toJson(this.loginHistory));
    }

    /**
     * Saves cookies and the last-login hints shown on the login screen: type 1 for login type "1",
     * otherwise 2. For type "1" the type is saved even without a profile. In the other branch
     * nothing is saved unless a profile exists.
     */
    public void saveLastLoginInfo() {
        UserLoginInfo loginInfo = this.getCurrentLoginInfo();
        if (loginInfo != null) {
            this.syncCookies(loginInfo.getToken());
            String userAreaCode;
            Userinfo userinfo;
            if ("1".equals(loginInfo.getLogintype())) {
                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_LAST_LOGIN_TYPE", 1);
                userinfo = loginInfo.getUserinfo();
                if (userinfo != null) {
                    SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_LAST_LOGIN_PHONE", userinfo.getCaller());
                    userAreaCode = this.normalizeAreaCode(userinfo.getAreaCode());
                    SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_LAST_LOGIN_AREA_CODE", userAreaCode);
                }
            } else {
                userinfo = loginInfo.getUserinfo();
                if (userinfo != null) {
                    SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_LAST_LOGIN_TYPE", 2);
                    SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_LAST_LOGIN_PHONE", userinfo.getCaller());
                    userAreaCode = this.normalizeAreaCode(userinfo.getAreaCode());
                    SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_LAST_LOGIN_AREA_CODE", userAreaCode);
                }
            }

        }
    }

    /**
     * Duplicates, judged by equals, are ignored, so a listener is notified at most once per load.
     */
    public void addCloudSpaceListener(UserAccountManager.CloudSpaceListener cloudSpaceListener) {
        if (!this.cloudSpaceListeners.contains(cloudSpaceListener)) {
            this.cloudSpaceListeners.add(cloudSpaceListener);
        }

    }

    /**
     * Sends the current user's id and a JSON array of labelled profile fields to the Unicorn
     * customer-service SDK. It returns false when no session exists or when the SDK call throws;
     * otherwise it returns the SDK's result. When callback is null, a callback that only logs the
     * outcome is used.
     */
    public boolean setQiyuUserInfo(RequestCallback callback) {
        AppLogger.logVerbose("UserAccountMgr", "setQYUserInfo");
        if (this.getCurrentLoginInfo() == null) {
            return false;
        } else {
            YSFUserInfo qiyuUserInfo = new YSFUserInfo();
            qiyuUserInfo.userId = this.getCurrentLoginInfo().getUserid();
            if (this.getCurrentLoginInfo().getUserinfo() != null) {
                try {
                    JSONArray array = new JSONArray();
                    JSONObject jo1 = new JSONObject();
                    jo1.put("key", "real_name");
                    jo1.put("value", this.getCurrentLoginInfo().getUserinfo().getName());
                    array.put(jo1);
                    JSONObject jo2 = new JSONObject();
                    jo2.put("key", "mobile_phone");
                    jo2.put("value", this.getCurrentLoginInfo().getUserinfo().getCaller());
                    array.put(jo2);
                    JSONObject jo3 = new JSONObject();
                    jo3.put("key", "avatar");
                    jo3.put("value", this.getCurrentLoginInfo().getUserinfo().getHeadurl());
                    array.put(jo3);
                    JSONObject jo4 = new JSONObject();
                    jo4.put("index", 0);
                    jo4.put("key", "login_type");
                    jo4.put("label", "登陆账号类型");
                    // Login type "0" gets one label; every other value, including null, gets the
                    // other.
                    jo4.put("value", "0".equals(this.getCurrentLoginInfo().getLogintype()) ? "手机号" : "微信");
                    array.put(jo4);
                    DeviceInfo deviceInfo = DeviceInfo.getInstance();
                    JSONObject jo5 = new JSONObject();
                    jo5.put("index", 0);
                    jo5.put("key", "user_agent");
                    jo5.put("label", "手机型号");
                    jo5.put("value", deviceInfo.getDeviceDescription());
                    array.put(jo5);
                    JSONObject jo6 = new JSONObject();
                    jo6.put("index", 1);
                    jo6.put("key", "env");
                    jo6.put("label", "环境");
                    jo6.put("value", "现网环境");
                    array.put(jo6);
                    HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
                    // Falls back to the last saved headset when none is connected. The six ear
                    // fields and the app version are added only when one of the two is found.
                    if (headset == null) {
                        headset = HeadsetManager.getInstance().loadSavedHeadset();
                        AppLogger.logVerbose("UserAccountMgr", "当前未链接耳机，检查上次耳机：" + (headset == null ? "也为空" : "成功"));
                    }

                    if (headset != null) {
                        JSONObject jo7 = new JSONObject();
                        jo7.put("index", 2);
                        jo7.put("key", "left_sn");
                        jo7.put("label", "左耳SN");
                        jo7.put("value", headset.getLeftSn());
                        array.put(jo7);
                        JSONObject jo8 = new JSONObject();
                        jo8.put("index", 3);
                        jo8.put("key", "left_mac");
                        jo8.put("label", "左耳MAC");
                        jo8.put("value", headset.getLeftMac());
                        array.put(jo8);
                        JSONObject jo9 = new JSONObject();
                        jo9.put("index", 4);
                        jo9.put("key", "left_version");
                        jo9.put("label", "左耳固件版本");
                        jo9.put("value", headset.getLeftVersion());
                        array.put(jo9);
                        JSONObject jo11 = new JSONObject();
                        jo11.put("index", 5);
                        jo11.put("key", "right_sn");
                        jo11.put("label", "右耳SN");
                        jo11.put("value", headset.getRightSn());
                        array.put(jo11);
                        JSONObject jo12 = new JSONObject();
                        jo12.put("index", 6);
                        jo12.put("key", "right_mac");
                        jo12.put("label", "右耳MAC");
                        jo12.put("value", headset.getRightMac());
                        array.put(jo12);
                        JSONObject jo13 = new JSONObject();
                        jo13.put("index", 7);
                        jo13.put("key", "right_version");
                        jo13.put("label", "右耳固件版本");
                        jo13.put("value", headset.getRightVersion());
                        array.put(jo13);
                        JSONObject jo14 = new JSONObject();
                        String realVersion = VersionInfo.getInstance().getVersionName();
                        if (realVersion.length() > 8) {
                            realVersion = realVersion.substring(0, 8);
                        }

                        jo14.put("index", 0);
                        jo14.put("key", "real_version");
                        jo14.put("label", "内部版本号");
                        jo14.put("value", realVersion);
                        array.put(jo14);
                    }

                    qiyuUserInfo.data = array.toString();
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

            AppLogger.logVerbose("UserAccountMgr", "七鱼用户信息同步:" + qiyuUserInfo.userId + "   -     " + qiyuUserInfo.data);

            try {
                return callback == null ? Unicorn.setUserInfo(qiyuUserInfo, new RequestCallback<Void>() {
                    public void onSuccess(Void param) {
                        AppLogger.logVerbose("UserAccountMgr", "七鱼用户信息同步成功");
                    }

                    public void onFailed(int code) {
                        AppLogger.logVerbose("UserAccountMgr", "七鱼用户信息同步失败：" + code);
                    }

                    public void onException(Throwable exception) {
                        AppLogger.logVerbose("UserAccountMgr", "七鱼用户信息同步失败：" + exception.getLocalizedMessage());
                    }
                }) : Unicorn.setUserInfo(qiyuUserInfo, callback);
            } catch (Exception syncException) {
                AppLogger.logErrorThrowable("UserAccountMgr", "七鱼用户信息同步失败：", syncException);
                return false;
            }
        }
    }

    /**
     * Sets the current login, even to null, and for a non-null value moves it to the top of the
     * history and saves. A user already present is taken out and reinserted at index 0. A new user
     * is inserted, and when the list already holds 10 entries the last one is dropped first, so it
     * stays at 10.
     */
    public void updateLoginInfo(UserLoginInfo info) {
        this.currentLoginInfo = info;
        // A null value clears the field only in memory; nothing is written to SettingsCache here.
        if (info != null) {
            boolean modified = false;
            int modifiedIndex = 0;

            for(int i = 0; i < this.loginHistory.size(); ++i) {
                if (this.loginHistory.get(i).getUserid().equalsIgnoreCase(info.getUserid())) {
                    modified = true;
                    modifiedIndex = i;
                    break;
                }
            }

            if (!modified) {
                if (this.loginHistory.size() >= 10) {
                    this.loginHistory.remove(this.loginHistory.size() - 1);
                }

                this.loginHistory.add(0, info);
            } else {
                this.loginHistory.remove(modifiedIndex);
                this.loginHistory.add(0, info);
            }

            this.persistLoginState();
        }

    }

    /**
     * Sets token and sn cookies for both the API base URL and the host URL. The serial number
     * comes from the connected headset, else from the saved one, else it is empty. The flush
     * writes the cookies to storage instead of waiting for a later sync.
     */
    public final void syncCookies(String token) {
        String sn = "";
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadset();
        if (headset == null) {
            headset = HeadsetManager.getInstance().loadSavedHeadset();
        }

        if (headset != null) {
            sn = headset.getSn();
            AppLogger.logDebug("UserAccountMgr", "synToken: 使用校验后的设备SN同步Cookie");
        }

        CookieManager instance = CookieManager.getInstance();
        instance.setAcceptCookie(true);
        instance.setCookie(UrlConfig.apiBaseUrl(), "token=" + token);
        instance.setCookie(UrlConfig.hostUrl(), "token=" + token);
        instance.setCookie(UrlConfig.apiBaseUrl(), "sn=" + sn);
        instance.setCookie(UrlConfig.hostUrl(), "sn=" + sn);
        instance.flush();
    }

    /**
     * Stores consent first, so the value read back and passed to the push SDK is already true.
     */
    public void agreePrivacy() {
        SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_AGREE_PRIVACY_AGREEMENT_V2_0", true);
        JCollectionAuth.setAuth(BaseApp.getAppContext(), getInstance().isPrivacyAgreed());
    }

    public boolean isPrivacyAgreed() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_AGREE_PRIVACY_AGREEMENT_V2_0", false);
    }

    public boolean isCloudAutoUpload() {
        return SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD");
    }

    /**
     * Adjusts the in-memory count of one category by one in either direction. Unknown ids are
     * ignored, and nothing is saved.
     */
    public void onCategoryChanged(String categoryId, boolean isAdd) {
        AppLogger.logVerbose("UserAccountMgr", "categoryChanged：" + categoryId + " isAdd:" + isAdd);
        CategoryEntity categoryEntity = this.categoryMap.get(categoryId);
        if (categoryEntity != null) {
            if (isAdd) {
                categoryEntity.setCategory_count(categoryEntity.getCategory_count() + 1);
            } else {
                categoryEntity.setCategory_count(categoryEntity.getCategory_count() - 1);
            }

        }
    }

    /**
     * Starts polling a payment only when both callbacks are given; otherwise nothing happens. The
     * counter is reset, and the first check runs after 1 second on the work handler.
     */
    public void checkCloudPay(String orderId, Runnable successCallback, Runnable failCallback) {
        AppLogger.logDebug("UserAccountMgr", "checkCloudPay: orderId = [" + orderId + "]");
        if (successCallback != null && failCallback != null) {
            this.payCheckCount = 0;
            HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> {
                this.requestCloudPayCheck(orderId, successCallback, failCallback);
            }, 1000L);
        }

    }

    /**
     * Elapsed time is measured in seconds from refreshTime. A renewal starts once it exceeds
     * expiresin minus 1296000. Example: with expiresin 2592000, renewal begins after 1296000
     * seconds (15 days) and repeats on each later check until a response restarts refreshTime.
     */
    public void checkTokenExpiry() {
        UserLoginInfo loginInfo = getCurrentLoginInfo();
        if (loginInfo != null) {
            long now = System.currentTimeMillis();
            long start = loginInfo.getRefreshTime();
            long diff = (now - start) / 1000L;
            AppLogger.logVerbose("UserAccountMgr", "检查token 有效期：" + diff + "  --  " + loginInfo.getExpiresin());
            if (diff > loginInfo.getExpiresin() - 1296000L) {
                this.renewToken(BaseApp.getAppContext(), loginInfo.getRefreshtoken());
            }
            // User info, voice prints and the language config are reloaded on every check while
            // logged in, whether or not a renewal started.
            loadUserInfo(BaseApp.getAppContext(), false, null);
            loadVoicePrints((VoicePrintListener)null);
            RequestUtils.syncTransferConfig(BaseApp.getAppContext());
            return;
        }
    }

    /**
     * An existing id only renames the stored entry, and no other field is copied. A new id is
     * inserted into both the list and the map. Nothing is saved to SettingsCache here.
     */
    public void addOrUpdateCategory(CategoryEntity categoryEntity) {
        if (this.categoryMap.containsKey(categoryEntity.getCategory_id())) {
            AppLogger.logVerbose("UserAccountMgr", "标签修改：" + categoryEntity.toString());
            this.categoryMap.get(categoryEntity.getCategory_id()).setCategory_name(categoryEntity.getCategory_name());
        } else {
            AppLogger.logVerbose("UserAccountMgr", "标签创建：" + categoryEntity.toString());
            // keeps the "all" entry at the head of the list
            int insertIndex = !this.categoryList.isEmpty() && CategoryEntity.ID_ALL.equals(this.categoryList.get(0).getCategory_id()) ? 1 : 0;
            this.categoryList.add(insertIndex, categoryEntity);
            this.categoryMap.put(categoryEntity.getCategory_id(), categoryEntity);
        }
    }

    /**
     * An unknown or null id gets the default "all" name resource.
     */
    public String getCategoryName(String categoryId) {
        return this.getCategory(categoryId) == null ? AndroidUtil.getString(R.string.category_default_All) : this.getCategory(categoryId).getCategory_name();
    }

    public synchronized UserLoginInfo getCurrentLoginInfo() {
        return this.currentLoginInfo;
    }

    public int getLastLoginType() {
        return SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_LAST_LOGIN_TYPE", 0);
    }

    /**
     * Returns the current session's token, then a pending registration's token, then "".
     */
    public String getToken() {
        return this.getCurrentLoginInfo() == null ? (this.pendingLoginInfo == null ? "" : this.pendingLoginInfo.getToken()) : this.getCurrentLoginInfo().getToken();
    }

    public int getUseCn() {
        return this.useCn;
    }

    /**
     * Same fallback order as getToken: the current login, then the pending one, then "".
     */
    public String getUserId() {
        return this.getCurrentLoginInfo() == null ? (this.pendingLoginInfo == null ? "" : this.pendingLoginInfo.getUserid()) : this.getCurrentLoginInfo().getUserid();
    }

    public CategoryEntity getCategory(String category) {
        return this.categoryMap.get(category);
    }

    public List<CategoryEntity> getCategories() {
        return this.categoryList;
    }

    public boolean isGoingPay() {
        return this.goingPay;
    }

    /**
     * Replaces the categories with the server list and saves it. The callback runs on both success
     * and failure, so callers can continue either way.
     */
    public void loadCategories(Runnable callback) {
        RequestUtils.getRecordCategories(BaseApp.getAppContext(), new ResponseCallback2<RecordCategoryResponse>(BaseApp.getAppContext(), Boolean.valueOf(false)) {
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                AppLogger.logErrorThrowable("UserAccountMgr", "请求用户标签出错：" + code + " - " + msg, e);
                if (callback != null) {
                    callback.run();
                }

            }

            public void onSuccess(RecordCategoryResponse resp) {
                super.onSuccess(resp);
                if (resp.getData_list() != null) {
                    UserAccountManager.this.categoryList.clear();

                    for(int i = 0; i < resp.getData_list().size(); ++i) {
                        // Entries with an empty category id are dropped.
                        if (!TextUtils.isEmpty(resp.getData_list().get(i).getCategory_id())) {
                            UserAccountManager.this.categoryList.add(resp.getData_list().get(i));
                        }
                    }

                    // The map is cleared and rebuilt only when at least one entry is left. After
                    // an empty reply it keeps the ids it held before.
                    if (UserAccountManager.this.categoryList != null && UserAccountManager.this.categoryList.size() > 0) {
                        UserAccountManager.this.categoryMap.clear();
                        for (CategoryEntity c : UserAccountManager.this.categoryList) {
                            UserAccountManager.this.categoryMap.put(c.getCategory_id(), c);
                        }
                    }

                    SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_USER_CATEGORY_LIST", UserAccountManager.this.gson.toJson(UserAccountManager.this.categoryList));
                }

                if (callback != null) {
                    callback.run();
                }

            }
        });
    }

    /**
     * Notifies listeners of cloud space state. They get null on failure and the response on
     * success; a null response notifies no one.
     */
    public void loadCloudSpaceStatus(final Context context) {
        RequestUtils.getCloudSpaceStatus(context, new ResponseCallback2<CloudSpaceStatuResponse>(context, Boolean.valueOf(false)) {
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                AppLogger.logErrorThrowable("UserAccountMgr", "请求云空间剩余失败", e);

                for(int i = 0; i < UserAccountManager.this.cloudSpaceListeners.size(); ++i) {
                    UserAccountManager.this.cloudSpaceListeners.get(i).onCloudSpaceLoaded((CloudSpaceStatuResponse) null);
                }

            }

            public void onSuccess(CloudSpaceStatuResponse resp) {
                super.onSuccess(resp);
                AppLogger.logVerbose("UserAccountMgr", "请求云空间剩余成功");
                if (resp != null) {
                    UserLoginInfo loginInfo = UserAccountManager.this.getCurrentLoginInfo();
                    if (loginInfo != null) {
                        // A total of 0 means no cloud space; the response is stored on the login
                        // only when the total is not 0.
                        if (resp.getSpace_total() != 0L) {
                            loginInfo.setHasCloud(true);
                            loginInfo.setCloudSpaceStatuResponse(resp);
                        } else {
                            loginInfo.setHasCloud(false);
                        }
                    }

                    for(int i = 0; i < UserAccountManager.this.cloudSpaceListeners.size(); ++i) {
                        UserAccountManager.this.cloudSpaceListeners.get(i).onCloudSpaceLoaded(resp);
                    }
                }

            }
        });
    }

    /**
     * Only a non-null response changes useCn; on failure the earlier value, 1 at start, is kept.
     */
    public void loadIpLocation() {
        RequestUtils.getIpLocation(BaseApp.getAppContext(), new ResponseCallback2<IpLocationResponse>(BaseApp.getAppContext(), Boolean.valueOf(false)) {
            public void onSuccess(IpLocationResponse loginResponse) {
                super.onSuccess(loginResponse);
                if (loginResponse != null) {
                    AppLogger.logVerbose("UserAccountMgr", "ipLocation:" + loginResponse);
                    UserAccountManager.this.useCn = loginResponse.getUse_cn();
                }

            }

            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
            }
        });
    }

    /**
     * Copies seven profile fields from the server into the current login and saves them through
     * updateLoginInfo. The callback then gets the current login, which is null if no one is logged
     * in. A reply without a profile is reported as an error with null and empty strings.
     */
    public void loadUserInfo(Context context, boolean isShowLoading, UserAccountManager.UserInfoCallback callback) {
        RequestUtils.getUserInfo(context, new ResponseCallback2<UserInfoResponse>(context, Boolean.valueOf(isShowLoading)) {
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                if (callback != null) {
                    callback.onError(e, code, msg);
                }

            }

            public void onSuccess(UserInfoResponse resp) {
                super.onSuccess(resp);
                if (resp != null && resp.getUserinfo() != null) {
                    UserLoginInfo info = UserAccountManager.getInstance().getCurrentLoginInfo();
                    if (info != null) {
                        info.getUserinfo().setCaller(resp.getUserinfo().getCaller());
                        info.getUserinfo().setAreaCode(resp.getUserinfo().getAreaCode());
                        info.getUserinfo().setHeadurl(resp.getUserinfo().getHeadurl());
                        info.getUserinfo().setName(resp.getUserinfo().getName());
                        info.getUserinfo().setNickname(resp.getUserinfo().getNickname());
                        info.getUserinfo().setSex(resp.getUserinfo().getSex());
                        info.getUserinfo().setUnicom(resp.getUserinfo().getUnicom());
                        UserAccountManager.getInstance().updateLoginInfo(info);
                    }

                    if (callback != null) {
                        callback.onUserInfoLoaded(info);
                    }
                } else if (callback != null) {
                    callback.onError((Throwable)null, "", "");
                }

            }
        });
    }

    /**
     * No request is made. Voice prints are reset to an empty list and map, and the callback is
     * called at once on the calling thread.
     */
    public void loadVoicePrints(final VoicePrintListener callback) {
        this.voicePrints = new ArrayList();
        this.voicePrintMap = new HashMap();
        AppLogger.logDebug("UserAccountMgr", "跳过声纹列表查询，使用空声纹列表");
        if (callback != null) {
            callback.onVoicePrintsLoaded(this.voicePrints);
        }

    }

    public void removeCloudSpaceListener(UserAccountManager.CloudSpaceListener cloudSpaceListener) {
        this.cloudSpaceListeners.remove(cloudSpaceListener);
    }

    /**
     * Polls the payment status once. paid == 1 runs successCallback. Any other reply, or a
     * failure, increments payCheckCount and retries after 1 second until the count passes 3.
     * Example: four unpaid replies in a row bring the count to 4, and failCallback runs after the
     * fourth request.
     */
    public void requestCloudPayCheck(String orderId, Runnable successCallback, Runnable failCallback) {
        RequestUtils.checkCloudPay(BaseApp.getAppContext(), orderId, new ResponseCallback2<CloudPayCheckResponse>(BaseApp.getAppContext(), Boolean.valueOf(false)) {
            public void onSuccess(CloudPayCheckResponse checkResponse) {
                if (checkResponse.paid == 1) {
                    if (successCallback != null) {
                        successCallback.run();
                    }
                } else {
                    ++UserAccountManager.this.payCheckCount;
                    if (UserAccountManager.this.payCheckCount > 3) {
                        if (failCallback != null) {
                            failCallback.run();
                        }
                    } else {
                        HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> {
                            this.retryPayCheck(orderId, successCallback, failCallback);
                        }, 1000L);
                    }
                }

            }

            public void onFailure(Throwable e, String code, String msg) {
                ++UserAccountManager.this.payCheckCount;
                if (UserAccountManager.this.payCheckCount > 3) {
                    if (failCallback != null) {
                        failCallback.run();
                    }
                } else {
                    HandlerProxy.getInstance().getWorkHandler().postDelayed(() -> {
                        this.retryPayCheckAgain(orderId, successCallback, failCallback);
                    }, 1000L);
                }

            }

            // Both helpers issue the next request with the same callbacks and do not reset the
            // counter.
            private void retryPayCheck(String orderId, Runnable successCallback, Runnable failCallback) {
                UserAccountManager.this.requestCloudPayCheck(orderId, successCallback, failCallback);
            }

            private void retryPayCheckAgain(String orderId, Runnable successCallback, Runnable failCallback) {
                UserAccountManager.this.requestCloudPayCheck(orderId, successCallback, failCallback);
            }
        });
    }

    public void setGoingPay(boolean goingPay) {
        this.goingPay = goingPay;
    }

    /**
     * Logs out without a server response to pass to the login screen.
     */
    public void logout(Context baseContext) {
        this.logout(baseContext, (BaseResponse) null);
    }

    /**
     * Ends the session. Recording stops, the current login and hot words are cleared, the session
     * and cloud sync stamps are reset, and the state is saved. The login history is kept.
     */
    public void logout(Context context, BaseResponse response) {
        AppLogger.logVerbose("UserAccountMgr", "deleteUserLogin");
        HeadSetSpeechController.getInstance().stopRecord(false);
        this.currentLoginInfo = null;
        HotWordCache.getInstance().clear();
        SettingsCache.getInstance().remove("tws.iflytek.headset.IFLY_LIVE_STREAMING");
        SettingsCache.getInstance().putString("tws.iflytek.headsetIFLY_IFLYTEK_LOGIN_SESSION", "");
        SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_CLOUD_RECORD_CHANGE_LIST_TIMESTAMP", 0L);
        SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_CLOUD_RECORD_LIST_UPDATE_TIME", 0L);
        ConfigHelper.getInstance().setCommonTips(null);
        this.persistLoginState();
        UnreadCounter.getInstance().clear();
        // gotoLogin is called only when LoginHelper reports not logged in; its completion closes
        // every activity except the login screen.
        if (!LoginHelper.getInstance().isLogin()) {
            AppLogger.logVerbose("UserAccountMgr", "跳转login 页面");
            LoginHelper.getInstance().gotoLogin(context, response, () -> {
                jumpToLogin();
            });
        } else {
            AppLogger.logVerbose("UserAccountMgr", "已经在login页面");
        }

        WelverixWebSocketProxy.getInstance().disconnect();
        // Cleared last, so view models created for the old session are discarded. This includes
        // the SelraTiaViewModel obtained in finishLogin.
        ViaFlyApp.getInstance().getViewModelStore().clear();
    }

    /**
     * Finishes every tracked activity except LoginActivity.
     */
    public static void jumpToLogin() {
        ActivityTaskManager.getInstance().finishAllExcept(LoginActivity.class.getName());
    }

    public interface SimpleCallback {
        void onDone();
    }

    /**
     * onStart and onComplete bracket the request; onLoginSuccess comes from finishLogin; onError
     * is sent only while no session exists.
     */
    public interface LoginCallback {
        void onStart();

        void onComplete();

        void onLoginSuccess(UserLoginInfo loginInfo);

        void onError(Throwable e, String errorCode, String errorMsg);
    }

    /**
     * Currently called right away with an empty list.
     */
    public interface VoicePrintListener {
        void onVoicePrintsLoaded(List<VoicePrintEntity> voicePrints);
    }

    /**
     * Receives null when the request failed.
     */
    public interface CloudSpaceListener {
        void onCloudSpaceLoaded(CloudSpaceStatuResponse cloudSpace);
    }

    /**
     * onError may get a null throwable and empty strings when the reply had no profile.
     */
    public interface UserInfoCallback {
        void onError(Throwable e, String errorCode, String errorMsg);

        void onUserInfoLoaded(UserLoginInfo userInfo);
    }
}
