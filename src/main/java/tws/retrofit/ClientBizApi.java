package tws.retrofit;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import dorlelix.DorleLixHistoryListResponse;
import dorlelix.DorleLixRecentRemarkResponse;
import export.ExportFileInfo;
import export.ExportResultResponse;
import tws.iflytek.headset.detail.ai.SummaryToDoEvaluateResponse;
import tws.iflytek.headset.detail.ai.SummaryToDoResponse;
import tws.iflytek.ui.selratia.entity.AiConfigListResponseBody;
import tws.retrofit.bean.requestbody.CompleteRoleStatusResponse;
import tws.retrofit.bean.requestbody.DistinguishesRoleResponse;
import tws.retrofit.bean.responsebody.AIAssistantMessageUploadResponse;
import tws.retrofit.bean.responsebody.AIEvaluateConfResponse;
import tws.retrofit.bean.responsebody.AIHistoryResponse;
import tws.retrofit.bean.responsebody.AddMusicCollectResponse;
import tws.retrofit.bean.responsebody.AiDetailResponse;
import tws.retrofit.bean.responsebody.AliTTSTokenResponse;
import tws.retrofit.bean.responsebody.BaseBean;
import tws.retrofit.bean.responsebody.BizConfigResultResponse;
import tws.retrofit.bean.responsebody.ClientConfigResponse;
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
import tws.retrofit.bean.responsebody.TtsSpeedResponse;
import tws.retrofit.bean.responsebody.UpLoadFilePermissionResponse;
import tws.retrofit.bean.responsebody.UserInfoResponse;
import tws.retrofit.bean.responsebody.UserPurposeResponse;
import tws.retrofit.bean.responsebody.VerifyCodeImageResponse;
import tws.retrofit.bean.responsebody.VoiceCloneStringListResponse;
import tws.retrofit.bean.responsebody.VoicePrintEntity;
import tws.retrofit.bean.responsebody.VoiceTtsConfigResponse;
import tws.retrofit.bean.responsebody.BaseResponse;

/**
 * The client business service: every call posts the JSON envelope to clientBizServiceUrl() + its own name,
 * with the time (t) and client type (aid) as query values, and reads a BaseResponse envelope back.
 */
