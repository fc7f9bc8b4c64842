/*
 * Sends the app's requests to its backend through static helpers. Most methods pack their
 * arguments into a request object, turn it into JSON with getRequestJson(0) and wrap that as an
 * OkHttp body with a UTF-8 JSON media type. They then call a service factory with the body, the
 * current time formatted as yyyyMMddHHmmss, and the client type from DeviceInfo. Calls that take a
 * Context bind the returned observable to it with RxLifecycleUtil before subscribing the caller's
 * callback, while the methods without a Context subscribe unbound. A few methods (the sync ones,
 * refreshAliyunTtsToken, setAutoBackup, the hot-word calls and queryAllMessages) handle their own
 * answers, writing into SettingsCache, ConfigHelper, HotWordCache and other singletons; those
 * singletons are the only shared state, since the class has no fields.
 */
package tws.retrofit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import net.HeadsetLogServiceFactory;
import app.net.HttpServiceFactoryLongTimeout;
import app.net.HttpServiceFactoryLenient;
import app.net.HttpServiceFactoryTrusted;
import app.net.ResponseCallback;
import app.net.ResponseCallback2;
import app.net.RxLifecycleUtil;

import dorlelix.DorleLixHistoryListResponse;
import dorlelix.DorleLixRecentRemarkResponse;

import export.ExportFileInfo;
import export.ExportResultResponse;

import settings.SettingsCache;

import app.hotword.HotWordCache;

import app.device2.DeviceInfo;

import log.AppLogger;

import network.NetworkManager;

import translation.TranslationTipsManager;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import io.reactivex.Observer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tws.iflytek.data.model.AnyRequest;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.detail.ai.DorleLixViewModel;
import tws.iflytek.headset.detail.ai.SummaryToDoEvaluateResponse;
import tws.iflytek.headset.detail.ai.SummaryToDoResponse;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixEntity;
import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryContentRequest;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.TranslationFeedbackEntity;
import tws.iflytek.headset.utils.ConfigHelper;
import tws.iflytek.headset.utils.DateUtil;
import tws.iflytek.headset.utils.FileUtils;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.permission.utils.StringUtils;
import tws.iflytek.ui.selratia.entity.AiConfigListResponseBody;
import tws.iflytek.ui.selratia.entity.UpdateAiConfigRequestBody;
import tws.iflytek.ui.feedback.FeedBackService;
import tws.retrofit.Utils.MyXObserver;
import tws.retrofit.bean.requestbody.AIAssistantMessagesRequest;
import tws.retrofit.bean.requestbody.AIStatusRequest;
import tws.retrofit.bean.requestbody.BaseRequestBody;
import tws.retrofit.bean.requestbody.BoxUpgradeRequest;
import tws.retrofit.bean.requestbody.CategoryChangeRequest;
import tws.retrofit.bean.requestbody.CategorySaveRequest;
import tws.retrofit.bean.requestbody.CategorySortEntity;
import tws.retrofit.bean.requestbody.CategorySortRequest;
import tws.retrofit.bean.requestbody.ChatGptRequest;
import tws.retrofit.bean.requestbody.ChatSummaryRequest;
import tws.retrofit.bean.requestbody.ClientLogOutRequest;
import tws.retrofit.bean.requestbody.CloudBuyRequest;
import tws.retrofit.bean.requestbody.CloudChangeListRequest;
import tws.retrofit.bean.requestbody.CloudDetailRequest;
import tws.retrofit.bean.requestbody.CloudOfflineRequest;
import tws.retrofit.bean.requestbody.CloudOrderCreateRequest;
import tws.retrofit.bean.requestbody.CloudShareRequest;
import tws.retrofit.bean.requestbody.CloudSpaceApplyRequest;
import tws.retrofit.bean.requestbody.CloudSyncRequest;
import tws.retrofit.bean.requestbody.CompleteRoleStatusRequest;
import tws.retrofit.bean.requestbody.CompleteRoleStatusResponse;
import tws.retrofit.bean.requestbody.ConfigRequest;
import tws.retrofit.bean.requestbody.ConnectStateRequest;
import tws.retrofit.bean.requestbody.DeviceAuthRequestBody;
import tws.retrofit.bean.requestbody.DistinguishesRoleRequest;
import tws.retrofit.bean.requestbody.DistinguishesRoleResponse;
import tws.retrofit.bean.requestbody.EngineConfigRequest;
import tws.retrofit.bean.requestbody.ExchangeRequest;
import tws.retrofit.bean.requestbody.FeedbackListRequest;
import tws.retrofit.bean.requestbody.FeedbackV2Request;
import tws.retrofit.bean.requestbody.FlagRequestBody;
import tws.retrofit.bean.requestbody.GetCollectMusicListRequestBody;
import tws.retrofit.bean.requestbody.GetMusicListRequestBody;
import tws.retrofit.bean.requestbody.HotWordDelRequest;
import tws.retrofit.bean.requestbody.HotWordUpdateRequest;
import tws.retrofit.bean.requestbody.IdsRequestBody;
import tws.retrofit.bean.requestbody.LocalRecordRequestBody;
import tws.retrofit.bean.requestbody.LogRequest;
import tws.retrofit.bean.requestbody.LogUploadRequest;
import tws.retrofit.bean.requestbody.LoginOffRequestBodey;
import tws.retrofit.bean.requestbody.LoginOutRequestBody;
import tws.retrofit.bean.requestbody.LoginRenewaRequestBody;
import tws.retrofit.bean.requestbody.MessageListRequest;
import tws.retrofit.bean.requestbody.MessageTypeRequest;
import tws.retrofit.bean.requestbody.NickBizVideoViewUrlRequest;
import tws.retrofit.bean.requestbody.NomalRequestBody;
import tws.retrofit.bean.requestbody.OfflineAsrApplyRequest;
import tws.retrofit.bean.requestbody.OfflineAsrStateRequest;
import tws.retrofit.bean.requestbody.OfflineFilePermissionApplyRequest;
import tws.retrofit.bean.requestbody.OfflineSepRoleRequest;
import tws.retrofit.bean.requestbody.OpusUploadFileCallbackRequestBody;
import tws.retrofit.bean.requestbody.OtherInfoRequest;
import tws.retrofit.bean.requestbody.PlatformRequest;
import tws.retrofit.bean.requestbody.RecordImgApplyRequest;
import tws.retrofit.bean.requestbody.RecordTokenRequest;
import tws.retrofit.bean.requestbody.RecycleBinListRequest;
import tws.retrofit.bean.requestbody.RecycleBinResAndDelRequest;
import tws.retrofit.bean.requestbody.RoleSwitchRequest;
import tws.retrofit.bean.requestbody.ScanDoneRequest;
import tws.retrofit.bean.requestbody.ShareContextRequest;
import tws.retrofit.bean.requestbody.SummaryUpdateRequest;
import tws.retrofit.bean.requestbody.TaskCompletionBatchRequest;
import tws.retrofit.bean.requestbody.TaskMonitorEventsRequest;
import tws.retrofit.bean.requestbody.TodoDeleteRequest;
import tws.retrofit.bean.requestbody.TodoDoneRequest;
import tws.retrofit.bean.requestbody.TodoSortRequest;
import tws.retrofit.bean.requestbody.TodoUpdateRequest;
import tws.retrofit.bean.requestbody.TransferDurationListEntity;
import tws.retrofit.bean.requestbody.TranslateRequestBody;
import tws.retrofit.bean.requestbody.TranslationFeedbackRequestBody;
import tws.retrofit.bean.requestbody.TranslationUploadFileCallbackRequestBody;
import tws.retrofit.bean.requestbody.TranslationUploadFilePermissionRequestBody;
import tws.retrofit.bean.requestbody.TranslationUploadFileRequestBody;
import tws.retrofit.bean.requestbody.TryListenerTtsConfigRequest;
import tws.retrofit.bean.requestbody.TtsSpeedRequest;
import tws.retrofit.bean.requestbody.UpdateLocationRequest;
import tws.retrofit.bean.requestbody.UpdateRoleRequest;
import tws.retrofit.bean.requestbody.UpdateSeparationRequest;
import tws.retrofit.bean.requestbody.UpdateUserInfoRequestBodey;
import tws.retrofit.bean.requestbody.UpdatetitleRequest;
import tws.retrofit.bean.requestbody.UpgradeFirmwareRequestBody;
import tws.retrofit.bean.requestbody.UploadAliveLogRequest;
import tws.retrofit.bean.requestbody.UploadFilePermissionRequestBody;
import tws.retrofit.bean.requestbody.UploadHeadsetLogRequest;
import tws.retrofit.bean.requestbody.UploadLogRequest;
import tws.retrofit.bean.requestbody.UploadLogfileRequestBody;
import tws.retrofit.bean.requestbody.UploadMergeInfoRequest;
import tws.retrofit.bean.requestbody.UserLoginRequestBodey;
import tws.retrofit.bean.requestbody.VerifyCodeLoginRequestBody;
import tws.retrofit.bean.requestbody.VoicePrintCreateRequest;
import tws.retrofit.bean.requestbody.VoicePrintDeleteRequest;
import tws.retrofit.bean.requestbody.VoiceUpdateRequest;
import tws.retrofit.bean.responsebody.AIAssistantMessageUploadResponse;
import tws.retrofit.bean.responsebody.AIEvaluateConfResponse;
import tws.retrofit.bean.responsebody.AIHistoryResponse;
import tws.retrofit.bean.responsebody.AddMusicCollectResponse;
import tws.retrofit.bean.responsebody.AiDetailResponse;
import tws.retrofit.bean.responsebody.AliTTSTokenResponse;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.BaseResponse;
import tws.retrofit.bean.responsebody.BizConfigResultResponse;
import tws.retrofit.bean.responsebody.BizShowConfigEntity;
import tws.retrofit.bean.responsebody.BizShowRedDotConfigEntity;
import tws.retrofit.bean.responsebody.BizUrlConfigEntity;
import tws.retrofit.bean.responsebody.BizUrlConfigItemEntity;
import tws.retrofit.bean.responsebody.BoxUpgradeResponse;
import tws.retrofit.bean.responsebody.CategoryEntity;
import tws.retrofit.bean.responsebody.ClientResponse;
import tws.retrofit.bean.responsebody.CloudBuyDetailResponse;
import tws.retrofit.bean.responsebody.CloudChangeListResponse;
import tws.retrofit.bean.responsebody.CloudContentUpdateResponse;
import tws.retrofit.bean.responsebody.CloudDetailResponse;
import tws.retrofit.bean.responsebody.CloudOrderBuyResponse;
import tws.retrofit.bean.responsebody.CloudOrderCreateResponse;
import tws.retrofit.bean.responsebody.CloudPayCheckResponse;
import tws.retrofit.bean.responsebody.CloudSpaceApplyResponse;
import tws.retrofit.bean.responsebody.CloudSpaceStatuResponse;
import tws.retrofit.bean.responsebody.CloudSyncInfoResponse;
import tws.retrofit.bean.responsebody.CloudSyncResponse;
import tws.retrofit.bean.responsebody.DeviceAuthResultResponse;
import tws.retrofit.bean.responsebody.EngineConfigResponse;
import tws.retrofit.bean.responsebody.FeedbackResponse;
import tws.retrofit.bean.responsebody.GetMusicListResponse;
import tws.retrofit.bean.responsebody.GetPeopleAliasResponse;
import tws.retrofit.bean.responsebody.GetShareUrlRespose;
import tws.retrofit.bean.responsebody.HeadsetActivationInfoResponse;
import tws.retrofit.bean.responsebody.HotWordResponse;
import tws.retrofit.bean.responsebody.ImgFilePermissionApplyResponse;
import tws.retrofit.bean.responsebody.IpLocationResponse;
import tws.retrofit.bean.responsebody.LiveStreamResponse;
import tws.retrofit.bean.responsebody.LocalRecordResponse;
import tws.retrofit.bean.responsebody.LoginRenewaResponse;
import tws.retrofit.bean.responsebody.LoginResponse;
import tws.retrofit.bean.responsebody.MergeSizeResponse;
import tws.retrofit.bean.responsebody.MessageEntity;
import tws.retrofit.bean.responsebody.MessageListResponse;
import tws.retrofit.bean.responsebody.MusicCollectListResponse;
import tws.retrofit.bean.responsebody.NickBizVideoViewUrlResponse;
import tws.retrofit.bean.responsebody.NormalResponse;
import tws.retrofit.bean.responsebody.OfflineAsrStateResponse;
import tws.retrofit.bean.responsebody.OfflineFilePermissionApplyResponse;
import tws.retrofit.bean.responsebody.OfflineModelConfigResponse;
import tws.retrofit.bean.responsebody.RecordCategoryResponse;
import tws.retrofit.bean.responsebody.RecycleBinListResponse;
import tws.retrofit.bean.responsebody.RemovePeopleAliasResponse;
import tws.retrofit.bean.responsebody.RingBesResponse;
import tws.retrofit.bean.responsebody.StringListResponse;
import tws.retrofit.bean.responsebody.TransferConfigResultResponse;
import tws.retrofit.bean.responsebody.TranslateResponse;
import tws.retrofit.bean.responsebody.TtsSpeedResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;
import tws.retrofit.bean.responsebody.UpgradeAppResponse;
import tws.retrofit.bean.responsebody.UpgradeFirmwareResponse;
import tws.retrofit.bean.responsebody.UserInfoResponse;
import tws.retrofit.bean.responsebody.UserPurposeResponse;
import tws.retrofit.bean.responsebody.VerifyCodeImageResponse;
import tws.retrofit.bean.responsebody.VoiceCloneStringListResponse;
import tws.retrofit.bean.responsebody.VoicePrintEntity;
import tws.retrofit.bean.responsebody.VoiceTtsConfigResponse;

/**
 * Holds only static methods and no fields, so every call stands alone and nothing here orders two
 * requests that are in flight at once. The timestamp is computed from System.currentTimeMillis()
 * and the client type is read from DeviceInfo on each call, so a change to either is picked up by
 * the next request without any reset.
 */
public class RequestUtils {

    /**
     * Sends a role change for one sentence of a cloud record and delivers a CloudSyncResponse.
     * record_id, update_time and update_role go through the builder, while recordId again, type,
     * roleId, name and sentenceId are attached by setData on the built object, so a new field has
     * to be added to whichever of those two paths carries it.
     */
    public static void updateRecordRole(
            Context ctx,
            String recordId,
            int type,
            int roleId,
            String name,
            String sentenceId,
            long updateTime,
            int updateRole,
            final ResponseCallback<CloudSyncResponse> callback) {

        // setData is called on the result of build(), and its return value, typed as
        // BaseRequestBody, is what gets serialized below.
        BaseRequestBody body = UpdateRoleRequest.builder()
                .record_id(recordId)
                .update_time(updateTime)
                .update_role(updateRole)
                .build()
                .setData(recordId, type, roleId, name, sentenceId);


        // Every body in this class is serialized with getRequestJson(0); the argument is 0
        // throughout, so a new method should pass the same value unless its body class is known to
        // expect another.
        String json = body.getRequestJson(0);
        // The JSON is sent with an explicit UTF-8 charset through the two-argument
        // RequestBody.create(MediaType, String); this form is repeated in every method that builds
        // a body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        // The timestamp is the device's current time as a 14-character yyyyMMddHHmmss string,
        // passed as its own argument next to the body and recomputed on each call rather than
        // cached.
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        // Client type is read from the DeviceInfo singleton at call time and is the third argument
        // of nearly every service call below.
        String clientType = DeviceInfo.getInstance().getClientType();

        // compose with the transformer built from ctx comes before subscribe, so the binding is in
        // place when the subscription starts; the callback is the observer and receives the result
        // or the error.
        HttpServiceFactoryLongTimeout.getInstance().updateRole(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    // 音乐市场收藏
    public static void addMusicCollect(Context ctx, String collectId,
                                       final ResponseCallback<AddMusicCollectResponse> callback) {
        // Adds one item to the music collection. The single id is wrapped in a one-element list
        // because IdsRequestBody carries a list; cancelMusicCollect builds the identical body and
        // differs only in the endpoint, and both answer with AddMusicCollectResponse.
        List<String> ids = new ArrayList<>();
        ids.add(collectId);

        BaseRequestBody body = IdsRequestBody.builder()
                .ids(ids)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().addMusicCollect(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /** The contact aliases the user has given (name and what they are called). */
    public static void getPeopleAlias(Context ctx, final ResponseCallback<GetPeopleAliasResponse> callback) {
        // An empty NomalRequestBody serves as the body wherever a request needs no parameters; the
        // server still receives the JSON it produces, together with the timestamp and client type.
        String json = NomalRequestBody.builder().build().getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        HttpServiceFactoryLongTimeout.getInstance().getPeopleAlias(requestBody, time, DeviceInfo.getInstance().getClientType())
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /** Removes the aliases with these ids; the answer has one item per id. */
    public static void removePeopleAlias(Context ctx, List<String> ids, final ResponseCallback<RemovePeopleAliasResponse> callback) {
        // The caller's list goes into IdsRequestBody as given; this method does not check it for
        // null, empty or repeated ids.
        String json = IdsRequestBody.builder().ids(ids).build().getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        HttpServiceFactoryLongTimeout.getInstance().removePeopleAlias(requestBody, time, DeviceInfo.getInstance().getClientType())
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /** The usage video, title and text of the alias feature. */
    public static void getNickBizVideoViewUrl(Context ctx, final ResponseCallback<NickBizVideoViewUrlResponse> callback) {
        // Unlike most requests here, the body comes from the public constructor of
        // NickBizVideoViewUrlRequest rather than a builder, and no field is set before it is
        // serialized.
        String json = new NickBizVideoViewUrlRequest().getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        HttpServiceFactoryLongTimeout.getInstance().getNickBizVideoViewUrl(requestBody, time, DeviceInfo.getInstance().getClientType())
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Updates one user setting on the server: updateOneConfig records value under configType, and
     * the same updateConfig endpoint serves setAutoBackup and updateSwitchConfigs, which differ in
     * how many types they set and in who handles the answer. SettingsCache is not touched here;
     * syncBizConfig is what writes the server's values back into it.
     */
    public static void updateConfigItem(Context ctx, ConfigRequest.ConfigType configType, int value, final ResponseCallback<NormalResponse> callback) {
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.updateOneConfig(value, configType);
        String json = configRequest.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Renames a cloud record and can move it to another category in the same request, since
     * category_id travels with the title. update_time is the caller's value, while the current
     * time goes separately as the timestamp argument.
     */
    public static void updateRecordTitle(
            Context ctx,
            String recordId,
            String title,
            long updateTime,
            String categoryId,
            final ResponseCallback<CloudSyncResponse> callback) {

        BaseRequestBody body = UpdatetitleRequest.builder()
                .record_id(recordId)
                .title(title)
                .category_id(categoryId)
                .update_time(updateTime)
                .build();

        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateTitle(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Removes one item from the music collection with the same one-id IdsRequestBody that
     * addMusicCollect sends, so only the endpoint tells add from cancel.
     */
    public static void cancelMusicCollect(Context ctx, String collectId,
                                          final ResponseCallback<AddMusicCollectResponse> callback) {
        List<String> ids = new ArrayList<>();
        ids.add(collectId);
        BaseRequestBody body = IdsRequestBody.builder()
                .ids(ids)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().cancelMusicCollect(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends the auto-backup setting with no callback from the caller: the answer is handled
     * inside, so the caller has no way to learn here whether the change reached the server.
     */
    public static void setAutoBackup(Context ctx, int autoBackup) {
        ConfigRequest configRequest = new ConfigRequest();
        configRequest.updateOneConfig(autoBackup, ConfigRequest.ConfigType.AUTO_BACKUP);
        String json = configRequest.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        // The observer is a MyXObserver built on the application context rather than ctx, while
        // the chain itself is still bound to ctx through compose.
        HttpServiceFactoryLongTimeout.getInstance().updateConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(new MyXObserver<BaseResponse<NormalResponse>>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onSuccess(BaseResponse<NormalResponse> response) {
                        super.onSuccess(response);
                        // After the base handling, the chat session held by the app-wide
                        // DorleLixViewModel is cleared; syncBizConfig makes the same clearSession
                        // call when the server's auto-backup value differs from the cached one, so
                        // both paths that change auto-backup end with it.
                        new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).clearSession();
                    }

                    // onFailure only defers to MyXObserver; nothing local was written before the
                    // request, so there is nothing to undo.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                    }


                });
    }


    /**
     * 查询角色区分完成状态
     */
    public static void completeRoleStatus(Context ctx, String recordId, final ResponseCallback<CompleteRoleStatusResponse> callback) {
        // Asks the server for the role-separation state of one record, identified by recordId, and
        // hands the CompleteRoleStatusResponse to the callback.
        CompleteRoleStatusRequest request = CompleteRoleStatusRequest.builder()
                .record_id(recordId)
                .build();

        String json = request.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().completeRoleStatus(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    //分享上下文接口
    public static void shareContext(final Context ctx, ShareContextRequest request, final ResponseCallback<GetShareUrlRespose> callback) {
        // The caller builds the whole ShareContextRequest; this method only serializes and sends
        // it, and its answer type GetShareUrlRespose is the same one getShareUrl yields.
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().shareContext(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends the TTS speed together with a map of engine names to integers. callback comes before
     * engines in the parameter list, unlike the order used elsewhere in this class, and the map
     * goes to the builder as given.
     */
    public static void updateTtsSpeed(Context ctx, int ttsSpeed, final ResponseCallback<TtsSpeedResponse> callback,
                                      HashMap<String, Integer> engines) {
        BaseRequestBody body = TtsSpeedRequest.builder()
                .tts_speed(ttsSpeed)
                .engines(engines)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().updateTtsSpeed(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a caller-built connection state report; the body is made outside, so this method adds
     * only the timestamp, the client type and the lifecycle binding.
     */
    public static void reportConnectState(Context ctx, ConnectStateRequest connectStateRequest, final ResponseCallback<NormalResponse> callback) {
        String json = connectStateRequest.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().reportConnectState(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a refresh token through the LoginRenewaRequestBody constructor and delivers the
     * LoginRenewaResponse; no local session state is written here, which is left to the callback.
     */
    public static void renewLogin(Context ctx, String refreshToken, final ResponseCallback<LoginRenewaResponse> callback) {
        LoginRenewaRequestBody body = new LoginRenewaRequestBody(refreshToken);
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().renewLogin(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);

    }

    /**
     * Reports a keep-alive log entry whose type string is sent unchanged.
     */
    public static void uploadAliveLog(Context ctx, String type, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = UploadAliveLogRequest.builder()
                .type(type)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().uploadAliveLog(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }


    /**
     * Requests speaker separation for a record: record id, business string and expected role count
     * go in one DistinguishesRoleRequest, and the answer comes back as DistinguishesRoleResponse.
     */
    public static void distinguishRoles(
            Context ctx,
            String recordId,
            String business,
            int roleCount,
            final ResponseCallback<DistinguishesRoleResponse> callback) {
        BaseRequestBody body = DistinguishesRoleRequest.builder()
                .record_id(recordId)
                .business(business)
                .role_count(roleCount)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().distinguishRoles(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 云翻译
     */
    public static Disposable translate(
            Context ctx,
            TranslateRequestBody body,
            final ResponseCallback<TranslateResponse> callback) {
        // Unlike the other methods, this returns the Disposable from subscribe so the caller can
        // cancel a translation, and it sends through HttpServiceFactoryTrusted rather than the
        // long-timeout factory.
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        // The callback is not the Observer here; two lambdas are, so only the callback's onNext
        // and onError are ever invoked by this method, never its onSubscribe or onComplete.
        return HttpServiceFactoryTrusted.getInstance().translate(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(response -> {
                    // A null callback is allowed: the result or error is then dropped, while the
                    // request still runs and can be cancelled through the returned Disposable.
                    if (callback != null) {
                        callback.onNext(response);
                    }
                }, e -> {
                    // The throwable reaches callback.onError as received, without the error-code
                    // and message arguments that onFailure takes in other methods of this class.
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
    }

    /**
     * Uploads a batch of AI assistant messages tied to a chat id, a record and a category; the
     * whole DorleLixEntity list is serialized into one body, so its length sets the request size
     * and nothing here splits it.
     */
    public static void uploadAiAssistantMessages(Context ctx, String chatId, String recordId,
                                                 String categoryId, List<DorleLixEntity> messages,
                                                 final ResponseCallback<AIAssistantMessageUploadResponse> callback) {
        BaseRequestBody body =
                AIAssistantMessagesRequest
                        .builder()
                        .chat_id(chatId)
                        .record_id(recordId)
                        .category_id(categoryId)
                        .messages(messages)
                        .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadAiAssistantMessages(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches the speech engine setup for a list of languages, a record type and a speaker;
     * record_type keeps the snake-case spelling of the builder method it feeds.
     */
    public static void getEngineConfig(Context ctx, List<String> language, int record_type,
                                       int speaker,
                                       final ResponseCallback<EngineConfigResponse> callback) {
        BaseRequestBody body = EngineConfigRequest.builder()
                .language(language)
                .record_type(record_type)
                .speaker(speaker)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().getEngineConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 更新昵称
     */
    public static void updateNickname(Context ctx, String nickname,
                                      final ResponseCallback<BaseBean> callback) {

        // The nickname goes straight into the UpdateUserInfoRequestBodey constructor and is sent
        // to updateUserInfo; the answer is a plain BaseBean, so any local copy of the profile is
        // updated by the caller, if at all.
        UpdateUserInfoRequestBodey body = new UpdateUserInfoRequestBodey(nickname);
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateUserInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);

    }

    /**
     * Sends a list of flags and the beta_ai value without any callback from the caller, so there
     * is no return path; the result reaches only the ResponseCallback2 created inside.
     */
    public static void uploadFlags(Context ctx, List<String> list, int betaAi) {

        FlagRequestBody body = FlagRequestBody.builder()
                .flags(list)
                .beta_ai(betaAi)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        // The anonymous ResponseCallback2 overrides nothing, so all handling is the base class's;
        // it is built on the application context while the chain stays bound to ctx.
        HttpServiceFactoryLongTimeout.getInstance().uploadFlags(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(new ResponseCallback2<NormalResponse>(BaseApp.getAppContext(), false) {
                });
    }

    /**
     * Redeems a code through ExchangeRequest; the string goes out as given and the NormalResponse
     * goes straight to the callback.
     */
    public static void exchangeCode(Context ctx, String code,
                                    ResponseCallback<NormalResponse> callback) {
        ExchangeRequest request = ExchangeRequest.builder()
                .code(code)
                .build();

        String json = request.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().exchangeCode(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * One of four picture-captcha calls that build the same VerifyCodeLoginRequestBody from
     * caller, imageKey and imageValue. This one sets type 3 and posts to verifyCodeLogin; TypeTwo
     * and TypeFour do the same with 2 and 4, while loginByImageCode leaves type unset and posts to
     * the loginByImageCode endpoint.
     */
    public static void loginByImageCodeTypeThree(Context ctx, String caller, String imageKey,
                                                 String imageValue,
                                                 final ResponseCallback<BaseBean> callback) {

        BaseRequestBody body = VerifyCodeLoginRequestBody.builder()
                .caller(caller)
                .imageKey(imageKey)
                .imageValue(imageValue)
                .type(3)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().verifyCodeLogin(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends collected headset log lines through HeadsetLogServiceFactory, which no other method
     * here uses.
     */
    public static void uploadHeadsetLogs(Context ctx, List<String> list, final ResponseCallback<NormalResponse> callback) {
        // A null or empty list returns before any request is built and the callback is never
        // invoked; for example, passing an empty list leaves the callback untouched, so a caller
        // must not wait on it in that case.
        if (list == null || list.isEmpty()) {
            return;
        }

        BaseRequestBody body = UploadHeadsetLogRequest.builder()
                .logs(list)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HeadsetLogServiceFactory.getInstance().uploadHeadsetLogs(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Posts a body the caller built in full to requestExportFile; with no Context, the chain is
     * not composed with the lifecycle transformer, so nothing here ties the subscription to a
     * lifecycle.
     */
    public static void postRawRequest(RequestBody requestBody, ResponseCallback<ExportFileInfo> callback) {
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().requestExportFile(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * Same body as the type 3 and type 4 variants except that type is 2; all three post to
     * verifyCodeLogin.
     */
    public static void loginByImageCodeTypeTwo(Context ctx, String caller, String imageKey,
                                               String imageValue,
                                               final ResponseCallback<BaseBean> callback) {
        BaseRequestBody body = VerifyCodeLoginRequestBody.builder()
                .caller(caller)
                .imageKey(imageKey)
                .imageValue(imageValue)
                .type(2)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().verifyCodeLogin(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Uploads a local record described by a RecordCardEntity, which setData copies into the built
     * LocalRecordRequestBody. There is no Context and no lifecycle binding;
     * uploadLocalRecordEntity sends the same body to the same endpoint but binds to a Context.
     */
    public static void uploadLocalRecord(
            RecordCardEntity RecordCard,
            final ResponseCallback<LocalRecordResponse> callback) {

        BaseRequestBody body = LocalRecordRequestBody.builder()
                .build()
                .setData(RecordCard);

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadLocalRecord(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * Fetches feedback entries relative to feedbackTime, which is passed unchanged as
     * feedback_time; the caller chooses its time base.
     */
    public static void getFeedbackList(
            Context context,
            long feedbackTime,
            final ResponseCallback<FeedbackResponse> callback) {
        FeedbackListRequest request = FeedbackListRequest.builder()
                .feedback_time(feedbackTime)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getFeedbackList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    public static void loginByImageCode(
            Context context,
            String caller,
            String imageKey,
            String imageValue,
            final ResponseCallback<BaseBean> callback) {
        // Unlike its typed siblings, this body carries no type and is sent to the loginByImageCode
        // endpoint rather than verifyCodeLogin.
        BaseRequestBody body = VerifyCodeLoginRequestBody.builder()
                .caller(caller)
                .imageKey(imageKey)
                .imageValue(imageValue)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().loginByImageCode(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Reports how a record was transcribed: setData takes the record entity, the list of transfer
     * durations and the engine type after build(), so none of these go through the builder.
     */
    public static void uploadRecordLog(Context ctx, RecordCardEntity RecordCard, List<TransferDurationListEntity> list, int engineType, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = UploadLogRequest.builder()
                .build()
                .setData(RecordCard, list, engineType);
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadRecordLog(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Submits feedback text together with the storage location of an attachment: bucket, endpoint
     * and object key are copied from an UpLoadFilePermissionResponse, the type
     * applyUploadFilePermission yields, so that call comes first. The response must be non-null,
     * since its getters are called directly.
     */
    public static void submitFeedbackV2(
            Context context,
            String content,
            UpLoadFilePermissionResponse upLoadFilePermissionResponse,
            final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = FeedbackV2Request.builder()
                .content(content)
                .oss_bucket(upLoadFilePermissionResponse.getOss_bucket())
                .oss_endpoint(upLoadFilePermissionResponse.getOss_endpoint())
                .oss_object_key(upLoadFilePermissionResponse.getOss_object_key())
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().submitFeedbackV2(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Identical to the type 2 and type 3 variants except that type is 4.
     */
    public static void loginByImageCodeTypeFour(Context ctx, String caller, String imageKey,
                                                String imageValue,
                                                final ResponseCallback<BaseBean> callback) {
        BaseRequestBody body = VerifyCodeLoginRequestBody.builder()
                .caller(caller)
                .imageKey(imageKey)
                .imageValue(imageValue)
                .type(4)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().verifyCodeLogin(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends the node list of the merge named by mergeId and yields a MergeSizeResponse, the same
     * type getMergeSize returns.
     */
    public static void uploadMergeInfo(Context ctx, String mergeId, List<UploadMergeInfoRequest.NodeDTO> nodes,
                                       final ResponseCallback<MergeSizeResponse> callback) {
        BaseRequestBody body = UploadMergeInfoRequest.builder()
                .merge_id(mergeId)
                .nodes(nodes)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadMergeInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches a captcha image with an empty body and hands the VerifyCodeImageResponse to the
     * callback.
     */
    public static void getVerifyCodeImage(Context ctx, final ResponseCallback<VerifyCodeImageResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder()
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getVerifyCodeImage(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Parameterless fetch of RingBesResponse using the empty NomalRequestBody.
     */
    public static void getRingBes(Context ctx, final ResponseCallback<RingBesResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getRingBes(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Reports the upload identified by ossId to opusUploadCallback; oss_id is the only field in
     * the body.
     */
    public static void notifyOpusUploadCallback(
            Context ctx,
            String ossId,
            final ResponseCallback<NormalResponse> callback) {

        BaseRequestBody body = OpusUploadFileCallbackRequestBody.builder()
                .oss_id(ossId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().opusUploadCallback(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches AI config entries with an empty body; the answer type AiConfigListResponseBody comes
     * from the same selratia entity package as updateAiConfig's request body.
     */
    public static void getAiConfigList(
            Context ctx,
            final ResponseCallback<AiConfigListResponseBody> callback) {
        BaseRequestBody body = NomalRequestBody.builder()
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getAiConfigList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 获取应用消息
     */
    public static void queryAllMessages(Context ctx, final ResponseCallback<List<MessageEntity>> callback) {
        // Without a validated internet connection this logs and returns at once, and the callback
        // is never invoked, so a caller waiting for it has to handle that case itself.
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
            AppLogger.logDebug("MessageListActivity", "queryAllMessage: no net");
            return;
        }
        // Paging starts with an empty timestamp and a fresh list; queryMessagePage fills that list
        // page by page and calls this anonymous callback once, with everything gathered or with
        // null when nothing came back.
        queryMessagePage(ctx, "", new ArrayList<>(), new ResponseCallback2<List<MessageEntity>>(ctx, false) {
            @Override
            public void onSuccess(List<MessageEntity> messageEntities) {
                // The merged list is cached as JSON only when non-null, so a failed or empty query
                // leaves the earlier cached list in place.
                if (messageEntities != null) {
                    SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_MESSAGE_LIST", new Gson().toJson(messageEntities));
                }
                // MessageEntity.clear receives the list after it has been serialized, so the
                // cached string holds the list as received whatever clear does; it is also called
                // when the list is null.
                MessageEntity.clear(messageEntities);
                AppLogger.logDebug("MessageListActivity", "onSuccess: unreadCount = ["
                        + MessageEntity.unreadCount() + "]");
                // The caller's callback receives the same list object that went through
                // MessageEntity.clear.
                if (callback != null) {
                    callback.onSuccess(messageEntities);
                }
            }
        });
    }

    /**
     * 问题反馈上传日志
     */
    public static void uploadLogFile(
            Context ctx,
            UploadLogfileRequestBody body,
            final ResponseCallback<NormalResponse> callback) {
        // Sends a caller-built UploadLogfileRequestBody; only the timestamp, client type and
        // lifecycle binding are added here.
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadLogFile(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches recent remarks for the AI chat from getDorleLixRecentRemark and delivers them as
     * DorleLixRecentRemarkResponse.
     */
    public static void getDorleLixHistory(Context ctx, final ResponseCallback<DorleLixRecentRemarkResponse> callback) {
        // Sends an empty DorleLixHistoryContentRequest. getAiHistory and getChatContent send the same
        // class with chatId set.
        DorleLixHistoryContentRequest body = DorleLixHistoryContentRequest.builder()
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getDorleLixRecentRemark(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches app upgrade information with an empty body; unlike checkFirmwareUpgrade, which sends
     * version and model, no version is put in this body.
     */
    public static void checkAppUpgrade(Context context, final ResponseCallback<UpgradeAppResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder()
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        // Uses HttpServiceFactoryLenient (the upgrade service) instead of HttpServiceFactoryLongTimeout, as does
        // checkFirmwareUpgrade.
        HttpServiceFactoryLenient.getInstance().checkAppUpgrade(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Registers a voiceprint: feature id, display name, audio data as a string and its audio type
     * travel in one body, so the whole recording is inside the JSON and sets the request size.
     */
    public static void createVoicePrint(
            Context ctx,
            String featureId,
            String name,
            String audioData,
            String audioType,
            final ResponseCallback<VoicePrintEntity> callback) {

        BaseRequestBody body = VoicePrintCreateRequest.builder()
                .feature_id(featureId)
                .name(name)
                .audio_data(audioData)
                .audio_type(audioType)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().createVoicePrint(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches one cloud record's detail without a Context, so the chain is subscribed without the
     * lifecycle transformer; getCloudRecordDetail sends the same body to the same endpoint but
     * binds to a Context.
     */
    public static void getCloudDetail(
            String recordId,
            final ResponseCallback<CloudDetailResponse> callback) {

        BaseRequestBody body = CloudDetailRequest.builder()
                .record_id(recordId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudDetail(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * Fetches the business config and spreads it over local state instead of returning it:
     * SettingsCache keys, ConfigHelper fields, TranslationTipsManager, the chat view model,
     * HeadsetManager and FeedBackService all take part. getBizConfig and getBizConfigRefresh hit
     * the same endpoint but hand the raw answer to a caller. Most sections apply only when
     * present, so a missing field keeps the old local value; showHeadset and the translation flag
     * are written on every successful sync, and the home pendant is cleared when absent.
     */
    public static void syncBizConfig(final Context context) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getBizConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(new ResponseCallback<BizConfigResultResponse>() {
                    // Failures are swallowed: nothing is logged and every local value stays as it
                    // was, so a start without network keeps the previously cached config.
                    @Override
                    public void onFailure(Throwable e, String errorCode, String msg) {

                    }

                    @Override
                    public void onSuccess(BizConfigResultResponse response) {
                        // A null answer skips every step below, including the EventBus post at the
                        // end, so listeners are only notified after an answer was applied.
                        if (response != null) {
                            if (response.getUserLogConfig() != null) {
                                // The log service starts only when the server sends a log config
                                // and the cached privacy flag is true; a false or unset flag means
                                // nothing is started even when the config is present.
                                if (SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_PRIVACY")) {
                                    Intent intent = new Intent(BaseApp.getAppContext(), FeedBackService.class);
                                    // The log id is cloud_log_ followed by today's date as
                                    // yyyy-MM-dd, so every start on the same day uses the same id.
                                    intent.putExtra("file_log_id", "cloud_log_" + DateUtil.formatDate(new Date(), "yyyy-MM-dd"));
                                    intent.putExtra("file_log_todo", 0);
                                    // Begin and end times are copied unchanged from the server's
                                    // log config, while file_log_todo is always 0 here.
                                    intent.putExtra("file_log_date_start", response.getUserLogConfig().getBegin_time());
                                    intent.putExtra("file_log_date_end", response.getUserLogConfig().getEnd_time());
                                    ViaFlyApp.getInstance().startService(intent);
                                }
                            }
                            // Translation tips replace the local set only when the server sends a
                            // map; a null map leaves the tips already held by
                            // TranslationTipsManager.
                            if (response.getTranslateTips() != null) {
                                HashMap<String, String> translateTips = response.getTranslateTips();
                                TranslationTipsManager.getInstance().setLocalTips(translateTips);
                            }

                            // Unlike the other sections, the home pendant config is set to null
                            // when the answer lacks it, so a pendant removed on the server
                            // disappears locally after the next sync.
                            if (response.getHomePendant() != null) {
                                ConfigHelper.getInstance().homePendantConfig = response.getHomePendant();
                            } else {
                                ConfigHelper.getInstance().homePendantConfig = null;
                            }

                            // showHeadset is copied on every successful sync, whatever its value.
                            ConfigHelper.getInstance().showHeadset = response.getShowHeadset();

                            // The red dot config is set only when both the show config and its red
                            // dot part are present; otherwise ConfigHelper keeps the one it had.
                            BizShowConfigEntity showConfigEntity = response.getShowConfigEntity();
                            if (showConfigEntity != null) {
                                BizShowRedDotConfigEntity showRedDotConfigEntity = showConfigEntity.getRedDot();
                                if (showRedDotConfigEntity != null) {
                                    ConfigHelper.getInstance().setRedDotConfig(showRedDotConfigEntity);
                                }
                            }

                            // Mirrors server-side switches into SettingsCache. Several of these
                            // keys are the same strings updateSwitchConfigs looks up in its map
                            // when sending changes, so renaming a key means changing it in both
                            // places.
                            if (response.getUserConfigEntity() != null) {
                                // The previous auto-backup value is read, with false as default,
                                // before the new one is stored; reading it after the put would
                                // always compare equal, and the session clear below would never
                                // run.
                                boolean previousAutoBackup = SettingsCache.getInstance().getBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD", false);
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD",
                                        response.getUserConfigEntity().getAuto_backup() == 1);
                                boolean nowAutoBackup = (response.getUserConfigEntity().getAuto_backup() == 1);
                                // For example, a cached false and a server auto_backup of 1
                                // compare as false against true, so the session is cleared; a
                                // server 0 with a cached false changes nothing. Any value other
                                // than 1, such as 2, counts as off.
                                if (previousAutoBackup != nowAutoBackup) {
                                    AppLogger.logDebug("DorleLixViewModel", "当前获取到的云空间的开关与之前不一致，清除chatId");
                                    // ViaFlyApp.getInstance() is the ViewModelStoreOwner here, so
                                    // this reaches the same app-scoped DorleLixViewModel that
                                    // setAutoBackup clears.
                                    new ViewModelProvider(ViaFlyApp.getInstance()).get(DorleLixViewModel.class).clearSession();
                                }
                                // Each switch is stored as true only when its server value is
                                // exactly 1; the integer settings that follow are stored as given,
                                // with no range check here.
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_ROLE_AUTO_ON", response.getUserConfigEntity().getAuto_distinguish() == 1);
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC", response.getUserConfigEntity().getReal_transfer() == 1);
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW", response.getUserConfigEntity().getShow_address() == 1);
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_CHECK_LANGUAGE", response.getUserConfigEntity().getAi_prefer_lang());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_VOICE_SIMULATION", response.getUserConfigEntity().getVoice_simulation());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_TRANS_SPEAKER", response.getUserConfigEntity().getTrans_speaker());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_VOICE_SPEAKER", response.getUserConfigEntity().getVoice_speaker());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_TTS_SPEED", response.getUserConfigEntity().getTts_speed());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_TTS_TIPS", response.getUserConfigEntity().getTts_tips());
                                SettingsCache.getInstance().putInt("tws.iflytek.headsetIFLY_TRANSLATE_AUTO_UPLOAD", response.getUserConfigEntity().getTrans_v6_upload());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_CONFIG_INTERNAL_TEL", response.getUserConfigEntity().getInternal_tel());
                                // updateAutoRecordStatus runs after every put in this block, so it
                                // sees the new values if it reads them from SettingsCache.
                                HeadsetManager.getInstance().updateAutoRecordStatus();
                            }

                            // URL entries are written only when non-empty, checked string by
                            // string with TextUtils.isEmpty, so an empty or null value from the
                            // server keeps the cached one instead of erasing it.
                            BizUrlConfigEntity urlConfigEntity = response.getUrlConfigEntity();
                            if (urlConfigEntity != null) {
                                // a01, a02 and a03 each carry qa, help and instruction strings,
                                // stored under keys that end in the entry's name, such as QA_A01.
                                BizUrlConfigItemEntity a01 = urlConfigEntity.getA01();
                                if (a01 != null) {
                                    String qa = a01.getQa();
                                    if (!TextUtils.isEmpty(qa)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_QA_A01", qa);
                                    }
                                    String help = a01.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A01", help);
                                    }
                                    String instruction = a01.getInstruction();
                                    if (!TextUtils.isEmpty(instruction)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_INSTRUCTION_A01", instruction);
                                    }
                                }
                                BizUrlConfigItemEntity a02 = urlConfigEntity.getA02();
                                if (a02 != null) {
                                    String qa = a02.getQa();
                                    if (!TextUtils.isEmpty(qa)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_QA_A02", qa);
                                    }
                                    String help = a02.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A02", help);
                                    }
                                    String instruction = a02.getInstruction();
                                    if (!TextUtils.isEmpty(instruction)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_INSTRUCTION_A02", instruction);
                                    }
                                }
                                BizUrlConfigItemEntity a03 = urlConfigEntity.getA03();
                                if (a03 != null) {
                                    String qa = a03.getQa();
                                    if (!TextUtils.isEmpty(qa)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_QA_A03", qa);
                                    }
                                    String help = a03.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A03", help);
                                    }
                                    String instruction = a03.getInstruction();
                                    if (!TextUtils.isEmpty(instruction)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_INSTRUCTION_A03", instruction);
                                    }
                                }
                                // From a04 on only help is read, even though the item type is the
                                // same BizUrlConfigItemEntity as a01.
                                BizUrlConfigItemEntity a04 = urlConfigEntity.getA04();
                                if (a04 != null) {
                                    String help = a04.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A04", help);
                                    }
                                }
                                BizUrlConfigItemEntity a05 = urlConfigEntity.getA05();
                                if (a05 != null) {
                                    String help = a05.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A05", help);
                                    }
                                }
                                BizUrlConfigItemEntity a06 = urlConfigEntity.getA06();
                                if (a06 != null) {
                                    String help = a06.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A06", help);
                                    }
                                }
                                // b07 and e08 follow the same help-only pattern; their keys end in
                                // B07 and E08.
                                BizUrlConfigItemEntity b07 = urlConfigEntity.getB07();
                                if (b07 != null) {
                                    String help = b07.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_B07", help);
                                    }
                                }
                                BizUrlConfigItemEntity a08 = urlConfigEntity.getA08();
                                if (a08 != null) {
                                    String help = a08.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A08", help);
                                    }
                                }
                                BizUrlConfigItemEntity a09 = urlConfigEntity.getA09();
                                if (a09 != null) {
                                    String help = a09.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_A09", help);
                                    }
                                }
                                BizUrlConfigItemEntity e08 = urlConfigEntity.getE08();
                                if (e08 != null) {
                                    String help = e08.getHelp();
                                    if (!TextUtils.isEmpty(help)) {
                                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_HELP_E08", help);
                                    }
                                }
                            }
                            // Common tips are stored as given, without the emptiness checks the
                            // URL section uses, so whatever the server sends, empty strings
                            // included, replaces the cached tips; ConfigHelper then receives the
                            // whole tips object.
                            if (response.getCommonTips() != null) {
                                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_REGISTER_TIP", response.getCommonTips().getRegisterTip());
                                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_CLOUD_TITLE", response.getCommonTips().getCloudTitle());
                                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CONFIG_CLOUD_CONTENT", response.getCommonTips().getCloudContent());
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_CONFIG_REGISTER_TIP_ENABLE", response.getCommonTips().getRegisterTipEnable());
                                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_AUTO_RECORD_TIP", response.getCommonTips().getAutoRecordTip());
                                SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_OLD_USER_CLOUD_OPEN_TIP", response.getCommonTips().getCloudOpenTip());
                                ConfigHelper.getInstance().setCommonTips(response.getCommonTips());
                            }
                            // The translation flag is false only for exactly 0; any other value,
                            // such as 1 or 2, stores true. It is written on every successful sync,
                            // and the last step posts an EventBus message with code 9401 and a
                            // null payload.
                            if (response.getTransHeadset() == 0) {
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_TRANS", false);
                            } else {
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_TRANS", true);
                            }

                            // 发消息通知需要同步的地方更新内容
                            EventBus.getDefault()
                                    .post(new EventMessage<>(9401, null));
                        }
                    }
                });
    }

    /**
     * Deletes one voiceprint by featureId, the same id createVoicePrint sends and updateVoicePrint
     * uses.
     */
    public static void deleteVoicePrint(
            Context ctx,
            String featureId,
            final ResponseCallback<NormalResponse> callback) {

        BaseRequestBody body = VoicePrintDeleteRequest.builder()
                .feature_id(featureId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteVoicePrint(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Same shape as postRawRequest but posts to requestExportResult and yields
     * ExportResultResponse, also without lifecycle binding.
     */
    public static void postRawRequestForCloud(RequestBody requestBody, ResponseCallback<ExportResultResponse> callback) {
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().requestExportResult(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * Fetches url into the file at path on the calling thread. A failed fetch is logged and
     * returns false.
     */
    public static boolean downloadFile(String url, String path) {
        // The target path is split into its parent directory and file name, which
        // FileUtils.saveStream takes as separate arguments.
        File target = new File(path);
        // The URL goes in as is; Request.Builder.url throws IllegalArgumentException for a URL it
        // cannot parse, and that is not an IOException, so the catch below does not handle it.
        Request request = new Request.Builder().url(url).build();
        // execute() blocks the calling thread, so call this off the main thread, where Android
        // rejects network access. try-with-resources closes the Response, and its body stream with
        // it, on every path out of the block. A new OkHttpClient is built for each call, so none
        // of the settings of the app's service factories apply.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // A non-2xx status, such as 404, is logged with its code and the URL and returns false
            // without writing the file.
            if (!response.isSuccessful() || response.body() == null) {
                AppLogger.logError("RequestUtils", "downloadFile failed: HTTP " + response.code() + " " + url);
                return false;
            }
            // The result is whatever saveStream reports; an IOException raised by execute() or
            // while streaming, if it propagates, lands in the catch below and gives false.
            return FileUtils.saveStream(response.body().byteStream(), target.getParent(), target.getName());
        } catch (IOException e) {
            AppLogger.logErrorThrowable("RequestUtils", "downloadFile failed: " + url, e);
            return false;
        }
    }

    /**
     * Same request as syncBizConfig, but the answer goes to the caller untouched and nothing is
     * cached; getBizConfigRefresh is identical apart from context not being final.
     */
    public static void getBizConfig(final Context context, final ResponseCallback<BizConfigResultResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getBizConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Changes the important flag of one voiceprint; only feature_id and the boolean are sent.
     */
    public static void updateVoicePrint(
            Context ctx,
            String featureId,
            boolean important,
            final ResponseCallback<NormalResponse> callback) {

        BaseRequestBody body = VoiceUpdateRequest.builder()
                .feature_id(featureId)
                .important(important)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateVoicePrint(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Asks for permission to upload an image attached to a record, identified by the app-side
     * record id, file name and file size, and delivers the ImgFilePermissionApplyResponse.
     */
    public static void applyRecordImgPermission(
            Context context,
            String recordId,
            String fileName,
            long fileSize,
            final ResponseCallback<ImgFilePermissionApplyResponse> callback) {
        BaseRequestBody body = RecordImgApplyRequest.builder()
                .app_record_id(recordId)
                .file_name(fileName)
                .file_size(fileSize)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().applyRecordImgPermission(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Stores the evaluation config for later reads instead of returning it; nothing is written on
     * failure or on a null answer, and there is no onFailure override, so errors get only the base
     * ResponseCallback handling.
     */
    public static void syncEvaluateConfig(final Context context) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getEvaluateConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(new ResponseCallback<AIEvaluateConfResponse>() {

                    @Override
                    public void onSuccess(AIEvaluateConfResponse response) {
                        if (response != null) {
                            // Each of the five parts is stored as its own JSON string, so a reader
                            // can parse one part without the others; a null part is stored as
                            // Gson's output for null, the text null.
                            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_EVALUATE_CONF", new Gson().toJson(response.getConfigs()));
                            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_EVALUATE_TODO", new Gson().toJson(response.getTodo()));
                            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_EVALUATE_SUMMARY", new Gson().toJson(response.getSummary()));
                            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_EVALUATE_AI_ENGINE", new Gson().toJson(response.getEngine()));
                            SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_EVALUATE_TRANSLATION", new Gson().toJson(response.getTrans()));
                        }
                    }
                });
    }

    /**
     * Empty-body fetch of a MergeSizeResponse, the same type uploadMergeInfo yields.
     */
    public static void getMergeSize(Context ctx, final ResponseCallback<MergeSizeResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getMergeSize(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends the firmware version and headset model strings unchanged and yields
     * UpgradeFirmwareResponse.
     */
    public static void checkFirmwareUpgrade(Context context, String version, String headsetModel,
                                            final ResponseCallback<UpgradeFirmwareResponse> callback) {
        BaseRequestBody body = UpgradeFirmwareRequestBody.builder()
                .version(version)
                .headsetModel(headsetModel)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        // Uses HttpServiceFactoryLenient like checkAppUpgrade, not the factory most calls here use.
        HttpServiceFactoryLenient.getInstance().checkFirmwareUpgrade(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Reads the AI detail of one record by record_id; getMessageByTypes yields the same
     * AiDetailResponse type from a different request.
     */
    public static void getAiStatus(Context ctx, String requestRecordId, final ResponseCallback<AiDetailResponse> callback) {
        BaseRequestBody body = AIStatusRequest.builder()
                .record_id(requestRecordId)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getAiStatus(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of HeadsetActivationInfoResponse.
     */
    public static void getHeadsetActivationInfo(Context ctx, final ResponseCallback<HeadsetActivationInfoResponse> callback) {

        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getHeadsetActivationInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Requests a list of strings for one record; the id passed here is the cloud record id.
     */
    public static void getRecordToken(Context ctx, String cloudRecordId, final ResponseCallback<StringListResponse> callback) {
        RecordTokenRequest request = RecordTokenRequest.builder()
                .record_id(cloudRecordId)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getRecordToken(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of OfflineModelConfigResponse.
     */
    public static void getOfflineModelConfig(Context ctx, final ResponseCallback<OfflineModelConfigResponse> callback) {

        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getOfflineModelConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches one page of the recycle bin filtered by keywords, with pageTag and pageSize for
     * paging; nothing here keeps paging state, so the caller owns it entirely.
     */
    public static void getRecycleBinList(
            Context ctx,
            String pageTag,
            String keywords,
            int pageSize,
            final ResponseCallback<RecycleBinListResponse> callback) {
        BaseRequestBody body = RecycleBinListRequest.builder()
                .page_tag(pageTag)
                .page_size(pageSize)
                .keywords(keywords)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getRecycleBinList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Loads the language transfer config in two steps: first a JSON text file at
     * config/config_language.json read through FileUtils, then the server's version. The local
     * copy gives ConfigHelper a value at once, and the network answer replaces it when it arrives;
     * if the request fails, the local copy stays.
     */
    public static void syncTransferConfig(final Context context) {
        //先从本地获取
        String localData = FileUtils.readTextFile(BaseApp.getAppContext(), "config/config_language.json");
        // An empty or missing file skips the local step, leaving ConfigHelper's transfer config as
        // it was until the network answer comes.
        if (!TextUtils.isEmpty(localData)) {
            Gson gson = new Gson();
            // The TypeToken here resolves to the plain class TransferConfigResultResponse, which
            // has no type parameters, so this parses the same as passing the class itself.
            TransferConfigResultResponse response = gson.fromJson(localData, new TypeToken<TransferConfigResultResponse>() {
            }.getType());
            ConfigHelper.getInstance().setTransferConfig(response);
        }
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getTransferConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(new ResponseCallback<TransferConfigResultResponse>() {
                    @Override
                    public void onSuccess(TransferConfigResultResponse response) {
                        // The server's answer replaces whatever the local file provided.
                        ConfigHelper.getInstance().setTransferConfig(response);
                    }
                });
    }

    /**
     * Asks for an upload slot with a caller-built body; the UpLoadFilePermissionResponse carries
     * the bucket, endpoint and object key that submitFeedbackV2 later sends back.
     */
    public static void applyUploadFilePermission(
            Context ctx,
            UploadFilePermissionRequestBody body,
            final ResponseCallback<UpLoadFilePermissionResponse> callback) {
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().applyUploadFilePermission(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Identical to getBizConfig in body, endpoint and binding.
     */
    public static void getBizConfigRefresh(Context context, final ResponseCallback<BizConfigResultResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getBizConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Fetches the user's purpose and caches it; once a valid value is stored, later calls return
     * before building any request.
     */
    public static void syncUserPurpose(Context context) {
        // The validity flag defaults to false, so with a fresh or cleared cache the request is
        // always sent.
        if (SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_USER_PURPOSE_DATA_VALID", false)) {
            return;
        }
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().getUserPurpose(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(new ResponseCallback<UserPurposeResponse>() {
                    @Override
                    public void onSuccess(UserPurposeResponse response) {
                        if (response != null) {
                            int listType = response.getUserPurpose();
                            // -1 from the server stores nothing, so the next call asks again. Any
                            // other value, for example 2, is written both as IFLY_USER_PURPOSE and
                            // as IFLY_USER_CURRENT_LIST, and the flag is set so the request is not
                            // repeated.
                            if (listType != -1) {
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_PURPOSE", listType);
                                SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_USER_PURPOSE_DATA_VALID", true);
                                SettingsCache.getInstance().putInt("tws.iflytek.headset.IFLY_USER_CURRENT_LIST", listType);
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the record categories with an empty body and hands the RecordCategoryResponse to the
     * callback.
     */
    public static void getRecordCategories(final Context context, final ResponseCallback<RecordCategoryResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getRecordCategories(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of the cloned voices as VoiceCloneStringListResponse.
     */
    public static void getVoiceCloneList(Context ctx, ResponseCallback<VoiceCloneStringListResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getVoiceCloneList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /** Deletes the user's cloned voice on the server. */
    public static void deleteVoiceClone(Context ctx, ResponseCallback<NormalResponse> callback) {
        // The body is empty; no clone id is passed.
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteVoiceClone(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Moves a cloud record to another category: cloudId goes into record_id, and updateTime is the
     * caller's value rather than the current time.
     */
    public static void changeRecordCategory(final Context ctx, String categoryId, String cloudId,
                                            long updateTime, final ResponseCallback<CloudSyncResponse> callback) {
        CategoryChangeRequest request = CategoryChangeRequest.builder()
                .category_id(categoryId)
                .record_id(cloudId)
                .update_time(updateTime)
                .build();

        String json = request.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().changeRecordCategory(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Requests a TTS preview of txt; forceWlzn is sent unchanged as force_wlzn.
     */
    public static void tryTtsConfig(Context ctx, String txt, int forceWlzn,
                                    final ResponseCallback<VoiceTtsConfigResponse> callback) {
        TryListenerTtsConfigRequest request = TryListenerTtsConfigRequest.builder()
                .txt(txt)
                .force_wlzn(forceWlzn)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().tryTtsConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Deletes a category by sending a CategorySaveRequest with only category_id set;
     * renameCategory uses the same class with a name added, so the endpoint, not the body class,
     * tells the two actions apart.
     */
    public static void deleteCategory(Context ctx, String id, final ResponseCallback<NormalResponse> callback) {
        CategorySaveRequest request = CategorySaveRequest.builder()
                .category_id(id)
                .build();

        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteCategory(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }


    /**
     * Deletes hot words by id and keeps HotWordCache and the stored hot word id in step with the
     * server; the inner callback updates local state first and then forwards success or failure to
     * the caller.
     */
    public static void deleteHotWords(Context ctx, List<String> keys, final ResponseCallback<HotWordResponse> callback) {
        // currentToken is taken before the request, not nextToken as fetchHotWords does; the same
        // token goes to removeEntries when the answer arrives, so the cache gets the token from
        // the moment the call was made.
        final HotWordCache.SessionToken token = HotWordCache.getInstance().currentToken();

        HotWordDelRequest delRequest = HotWordDelRequest.builder().ids(keys).build();
        String requestJson = delRequest.getRequestJson(0);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        // This variable holds the formatted current time, the same value named time in the other
        // methods.
        String signature = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteHotWords(body, signature, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(new ResponseCallback2<HotWordResponse>(ctx, false) {
                    @Override
                    public void onSuccess(HotWordResponse response) {
                        // On success the server's hot_id is stored and the deleted keys are
                        // removed from the cache; on a null answer both are skipped, but the
                        // caller's onSuccess still runs with null.
                        if (response != null) {
                            SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_HOT_WORD_ID", response.getHot_id());
                            // The keys removed locally are the caller's list, not ids echoed by
                            // the server.
                            HotWordCache.getInstance().removeEntries(token, keys);
                        } else {
                            AppLogger.logWarn("RequestUtils", "个人词库删除返回为空，缓存未更新");
                        }

                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    // The parameters arrive as msg then errorCode; the log prints errorCode, and
                    // all three are forwarded to the caller in the same order.
                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        AppLogger.logWarn("RequestUtils", "个人词库删除请求失败，错误码=" + errorCode);
                        if (callback != null) {
                            callback.onFailure(e, msg, errorCode);
                        }
                    }
                });
    }


    /**
     * Renames category id to the given name and delivers the updated CategoryEntity.
     */
    public static void renameCategory(
            Context ctx,
            String id,
            String category,
            final ResponseCallback<CategoryEntity> callback) {

        CategorySaveRequest request = CategorySaveRequest.builder()
                .category_id(id)
                .category_name(category)
                .build();

        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().renameCategory(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches the whole hot-word list and replaces the cached entries with it.
     */
    public static void fetchHotWords(Context ctx, final ResponseCallback<HotWordResponse> callback) {
        // nextToken is taken before the request goes out and passed to replaceEntries with the
        // answer, so the cache receives the token from when this fetch started; delete and update
        // capture currentToken instead.
        final HotWordCache.SessionToken token = HotWordCache.getInstance().nextToken();

        BaseRequestBody body = NomalRequestBody.builder().build();
        String requestJson = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        String signature = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getHotWords(requestBody, signature, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(new ResponseCallback2<HotWordResponse>(ctx, false) {
                    @Override
                    public void onSuccess(HotWordResponse response) {
                        if (response != null) {
                            SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_HOT_WORD_ID", response.getHot_id());
                            // replaceEntries gets the full hot_info list, whereas delete and
                            // update touch single entries; a null answer keeps the current cache,
                            // and the caller still gets onSuccess(null).
                            HotWordCache.getInstance().replaceEntries(token, response.getHot_info());
                        } else {
                            AppLogger.logWarn("RequestUtils", "个人词库列表返回为空，保留当前缓存");
                        }

                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    // Failure leaves the cache and the stored hot word id untouched and is only
                    // logged and forwarded.
                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        AppLogger.logWarn("RequestUtils", "个人词库列表请求失败，错误码=" + errorCode);
                        if (callback != null) {
                            callback.onFailure(e, msg, errorCode);
                        }
                    }
                });
    }

    /**
     * Moves cloud records to the recycle bin: one id goes as record_id, several as record_ids.
     */
    public static void deleteRecords(Context ctx, String cloudId, List<String> cloudIds, final ResponseCallback<NormalResponse> callback) {
        // The parameters go into a plain map rather than a typed request; both keys are put
        // whatever the caller passes, nulls included, and how a null value is serialized is left
        // to AnyRequest.
        Map<String, Object> params = new HashMap<>();
        params.put("record_id", cloudId);
        params.put("record_ids", cloudIds);
        // AnyRequest wraps the map and is serialized with the same getRequestJson(0) call as the
        // typed bodies.
        String json = new AnyRequest(params).getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteRecords(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Deletes one record from the recycle bin; clearRecycleBinRecord sends the identical
     * RecycleBinResAndDelRequest to another endpoint. Neither takes a Context, so both subscribe
     * without lifecycle binding.
     */
    public static void deleteRecycleBinRecord(String recordId, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = RecycleBinResAndDelRequest.builder()
                .record_id(recordId)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteRecycleBinRecord(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * Adds or changes hot words with a caller-built HotWordUpdateRequest and, on success, puts the
     * server's returned hotkey into the cache under the token taken at call time.
     */
    public static void updateHotWords(Context ctx, HotWordUpdateRequest baseRequestBody, ResponseCallback<HotWordResponse> callback) {
        // As in deleteHotWords, currentToken is captured before the request is sent.
        final HotWordCache.SessionToken token = HotWordCache.getInstance().currentToken();

        String requestJson = baseRequestBody.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);
        String signature = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateHotWords(requestBody, signature, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(new ResponseCallback2<HotWordResponse>(ctx, false) {
                    @Override
                    public void onSuccess(HotWordResponse response) {
                        if (response != null) {
                            SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_HOT_WORD_ID", response.getHot_id());
                            // The entry cached is the hotkey from the server's answer, not the
                            // request the caller built, so the cache holds the server's version of
                            // it.
                            HotWordCache.getInstance().putEntry(token, response.getHotkey());
                        } else {
                            AppLogger.logWarn("RequestUtils", "个人词库新增或修改返回为空，缓存未更新");
                        }

                        if (callback != null) {
                            callback.onSuccess(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                        AppLogger.logWarn("RequestUtils", "个人词库新增或修改请求失败，错误码=" + errorCode);
                        if (callback != null) {
                            callback.onFailure(e, msg, errorCode);
                        }

                    }
                });
    }

    /**
     * Same body as deleteRecycleBinRecord, sent to clearRecycleBinRecord.
     */
    public static void clearRecycleBinRecord(String recordId, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = RecycleBinResAndDelRequest.builder()
                .record_id(recordId)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().clearRecycleBinRecord(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * The only service call here without a body: just the timestamp and client type are passed to
     * getIpLocation.
     */
    public static void getIpLocation(Context ctx, final ResponseCallback<IpLocationResponse> callback) {
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().getIpLocation(time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Reports whether live speaker separation is on for a record and handles the answer itself:
     * after MyXObserver's own handling, success and failure are only logged. The observer uses the
     * application context, and the caller gets no callback.
     */
    public static void reportRoleSwitch(Context context, String recordId, boolean role) {
        AppLogger.logDebug("RequestUtils", "提交实时区分说话人状态 role=" + role);
        RoleSwitchRequest request = RoleSwitchRequest.builder()
                .app_record_id(recordId)
                .role(role)
                .build();
        String json = request.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().reportRoleSwitch(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(new MyXObserver<BaseResponse<NormalResponse>>(BaseApp.getAppContext(), false) {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        super.onFailure(e, errorMsg);
                        AppLogger.logErrorThrowable("RequestUtils", "实时区分说话人状态提交失败", e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<NormalResponse> baseResponse) {
                        super.onSuccess(baseResponse);
                        AppLogger.logDebug("RequestUtils", "实时区分说话人状态提交成功");
                    }
                });
    }

    public static void getPersonalInfo(
            Context ctx,
            final ResponseCallback<DorleLixHistoryListResponse> callback) {
        // Despite the method name, this posts an empty body to getDorleLixHistoryList and yields
        // DorleLixHistoryListResponse.
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getDorleLixHistoryList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 扫码登录
     */
    public static void scanLoginDone(
            Context context,
            String loginId,
            final ResponseCallback<NormalResponse> callback) {

        // Sends a ScanDoneRequest with the login id to scanLoginDone; confirmScanLogin sends the
        // identical body to confirmScanLogin.
        BaseRequestBody body = ScanDoneRequest.builder()
                .login_id(loginId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().scanLoginDone(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Fetches the history of one AI chat by chatId; getChatContent sends the identical body to
     * another endpoint and yields NormalResponse instead of AIHistoryResponse.
     */
    public static void getAiHistory(
            Context ctx,
            String chatId,
            final ResponseCallback<AIHistoryResponse> callback) {
        DorleLixHistoryContentRequest body = DorleLixHistoryContentRequest.builder()
                .chat_id(chatId)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getAiHistory(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Same ScanDoneRequest as scanLoginDone, sent to confirmScanLogin.
     */
    public static void confirmScanLogin(
            Context context,
            String loginId,
            final ResponseCallback<NormalResponse> callback) {

        BaseRequestBody body = ScanDoneRequest.builder()
                .login_id(loginId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().confirmScanLogin(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Same body as getAiHistory; the answer is typed as NormalResponse.
     */
    public static void getChatContent(
            Context ctx,
            String chatId,
            final ResponseCallback<NormalResponse> callback) {
        DorleLixHistoryContentRequest body = DorleLixHistoryContentRequest.builder()
                .chat_id(chatId)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getChatContent(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Bound counterpart of uploadLocalRecord: same body and endpoint, plus lifecycle binding to
     * ctx.
     */
    public static void uploadLocalRecordEntity(
            Context ctx,
            RecordCardEntity RecordCard,
            final ResponseCallback<LocalRecordResponse> callback) {

        BaseRequestBody body = LocalRecordRequestBody.builder()
                .build()
                .setData(RecordCard);

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadLocalRecord(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends an int array of message types as given and reads the answer as AiDetailResponse.
     */
    public static void getMessageByTypes(
            Context ctx,
            int[] types,
            final ResponseCallback<AiDetailResponse> callback) {
        BaseRequestBody body = MessageTypeRequest.builder()
                .types(types).build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getMessageByTypes(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches evaluation data for a record's summary and to-dos; the body is a ChatGptRequest with
     * only record_id set.
     */
    public static void getSummaryToDoEvaluate(Context ctx, String recordId, final ResponseCallback<SummaryToDoEvaluateResponse> callback) {
        ChatGptRequest request = ChatGptRequest.builder()
                .record_id(recordId)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getSummaryToDoEvaluate(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends market_id in a LogRequest to reportMarketLog.
     */
    public static void reportMarketLog(final Context context, String market_id, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = LogRequest.builder()
                .market_id(market_id)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().reportMarketLog(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }


    /**
     * Builds a share link request from the record id plus two sharing settings read from
     * SettingsCache at call time, so a change to either affects the next link without any reset.
     */
    public static void getShareUrl(
            Context ctx,
            String recordId,
            final ResponseCallback<GetShareUrlRespose> callback) {
        // Defaults apply when the settings were never written: 1 for the password setting and -1
        // for the expiration setting.
        int IFLY_SHARE_CONFIG_PASSWORD = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_PASSWORD", 1);
        int IFLY_SHARE_CONFIG_EXPIRATION_DATE = SettingsCache.getInstance().getInt("tws.iflytek.headset.IFLY_SHARE_CONFIG_EXPIRATION_DATE", -1);
        // Expiration goes into days and the password setting into none; with nothing stored, the
        // body carries days -1 and none 1.
        BaseRequestBody body = CloudShareRequest.builder()
                .record_id(recordId)
                .days(IFLY_SHARE_CONFIG_EXPIRATION_DATE)
                .none(IFLY_SHARE_CONFIG_PASSWORD)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getShareUrl(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends headset type, headset version and box version together, all passed through unchanged.
     */
    public static void checkBoxUpgrade(
            Context ctx,
            String headsetType,
            String headsetVersion,
            String boxVersion,
            final ResponseCallback<BoxUpgradeResponse> callback) {
        BaseRequestBody body = BoxUpgradeRequest.builder()
                .headset_type(headsetType)
                .headset_version(headsetVersion)
                .box_version(boxVersion)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().checkBoxUpgrade(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a log code id and drops the answer: the caller has no callback, and both handlers
     * inside are empty.
     */
    public static void uploadLogCode(Context ctx, String codeId) {
        BaseRequestBody body = LogUploadRequest.builder().id(codeId).build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        // The empty onSuccess and onFailure overrides replace ResponseCallback2's own versions
        // without calling super, so the base class does not handle the result either.
        HttpServiceFactoryLongTimeout.getInstance().uploadLogCode(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(new ResponseCallback2<NormalResponse>(ctx, false) {
                    @Override
                    public void onSuccess(NormalResponse response) {

                    }

                    @Override
                    public void onFailure(Throwable e, String msg, String errorCode) {
                    }
                });
    }


    /**
     * Empty-body fetch of LiveStreamResponse.
     */
    public static void getLiveStream(
            Context ctx,
            final ResponseCallback<LiveStreamResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getLiveStream(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * One of three device calls that take the same caller-built DeviceAuthRequestBody and yield
     * DeviceAuthResultResponse; authorizeDevice, verifyDeviceAuth and bindDevice differ only in
     * endpoint.
     */
    public static void authorizeDevice(
            Context ctx,
            DeviceAuthRequestBody body,
            final ResponseCallback<DeviceAuthResultResponse> callback) {

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().authorizeDevice(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches one page of messages for timestamp; queryMessagePage drives it, passing an empty
     * string first and then the message_time of each full page's last item.
     */
    public static void getMessageList(Context ctx, String timestamp,
                                      final ResponseCallback<MessageListResponse> callback) {
        BaseRequestBody body = MessageListRequest.builder().message_time(timestamp).build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getMessageList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a rating for a record's summary (type, result, reason codes and free text) and yields
     * SummaryToDoResponse.
     */
    public static void submitSummaryFeedback(Context ctx, String recordId, int type, int result, List<Integer> reasons, String desc,
                                             final ResponseCallback<SummaryToDoResponse> callback) {
        BaseRequestBody body = ChatSummaryRequest.builder()
                .record_id(recordId)
                .type(type)
                .result(result)
                .reasons(reasons)
                .desc(desc)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().submitSummaryFeedback(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch whose answer is typed only as NormalResponse.
     */
    public static void getSpaceConfig(Context ctx, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getSpaceConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Replaces the summary text of a cloud record and yields CloudSyncResponse, like the other
     * record edits here.
     */
    public static void updateSummary(Context ctx, String recordId, String text, final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = SummaryUpdateRequest.builder()
                .record_id(recordId)
                .summary(text)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateSummary(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends the full ordered CategorySortEntity list as info_list; the order is taken from the
     * list as given.
     */
    public static void sortCategories(Context ctx, List<CategorySortEntity> list, final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = CategorySortRequest.builder()
                .info_list(list)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().sortCategories(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Submits offline processing of a cloud record with language, business, role count and
     * entrance; the role_counts parameter feeds role_count.
     */
    public static void submitCloudOffline(Context ctx, String record_id, String language, String business, int role_counts, int entrance,
                                          final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = CloudOfflineRequest.builder()
                .record_id(record_id)
                .business(business)
                .language(language)
                .role_count(role_counts)
                .entrance(entrance)
                .build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().submitCloudOffline(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of CloudSyncInfoResponse.
     */
    public static void getCloudSyncInfo(Context ctx, final ResponseCallback<CloudSyncInfoResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudSyncInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of ClientResponse.
     */
    public static void getClientInfo(
            Context ctx,
            final ResponseCallback<ClientResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getClientInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Requests offline recognition for an uploaded file by ossId, with language, role count and
     * entrance; getOfflineAsrState queries by the same ossId and language.
     */
    public static void applyOfflineAsr(Context context, String ossId, String language, int roleCount, int entrance,
                                       final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = OfflineAsrApplyRequest.builder()
                .oss_id(ossId)
                .language(language)
                .role_count(roleCount)
                .entrance(entrance)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().applyOfflineAsr(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Posts task completion data through RetrofitClient rather than the service factories, with a
     * digest computed over the exact body text. The callback is a raw Observer of ResponseBody, so
     * parsing the answer is up to the caller, and nothing binds it to a lifecycle.
     */
    public static void reportTaskCompletion(TaskCompletionBatchRequest request, Observer<ResponseBody> callback) {
        String requestBodyJson = request.getRequestJson(0);

        // The time is formatted once, before the digest, and reused as the time argument, so the
        // digest and the sent time always agree.
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        // 签名为 MD5(请求体 + ":" + 时间)
        String digest = StringUtils.MD5(requestBodyJson + ":" + time);

        // The sent body is made from the same requestBodyJson string that was hashed, which keeps
        // the bytes on the wire and the digest in step.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyJson);
        String clientType = DeviceInfo.getInstance().getClientType();

        // The digest comes before the time in uploadTaskCompletion's arguments, whereas the
        // factory calls take only body, time and client type.
        RetrofitClient.getInstance().uploadTaskCompletion(requestBody, digest, time, clientType)
                .subscribe(callback);
    }

    /**
     * Sends the token in a ClientLogOutRequest; nothing local is cleared here.
     */
    public static void logout(Context context, String token, ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = ClientLogOutRequest.builder().token(token).build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().logout(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }


    /**
     * Queries the recognition state for ossId and language and delivers OfflineAsrStateResponse.
     */
    public static void getOfflineAsrState(Context context, String ossId, String language,
                                          final ResponseCallback<OfflineAsrStateResponse> callback) {
        BaseRequestBody body = OfflineAsrStateRequest.builder()
                .oss_id(ossId)
                .language(language)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getOfflineAsrState(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Same digest scheme as reportTaskCompletion, posted to uploadEvents.
     */
    public static void reportTaskMonitorEvents(TaskMonitorEventsRequest request, Observer<ResponseBody> callback) {
        String requestBodyJson = request.getRequestJson(0);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        // For example, a body text B and a time T give the MD5 of B, a colon and T joined into one
        // string; changing the body after this line would leave a digest that no longer matches.
        String digest = StringUtils.MD5(requestBodyJson + ":" + time);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestBodyJson);
        String clientType = DeviceInfo.getInstance().getClientType();

        RetrofitClient.getInstance().uploadEvents(requestBody, digest, time, clientType)
                .subscribe(callback);
    }

    /**
     * Sends an order id and a type for a cloud purchase; checkCloudPay uses the same
     * CloudBuyRequest without the type.
     */
    public static void buyCloud(Context ctx, String orderId, int type,
                                final ResponseCallback<CloudOrderBuyResponse> callback) {
        BaseRequestBody body = CloudBuyRequest.builder().orderId(orderId).type(type).build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().buyCloud(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Asks for upload permission for a recorded file with app record id, name, size, duration and
     * the opus value; applyOfflineFilePermissionNoOpus sends the same fields without opus to
     * another endpoint.
     */
    public static void applyOfflineFilePermission(
            Context context,
            String recordId,
            String fileName,
            long fileSize,
            long duration,
            int isNeedOpus,
            final ResponseCallback<OfflineFilePermissionApplyResponse> callback) {
        BaseRequestBody body = OfflineFilePermissionApplyRequest.builder()
                .app_record_id(recordId)
                .file_size(fileSize)
                .file_name(fileName)
                .duration(duration)
                .opus(isNeedOpus)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().applyOfflineFilePermission(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    public static void deleteTodo(Context ctx, String recordId, String todoId,
                                  String subId, final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = TodoDeleteRequest.builder()
                .record_id(recordId)
                .todo_id(todoId)
                .sub_id(subId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteTodo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of CloudBuyDetailResponse.
     */
    public static void getCloudBuyDetail(Context ctx, final ResponseCallback<CloudBuyDetailResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudBuyDetail(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends offline role separation data: ossId, language, role count and sentence list through
     * the builder, with recordType set afterwards.
     */
    public static void submitOfflineRoleSeparation(Context context, String ossId,
                                                   String language, int roleCount, int recordType,
                                                   List<OfflineSepRoleRequest.SentencesDTO> sentences,
                                                   final ResponseCallback<NormalResponse> callback) {
        // setRecordType is applied to the built object and its result, typed as BaseRequestBody,
        // is what gets serialized; record type is not a builder field here.
        BaseRequestBody body = OfflineSepRoleRequest.builder().ossId(ossId).language(language)
                .roleCount(roleCount).sentences(sentences).build().setRecordType(recordType);
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().submitOfflineRoleSeparation(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    public static void updateTodoDone(Context ctx, String recordId, String todoId, String subId, boolean check,
                                      final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = TodoDoneRequest.builder()
                .record_id(recordId)
                .todo_id(todoId)
                .sub_id(subId)
                .check(check)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateTodoDone(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    public static void uploadCloudRecord(
            Context ctx,
            RecordCardEntity RecordCard,
            final ResponseCallback<CloudSyncResponse> callback) {
        // The fixed 0 is the state argument that uploadCloudRecordState takes from its caller;
        // this method always sends 0, and to the uploadCloudRecord endpoint.
        BaseRequestBody body = CloudSyncRequest.builder().build().setData(RecordCard, 0);
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadCloudRecord(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a list of Bluetooth strings in OtherInfoRequest's bluetooth field.
     */
    public static void uploadBluetoothInfo(Context context, List<String> list,
                                           final ResponseCallback<NormalResponse> callback) {
        OtherInfoRequest request = OtherInfoRequest.builder()
                .bluetooth(list)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadBluetoothInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    public static void sortTodos(
            Context ctx,
            String recordId,
            String todoId,
            List<TodoEntity> subList,
            final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = TodoSortRequest.builder()
                .record_id(recordId)
                .todo_id(todoId)
                .sub_list(subList)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().sortTodos(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends both a single record id and a list of ids in one CloudDetailRequest; the answer is
     * typed as NormalResponse.
     */
    public static void getCloudDetails(
            Context ctx,
            String recordId,
            List<String> list,
            final ResponseCallback<NormalResponse> callback) {
        CloudDetailRequest request = CloudDetailRequest.builder()
                .record_id(recordId)
                .record_ids(list)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudDetails(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends jiguangId in PlatformRequest's jiguang field.
     */
    public static void reportJiguangId(Context context, String jiguangId,
                                       final ResponseCallback<NormalResponse> callback) {
        PlatformRequest request = PlatformRequest.builder()
                .jiguang(jiguangId)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().reportJiguangId(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Changes a to-do's text and sends origin alongside it.
     */
    public static void updateTodo(Context ctx, String recordId, String todoId, String text, String origin,
                                  final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = TodoUpdateRequest.builder()
                .record_id(recordId)
                .todo_id(todoId)
                .text(text)
                .origin(origin)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateTodo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Fetches one page of cloud changes for timestamp, with pageTag and pageSize for paging; the
     * caller keeps the paging state.
     */
    public static void getCloudChangeList(
            Context ctx,
            long timestamp,
            String pageTag,
            int pageSize,
            final ResponseCallback<CloudChangeListResponse> callback) {
        CloudChangeListRequest request = CloudChangeListRequest.builder()
                .timestamp(timestamp)
                .page_size(pageSize)
                .page_tag(pageTag)
                .build();
        String json = request.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudChangeList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a caller-built UserLoginRequestBodey and yields BaseBean; loginAccount sends the same
     * body class to its own endpoint and yields LoginResponse.
     */
    public static void login(Context ctx, UserLoginRequestBodey body, final ResponseCallback<BaseBean> callback) {
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().login(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    //获取云空间单条信息
    public static void getCloudRecordDetail(
            Context ctx,
            String recordId,
            final ResponseCallback<CloudDetailResponse> callback) {
        // Same body and endpoint as getCloudDetail, but bound to ctx.
        BaseRequestBody body = CloudDetailRequest.builder()
                .record_id(recordId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudDetail(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 账号注销
     */
    public static void logoff(Context ctx, String verCode, final ResponseCallback<BaseBean> callback) {
        // Builds a LoginOffRequestBodey from verCode and sends it to logoff; deleteAccount builds
        // the same body and sends it to deleteAccount.
        LoginOffRequestBodey body = new LoginOffRequestBodey(verCode);
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().logoff(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends one translation feedback entry, copied into the body by setData after build();
     * submitTranslationFeedbackDefault calls this with a callback that overrides nothing.
     */
    public static void submitTranslationFeedback(
            Context context,
            TranslationFeedbackEntity translationFeedback,
            final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = TranslationFeedbackRequestBody.builder()
                .build()
                .setData(translationFeedback);

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().submitTranslationFeedback(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Uses the same CloudDetailRequest as getCloudDetail but posts to getCloudContentUpdate and
     * yields CloudContentUpdateResponse.
     */
    public static void getCloudContentUpdate(
            Context ctx,
            String recordId,
            final ResponseCallback<CloudContentUpdateResponse> callback) {
        BaseRequestBody body = CloudDetailRequest.builder()
                .record_id(recordId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudContentUpdate(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Same body as authorizeDevice, sent to verifyDeviceAuth.
     */
    public static void verifyDeviceAuth(
            Context ctx,
            DeviceAuthRequestBody body,
            final ResponseCallback<DeviceAuthResultResponse> callback) {

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().verifyDeviceAuth(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * No opus value is set on the builder, and the body goes to applyOfflineFilePermissionNoOpus
     * instead of applyOfflineFilePermission.
     */
    public static void applyOfflineFilePermissionNoOpus(
            Context context,
            String recordId,
            String fileName,
            long fileSize,
            long duration,
            final ResponseCallback<OfflineFilePermissionApplyResponse> callback) {
        BaseRequestBody body = OfflineFilePermissionApplyRequest.builder()
                .app_record_id(recordId)
                .file_size(fileSize)
                .file_name(fileName)
                .duration(duration)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().applyOfflineFilePermissionNoOpus(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Creates an order for priceId within groupId and delivers CloudOrderCreateResponse.
     */
    public static void createCloudOrder(
            Context ctx,
            String groupId,
            String priceId,
            final ResponseCallback<CloudOrderCreateResponse> callback) {

        BaseRequestBody body = CloudOrderCreateRequest.builder()
                .groupId(groupId)
                .priceId(priceId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().createCloudOrder(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Same body as authorizeDevice, sent to bindDevice.
     */
    public static void bindDevice(
            Context ctx,
            DeviceAuthRequestBody body,
            final ResponseCallback<DeviceAuthResultResponse> callback) {

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().bindDevice(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * fileName goes through the builder and the record's fields through setData after build(),
     * forming the request for a translation file upload slot.
     */
    public static void applyTranslationUploadPermission(
            Context context,
            RecordCardEntity RecordCard,
            String fileName,
            final ResponseCallback<UpLoadFilePermissionResponse> callback) {
        BaseRequestBody body = TranslationUploadFilePermissionRequestBody.builder()
                .fileName(fileName)
                .build()
                .setData(RecordCard);

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().applyTranslationUploadPermission(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * Checks the payment state of orderId with a CloudBuyRequest that has no type set.
     */
    public static void checkCloudPay(
            Context ctx,
            String orderId,
            final ResponseCallback<CloudPayCheckResponse> callback) {
        BaseRequestBody body = CloudBuyRequest.builder().orderId(orderId).build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().checkCloudPay(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 获取收藏音乐列表
     */
    public static void getCollectMusicList(Context ctx, String lastId,
                                           final ResponseCallback<MusicCollectListResponse> callback) {
        // Pages the music collection by lastId with a fixed page size of 100, which callers cannot
        // change.
        GetCollectMusicListRequestBody body = GetCollectMusicListRequestBody.builder()
                .lastid(lastId)
                .page_size(100)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCollectMusicList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Builds the body from one record and a collection of feedback entries via setData; any
     * Collection is accepted, not only a List.
     */
    public static void uploadTranslationFile(
            Context ctx,
            RecordCardEntity entity,
            Collection<TranslationFeedbackEntity> entities,
            final ResponseCallback<NormalResponse> callback) {
        BaseRequestBody body = TranslationUploadFileRequestBody.builder()
                .build()
                .setData(entity, entities);

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadTranslationFile(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Updates the role count of a record, sending both the cloud record id and the app record id
     * with the caller's update time.
     */
    public static void updateSeparation(
            Context ctx, String recordId, String appRecId,
            int roleSize, long updateTime,
            final ResponseCallback<CloudSyncResponse> callback) {
        BaseRequestBody body = UpdateSeparationRequest.builder()
                .record_id(recordId)
                .update_time(updateTime)
                .app_record_id(appRecId)
                .role_size(roleSize)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateSeparation(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 获取音乐市场音乐
     */
    public static void getMusicList(Context ctx, String category, long createTime,
                                    final ResponseCallback<GetMusicListResponse> callback) {
        // Fetches music in a category, paged by createTime with a fixed page size of 100 as in
        // getCollectMusicList.
        GetMusicListRequestBody body = GetMusicListRequestBody.builder()
                .category(category)
                .createtime(createTime)
                .page_size(100)
                .build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getMusicList(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Reports a translation upload for recordId to translationUploadCallback.
     */
    public static void translationUploadCallback(
            Context context,
            String recordId,
            final ResponseCallback<NormalResponse> callback) {
        TranslationUploadFileCallbackRequestBody body = TranslationUploadFileCallbackRequestBody.builder()
                .recordId(recordId)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().translationUploadCallback(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    public static void applyCloudSpace(
            Context context,
            long duration,
            String fileName,
            int record_type,
            int needOpus,
            final ResponseCallback<CloudSpaceApplyResponse> callback) {
        // duration, file name and the opus value go through the builder, while record_type is set
        // afterwards through setRecord_type on the built object.
        BaseRequestBody body = CloudSpaceApplyRequest.builder()
                .duration(duration)
                .file_name(fileName)
                .opus(needOpus)
                .build()
                .setRecord_type(record_type);
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().applyCloudSpace(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(callback);
    }

    /**
     * 获取用户信息
     */
    public static void getUserInfo(Context ctx, final ResponseCallback<UserInfoResponse> callback) {
        // Empty-body fetch of UserInfoResponse.
        BaseRequestBody body = NomalRequestBody.builder().build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getUserInfo(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 翻译
     *
     * @param requestBody requestBody
     * @param callback    callback
     */
    public static void translateRaw(
            RequestBody requestBody,
            final ResponseCallback<TranslateResponse> callback) {

        // Unlike translate, the caller supplies the finished RequestBody, the callback is
        // subscribed directly as the Observer, no Disposable is returned, and there is no
        // lifecycle binding.
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryTrusted.getInstance().translate(requestBody, time, clientType)
                .subscribe(callback);
    }

    /**
     * Empty-body fetch of CloudSpaceStatuResponse.
     */
    public static void getCloudSpaceStatus(Context ctx, final ResponseCallback<CloudSpaceStatuResponse> callback) {
        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getCloudSpaceStatus(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 账号登录
     */
    public static void loginAccount(
            Context ctx,
            UserLoginRequestBodey body,
            final ResponseCallback<LoginResponse> callback) {
        // Same body class as login, with LoginResponse as the answer.
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().loginAccount(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Refreshes the cached TTS token and its expiry value in SettingsCache, handling the answer
     * itself with no callback to the caller.
     */
    public static void refreshAliyunTtsToken(final Context context) {
        // The stored value is read as a long and compared with the current time in milliseconds;
        // on success it is overwritten with the answer's expire value.
        long previousUpdateTime = SettingsCache.getInstance().getLong("tws.iflytek.headset.IFLY_ALIYUN_TTS_TOKEN_TIME");
        long currentTimeMillis = System.currentTimeMillis();
        // 距离过期超过5小时则不刷新token
        if (previousUpdateTime > 18000000L + currentTimeMillis) {
            // For example, a stored value of now plus 6 hours (21,600,000 ms) exceeds now plus
            // 18,000,000 ms, so this returns; a stored value of now plus 4 hours lets the request
            // go ahead.
            return;
        }

        BaseRequestBody body = NomalRequestBody.builder().build();
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The same currentTimeMillis read for the check formats the timestamp, so both use one
        // instant.
        String time = DateUtil.formatMillis(currentTimeMillis, "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().getAliyunTtsToken(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(context))
                .subscribe(new ResponseCallback<AliTTSTokenResponse>() {
                    @Override
                    public void onSuccess(AliTTSTokenResponse response) {
                        // A null answer leaves both cached values unchanged, so the next call
                        // checks the old expiry again.
                        if (null == response) {
                            return;
                        }
                        // Expiry and token come from the same answer and are written one after the
                        // other.
                        SettingsCache.getInstance().putLong("tws.iflytek.headset.IFLY_ALIYUN_TTS_TOKEN_TIME", response.getExpire());
                        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_ALIYUN_TTS_TOKEN", response.getToken());
                    }
                });
    }

    /**
     * 同步状态到云空间
     */
    public static void uploadCloudRecordState(
            Context ctx,
            RecordCardEntity RecordCard,
            int state,
            final ResponseCallback<CloudSyncResponse> callback) {
        // Sends a record with the caller's state through the same CloudSyncRequest.setData that
        // uploadCloudRecord uses with 0, but to uploadCloudRecordState.
        BaseRequestBody body = CloudSyncRequest.builder()
                .build()
                .setData(RecordCard, state);

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().uploadCloudRecordState(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 账号注销
     */
    public static void deleteAccount(Context ctx, String verCode, final ResponseCallback<BaseBean> callback) {
        // Same LoginOffRequestBodey as logoff, sent to deleteAccount.
        LoginOffRequestBodey body = new LoginOffRequestBodey(verCode);
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().deleteAccount(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 更新开关信息
     */
    public static void updateAiConfig(Context ctx, HashMap<String, String> configs,
                                      final ResponseCallback<NormalResponse> callback) {
        // Sends a string-to-string map of switches as params, passed as given.
        UpdateAiConfigRequestBody body = UpdateAiConfigRequestBody.builder().params(configs).build();
        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateAiConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    public static void updateLocation(
            Context ctx,
            String recordId,
            String location,
            final ResponseCallback<CloudSyncResponse> callback) {
        // Sets the address of a cloud record; location goes into the address field.
        BaseRequestBody body = UpdateLocationRequest.builder()
                .record_id(recordId)
                .address(location)
                .build();

        String json = body.getRequestJson(0);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().updateLocation(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Sends a LoginOutRequestBody built from the web value to logoutWeb.
     */
    public static void logoutWeb(Context ctx, int web, final ResponseCallback<BaseBean> callback) {
        LoginOutRequestBody body = new LoginOutRequestBody(web);
        String json = body.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();

        HttpServiceFactoryLongTimeout.getInstance().logoutWeb(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * 修改开关设置
     */
    public static void updateSwitchConfigs(Context ctx, HashMap<String, Integer> configMap, final ResponseCallback<NormalResponse> callback) {
        // Sends eight switches in one updateConfig call. Each value is looked up in configMap by a
        // SettingsCache key string and recorded under its ConfigType, so the map's keys must be
        // exactly those strings; a differently spelled key is not found by get.
        ConfigRequest configRequest = new ConfigRequest();
        // The keys mix two spellings, with and without a dot before IFLY, matching the strings
        // syncBizConfig writes where the two overlap; copy them exactly when adding a switch.
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headsetIFLY_CLOUD_AUTO_UPLOAD"), ConfigRequest.ConfigType.AUTO_BACKUP);
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW"), ConfigRequest.ConfigType.SHOW_ADDRESS);
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headsetIFLY_CALL_RECORD_AUTO_MSC"), ConfigRequest.ConfigType.REAL_TRANSFER);
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headset.IFLY_ROLE_AUTO_ON"), ConfigRequest.ConfigType.AUTO_DISTINGUISH);
        // IFLY_START_APP_AUTO_RECORD is read here but not written by syncBizConfig, so the caller
        // has to supply it from elsewhere.
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headset.IFLY_START_APP_AUTO_RECORD"), ConfigRequest.ConfigType.AUTO_RECORD);
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headset.IFLY_TRANS_SPEAKER"), ConfigRequest.ConfigType.TRANS_SPEAKER);
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headset.IFLY_VOICE_SPEAKER"), ConfigRequest.ConfigType.VOICE_SPEAKER);
        configRequest.updateOneConfig(configMap.get("tws.iflytek.headset.IFLY_TTS_TIPS"), ConfigRequest.ConfigType.TTS_TIPS);
        String json = configRequest.getRequestJson(0);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        String time = DateUtil.formatMillis(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String clientType = DeviceInfo.getInstance().getClientType();
        HttpServiceFactoryLongTimeout.getInstance().updateConfig(requestBody, time, clientType)
                .compose(RxLifecycleUtil.lifecycleTransformer(ctx))
                .subscribe(callback);
    }

    /**
     * Collects messages across pages by calling getMessageList and, when a page is full, calling
     * itself with the last message's time. msgGroups is shared by every level of this recursion
     * and grows in place, and callback is invoked once, at the level where paging stops.
     */
    public static void queryMessagePage(Context context, String timestamp, List<MessageEntity> msgGroups, ResponseCallback<List<MessageEntity>> callback) {
        // Each level builds a new ResponseCallback2 on the same context, so a run of full pages
        // makes one request and one callback object per page.
        getMessageList(context, timestamp, new ResponseCallback2<MessageListResponse>(context, false) {
            @Override
            public void onSuccess(MessageListResponse messageListResponse) {
                if (messageListResponse != null) {
                    List<MessageEntity> messageEntity = messageListResponse.getMessage_list();
                    if (messageEntity != null) {
                        // Pages are appended in arrival order, so msgGroups holds the first page's
                        // items first.
                        msgGroups.addAll(messageEntity);
                        // The test is on the size of this page, not on the running total in
                        // msgGroups. Another page is requested only when this page holds exactly
                        // 100. For example, a first page of 100 fetches again. A second page of 40
                        // then ends paging, and all 140 are delivered. A first page of 60 is
                        // delivered at once.
                        if (messageEntity.size() == 100) {
                            // The next timestamp is the last item's message_time turned into a
                            // string by concatenation with an empty string.
                            queryMessagePage(context, ""
                                    + messageEntity.get(messageEntity.size() - 1).getMessage_time(), msgGroups, callback);
                        } else {
                            if (callback != null) {
                                callback.onSuccess(msgGroups);
                            }
                        }
                        // This return keeps the fallback below from calling the callback a second
                        // time once a page has been handled.
                        return;
                    }
                }
                // Reached when the answer or its list is null: whatever earlier pages gathered is
                // delivered, and an empty collection becomes null, so callers see null rather than
                // an empty list for no messages.
                if (callback != null) {
                    if (msgGroups != null && !msgGroups.isEmpty()) {
                        callback.onSuccess(msgGroups);
                    } else {
                        callback.onSuccess(null);
                    }
                }
            }

            // A failure is delivered through onSuccess with the pages gathered so far, or null if
            // none, so it reaches the caller the same way as an empty result; queryAllMessages
            // then caches nothing for null.
            @Override
            public void onFailure(Throwable e, String msg, String errorCode) {
                if (callback != null) {
                    if (msgGroups != null && !msgGroups.isEmpty()) {
                        callback.onSuccess(msgGroups);
                    } else {
                        callback.onSuccess(null);
                    }
                }
            }
        });
    }

    /**
     * Submits translation feedback when the caller needs no result.
     */
    public static void submitTranslationFeedbackDefault(
            Context context,
            TranslationFeedbackEntity translationFeedback) {
        // The anonymous ResponseCallback2 overrides nothing, so results get only the base class
        // handling; the given context serves both this observer and the lifecycle binding inside
        // submitTranslationFeedback.
        submitTranslationFeedback(context, translationFeedback, new ResponseCallback2<NormalResponse>(context, false) {
        });
    }

}