public interface ClientBizApi {
    /**
     * Worked example: with t "T" and aid "A", Retrofit posts the caller's body to the base URL
     * plus addMusicCollect?&v=1.0&t=T&aid=A, keeping the fixed v=1.0 and appending the two query
     * values in parameter order; a null t or aid is left out of the query.
     */
    @POST("addMusicCollect?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AddMusicCollectResponse>> addMusicCollect(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * The path string, not the method name, picks the endpoint, so renaming applyCloudSpace in
     * Java leaves the request unchanged; the reply data is a CloudSpaceApplyResponse.
     */
    @POST("applyCloudSpace?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSpaceApplyResponse>> applyCloudSpace(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is read as NormalResponse, the type that many calls in this interface share, so
     * their handling can be reused.
     */
    @POST("applyOfflineAsr?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> applyOfflineAsr(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Same OfflineFilePermissionApplyResponse as applyOfflineFilePermissionNoOpus; only the path
     * differs between the two.
     */
    @POST("applyOfflineFilePermission?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<OfflineFilePermissionApplyResponse>> applyOfflineFilePermission(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Differs from applyOfflineFilePermission only in its path, so the same reply handling serves
     * both.
     */
    @POST("applyOfflineFilePermissionNoOpus?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<OfflineFilePermissionApplyResponse>> applyOfflineFilePermissionNoOpus(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * The reply is parsed as ImgFilePermissionApplyResponse, a type no other call in this
     * interface uses.
     */
    @POST("applyRecordImgPermission?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ImgFilePermissionApplyResponse>> applyRecordImgPermission(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares UpLoadFilePermissionResponse with applyUploadFilePermission, so one parser handles
     * both replies.
     */
    @POST("applyTranslationUploadPermission?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UpLoadFilePermissionResponse>> applyTranslationUploadPermission(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reads the same UpLoadFilePermissionResponse as applyTranslationUploadPermission; only the
     * path differs.
     */
    @POST("applyUploadFilePermission?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UpLoadFilePermissionResponse>> applyUploadFilePermission(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * One of three calls, with bindDevice and verifyDeviceAuth, whose reply data is a
     * DeviceAuthResultResponse.
     */
    @POST("authorizeDevice?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DeviceAuthResultResponse>> authorizeDevice(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Same request form and reply type as authorizeDevice and verifyDeviceAuth; only the path
     * differs.
     */
    @POST("bindDevice?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DeviceAuthResultResponse>> bindDevice(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudOrderBuyResponse, a different type from the CloudOrderCreateResponse
     * that createCloudOrder reads.
     */
    @POST("buyCloud?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudOrderBuyResponse>> buyCloud(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Answers with AddMusicCollectResponse, the same type as addMusicCollect, so one handler can
     * process both.
     */
    @POST("cancelMusicCollect?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AddMusicCollectResponse>> cancelMusicCollect(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse, like deleteTodo, sortTodos and the update calls further
     * down.
     */
    @POST("changeRecordCategory?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> changeRecordCategory(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is parsed as BoxUpgradeResponse; as with every call here, nothing is sent until
     * the Observable is subscribed.
     */
    @POST("checkBoxUpgrade?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BoxUpgradeResponse>> checkBoxUpgrade(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Each subscription to the returned Observable sends a fresh request, so subscribing twice
     * posts twice; reply data is a CloudPayCheckResponse.
     */
    @POST("checkCloudPay?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudPayCheckResponse>> checkCloudPay(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Answers with NormalResponse, as does deleteRecycleBinRecord.
     */
    @POST("clearRecycleBinRecord?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> clearRecycleBinRecord(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * The reply type CompleteRoleStatusResponse is imported from the requestbody package, unlike
     * most reply types in this interface.
     */
    @POST("completeRoleStatus?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CompleteRoleStatusResponse>> completeRoleStatus(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, the same type that scanLoginDone reads.
     */
    @POST("confirmScanLogin?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> confirmScanLogin(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudOrderCreateResponse, separate from the CloudOrderBuyResponse of
     * buyCloud.
     */
    @POST("createCloudOrder?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudOrderCreateResponse>> createCloudOrder(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * The reply's data is parsed straight into a VoicePrintEntity rather than into a type named as
     * a response.
     */
    @POST("createVoicePrint?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<VoicePrintEntity>> createVoicePrint(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean, the type that login, logoff and updateUserInfo also read.
     */
    @POST("deleteAccount?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> deleteAccount(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse; renameCategory, by contrast, returns a CategoryEntity.
     */
    @POST("deleteCategory?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> deleteCategory(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * One of three calls, with getHotWords and updateHotWords, that answer with HotWordResponse.
     */
    @POST("deleteHotWords?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<HotWordResponse>> deleteHotWords(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse; getVoiceCloneList is the only call that reads
     * VoiceCloneStringListResponse.
     */
    @POST("deleteVoiceClone?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> deleteVoiceClone(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Network or parsing failures reach the subscriber's onError; an error code carried inside the
     * BaseResponse envelope arrives as a normal item instead.
     */
    @POST("deleteRecords?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> deleteRecords(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Same NormalResponse reply as clearRecycleBinRecord; the two differ only in path.
     */
    @POST("deleteRecycleBinRecord?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> deleteRecycleBinRecord(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a CloudSyncResponse, like updateTodo, updateTodoDone and sortTodos.
     */
    @POST("deleteTodo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> deleteTodo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, while createVoicePrint returns a VoicePrintEntity.
     */
    @POST("deleteVoicePrint?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> deleteVoicePrint(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a DistinguishesRoleResponse, imported from the requestbody package like the
     * type of completeRoleStatus.
     */
    @POST("distinguishRoles?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DistinguishesRoleResponse>> distinguishRoles(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse; an HTTP status outside the 2xx range is delivered as an error
     * rather than as a BaseResponse.
     */
    @POST("exchangeCode?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> exchangeCode(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an AiConfigListResponseBody from the selratia entity package; updateAiConfig
     * answers with NormalResponse instead.
     */
    @POST("getAiConfigList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AiConfigListResponseBody>> getAiConfigList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is parsed as an AIHistoryResponse, used by no other call here.
     */
    @POST("getAiHistory?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AIHistoryResponse>> getAiHistory(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares AiDetailResponse with getMessageByTypes, so both replies can go through one handler.
     */
    @POST("getAiStatus?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AiDetailResponse>> getAiStatus(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an AliTTSTokenResponse; the body is whatever JSON the caller put in the
     * RequestBody.
     */
    @POST("getAliyunTtsToken?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AliTTSTokenResponse>> getAliyunTtsToken(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BizConfigResultResponse, while getClientConfig, getEngineConfig and
     * getTransferConfig each read their own type.
     */
    @POST("getBizConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BizConfigResultResponse>> getBizConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse; the Accept header asks the server for JSON.
     */
    @POST("getChatContent?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> getChatContent(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a ClientResponse, a different type from the ClientConfigResponse of
     * getClientConfig.
     */
    @POST("getClientInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ClientResponse>> getClientInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a ClientConfigResponse; the Content-Type header here is what Retrofit sends in
     * place of the body's own media type.
     */
    @POST("getClientConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ClientConfigResponse>> getClientConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudBuyDetailResponse.
     */
    @POST("getCloudBuyDetail?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudBuyDetailResponse>> getCloudBuyDetail(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudChangeListResponse.
     */
    @POST("getCloudChangeList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudChangeListResponse>> getCloudChangeList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudContentUpdateResponse.
     */
    @POST("getCloudContentUpdate?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudContentUpdateResponse>> getCloudContentUpdate(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudDetailResponse; getCloudDetails, one letter longer, posts to another
     * path and reads NormalResponse.
     */
    @POST("getCloudDetail?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudDetailResponse>> getCloudDetail(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Not the same endpoint as getCloudDetail: the path ends in s and the reply is a
     * NormalResponse.
     */
    @POST("getCloudDetails?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> getCloudDetails(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSpaceStatuResponse.
     */
    @POST("getCloudSpaceStatus?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSpaceStatuResponse>> getCloudSpaceStatus(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncInfoResponse, a separate type from the CloudSyncResponse of the
     * update calls.
     */
    @POST("getCloudSyncInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncInfoResponse>> getCloudSyncInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a MusicCollectListResponse, while getMusicList reads GetMusicListResponse.
     */
    @POST("getCollectMusicList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MusicCollectListResponse>> getCollectMusicList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a DorleLixHistoryListResponse from the dorlelix package.
     */
    @POST("getDorleLixHistoryList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DorleLixHistoryListResponse>> getDorleLixHistoryList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a DorleLixRecentRemarkResponse from the dorlelix package.
     */
    @POST("getDorleLixRecentRemark?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DorleLixRecentRemarkResponse>> getDorleLixRecentRemark(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an EngineConfigResponse.
     */
    @POST("getEngineConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<EngineConfigResponse>> getEngineConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an AIEvaluateConfResponse.
     */
    @POST("getEvaluateConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AIEvaluateConfResponse>> getEvaluateConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a FeedbackResponse, while submitFeedbackV2 answers with NormalResponse.
     */
    @POST("getFeedbackList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<FeedbackResponse>> getFeedbackList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a HeadsetActivationInfoResponse.
     */
    @POST("getHeadsetActivationInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<HeadsetActivationInfoResponse>> getHeadsetActivationInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares HotWordResponse with deleteHotWords and updateHotWords.
     */
    @POST("getHotWords?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<HotWordResponse>> getHotWords(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    @POST("getIpLocation?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<IpLocationResponse>> getIpLocation(@Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a LiveStreamResponse.
     */
    @POST("getLiveStream?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LiveStreamResponse>> getLiveStream(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares MergeSizeResponse with uploadMergeInfo.
     */
    @POST("getMergeSize?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MergeSizeResponse>> getMergeSize(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Same AiDetailResponse reply as getAiStatus; only the path differs.
     */
    @POST("getMessageByTypes?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AiDetailResponse>> getMessageByTypes(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a MessageListResponse.
     */
    @POST("getMessageList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MessageListResponse>> getMessageList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a GetPeopleAliasResponse; removePeopleAlias, declared next, reads its own
     * type.
     */
    @POST("getPeopleAlias?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<GetPeopleAliasResponse>> getPeopleAlias(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Declared beside getPeopleAlias rather than in name order; reply data is a
     * RemovePeopleAliasResponse.
     */
    @POST("removePeopleAlias?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<RemovePeopleAliasResponse>> removePeopleAlias(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a NickBizVideoViewUrlResponse.
     */
    @POST("getNickBizVideoViewUrl?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NickBizVideoViewUrlResponse>> getNickBizVideoViewUrl(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a GetMusicListResponse.
     */
    @POST("getMusicList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<GetMusicListResponse>> getMusicList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an OfflineAsrStateResponse, while applyOfflineAsr reads NormalResponse.
     */
    @POST("getOfflineAsrState?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<OfflineAsrStateResponse>> getOfflineAsrState(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an OfflineModelConfigResponse.
     */
    @POST("getOfflineModelConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<OfflineModelConfigResponse>> getOfflineModelConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a RecordCategoryResponse.
     */
    @POST("getRecordCategories?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<RecordCategoryResponse>> getRecordCategories(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a StringListResponse, which no other call in this interface uses.
     */
    @POST("getRecordToken?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<StringListResponse>> getRecordToken(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a RecycleBinListResponse.
     */
    @POST("getRecycleBinList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<RecycleBinListResponse>> getRecycleBinList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a RingBesResponse.
     */
    @POST("getRingBes?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<RingBesResponse>> getRingBes(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares GetShareUrlRespose with shareContext.
     */
    @POST("getShareUrl?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<GetShareUrlRespose>> getShareUrl(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("getSpaceConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> getSpaceConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a SummaryToDoEvaluateResponse from the detail.ai package.
     */
    @POST("getSummaryToDoEvaluate?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<SummaryToDoEvaluateResponse>> getSummaryToDoEvaluate(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a TransferConfigResultResponse.
     */
    @POST("getTransferConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<TransferConfigResultResponse>> getTransferConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a UserInfoResponse, while updateUserInfo answers with BaseBean.
     */
    @POST("getUserInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserInfoResponse>> getUserInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a UserPurposeResponse.
     */
    @POST("getUserPurpose?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<UserPurposeResponse>> getUserPurpose(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a VerifyCodeImageResponse.
     */
    @POST("getVerifyCodeImage?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<VerifyCodeImageResponse>> getVerifyCodeImage(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a VoiceCloneStringListResponse.
     */
    @POST("getVoiceCloneList?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<VoiceCloneStringListResponse>> getVoiceCloneList(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean, the same as loginByImageCode and verifyCodeLogin; loginAccount
     * reads LoginResponse instead.
     */
    @POST("login?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> login(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Unlike login, loginByImageCode and verifyCodeLogin, this call reads its reply as a
     * LoginResponse.
     */
    @POST("loginAccount?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LoginResponse>> loginAccount(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean, the same as login.
     */
    @POST("loginByImageCode?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> loginByImageCode(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean, while logout answers with NormalResponse.
     */
    @POST("logoff?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> logoff(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse; logoff and logoutWeb read BaseBean.
     */
    @POST("logout?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> logout(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean.
     */
    @POST("logoutWeb?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> logoutWeb(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, as with translationUploadCallback.
     */
    @POST("opusUploadCallback?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> opusUploadCallback(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CategoryEntity rather than a type named as a response.
     */
    @POST("renameCategory?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CategoryEntity>> renameCategory(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a LoginRenewaResponse.
     */
    @POST("renewLogin?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LoginRenewaResponse>> renewLogin(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("reportConnectState?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> reportConnectState(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("reportJiguangId?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> reportJiguangId(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("reportMarketLog?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> reportMarketLog(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("reportRoleSwitch?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> reportRoleSwitch(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an ExportFileInfo from the export package, while requestExportResult reads
     * ExportResultResponse.
     */
    @POST("requestExportFile?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ExportFileInfo>> requestExportFile(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an ExportResultResponse.
     */
    @POST("requestExportResult?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<ExportResultResponse>> requestExportResult(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, as with confirmScanLogin.
     */
    @POST("scanLoginDone?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> scanLoginDone(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a GetShareUrlRespose, the same as getShareUrl.
     */
    @POST("shareContext?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<GetShareUrlRespose>> shareContext(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, while sortTodos reads CloudSyncResponse.
     */
    @POST("sortCategories?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> sortCategories(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("sortTodos?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> sortTodos(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("submitCloudOffline?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> submitCloudOffline(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("submitFeedbackV2?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> submitFeedbackV2(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("submitOfflineRoleSeparation?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> submitOfflineRoleSeparation(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a SummaryToDoResponse from the detail.ai package.
     */
    @POST("submitSummaryFeedback?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<SummaryToDoResponse>> submitSummaryFeedback(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("submitTranslationFeedback?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> submitTranslationFeedback(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, as with opusUploadCallback.
     */
    @POST("translationUploadCallback?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> translationUploadCallback(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a VoiceTtsConfigResponse.
     */
    @POST("tryTtsConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<VoiceTtsConfigResponse>> tryTtsConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse, while getAiConfigList reads AiConfigListResponseBody.
     */
    @POST("updateAiConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> updateAiConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("updateConfig?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> updateConfig(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares HotWordResponse with getHotWords and deleteHotWords.
     */
    @POST("updateHotWords?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<HotWordResponse>> updateHotWords(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateLocation?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateLocation(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateRole?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateRole(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateSeparation?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateSeparation(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateSummary?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateSummary(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateTitle?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateTitle(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateTodo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateTodo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse.
     */
    @POST("updateTodoDone?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> updateTodoDone(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a TtsSpeedResponse, used by no other call here.
     */
    @POST("updateTtsSpeed?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<TtsSpeedResponse>> updateTtsSpeed(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean, while getUserInfo reads UserInfoResponse.
     */
    @POST("updateUserInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> updateUserInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("updateVoicePrint?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> updateVoicePrint(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is an AIAssistantMessageUploadResponse.
     */
    @POST("uploadAiAssistantMessages?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<AIAssistantMessageUploadResponse>> uploadAiAssistantMessages(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("uploadAliveLog?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadAliveLog(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("uploadBluetoothInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadBluetoothInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse, the same as uploadCloudRecordState.
     */
    @POST("uploadCloudRecord?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> uploadCloudRecord(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a CloudSyncResponse, the same as uploadCloudRecord.
     */
    @POST("uploadCloudRecordState?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<CloudSyncResponse>> uploadCloudRecordState(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("uploadFlags?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadFlags(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a LocalRecordResponse, used by no other call here.
     */
    @POST("uploadLocalRecord?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<LocalRecordResponse>> uploadLocalRecord(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("uploadLogCode?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadLogCode(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse; like every call here, the body is JSON, not a multipart upload.
     */
    @POST("uploadLogFile?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadLogFile(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Shares MergeSizeResponse with getMergeSize.
     */
    @POST("uploadMergeInfo?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<MergeSizeResponse>> uploadMergeInfo(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("uploadRecordLog?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadRecordLog(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply is a NormalResponse.
     */
    @POST("uploadTranslationFile?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<NormalResponse>> uploadTranslationFile(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Reply data is a BaseBean, the same as login and loginByImageCode.
     */
    @POST("verifyCodeLogin?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<BaseBean>> verifyCodeLogin(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);

    /**
     * Same DeviceAuthResultResponse as authorizeDevice and bindDevice, so one handler can read all
     * three.
     */
    @POST("verifyDeviceAuth?&v=1.0")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseResponse<DeviceAuthResultResponse>> verifyDeviceAuth(@Body RequestBody body, @Query("t") String t, @Query("aid") String aid);
}
