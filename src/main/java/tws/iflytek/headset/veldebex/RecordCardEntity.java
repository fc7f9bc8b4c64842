/*
 * Models one recording card: metadata, local and cloud audio locations, transcript sentences,
 * marks, AI results and sync state. Cards are built from a cloud change record (filterCloudDate,
 * filterCloudRecycleData). filterRecordEntity overwrites this instance with a full cloud detail
 * and takes device-side state from a local copy, and filterAiDetail refreshes only the AI parts.
 * The int callType, holding a CALL_TYPE_* or TRANS_TYPE_* value, steers audio paths, titles and
 * feature checks. Marks, entries, languages and edited role ids are kept both as lists and as Gson
 * JSON strings that the mutators rewrite together, and getters fill empty audio paths with
 * defaults, so even toString changes state.
 */
package tws.iflytek.headset.veldebex;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.utils.HexHelper;
import com.garritia.common.entity.GsonEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ui.AudioPathManager;

import tws.iflytek.headset.IStateCardEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.headset.account.UserLoginInfo;
import tws.iflytek.headset.db.veldebex.TodoEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.AppStorageUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.retrofit.bean.responsebody.AiDetailResponse;
import tws.retrofit.bean.responsebody.CloudDetailResponse;
import tws.retrofit.bean.responsebody.RecordChangeData;
import tws.retrofit.bean.responsebody.TextSectionEntity;
import tws.retrofit.bean.responsebody.TodoResponseEntity;

import settings.SettingsCache;
import contact.cache.ContactManager;
import record.FileRecordManager;
import log.AppLogger;
import log.CacheManager;

/**
 * Implements IStateCardEntity. Most fields are plain bean properties behind getters and setters,
 * while the methods below derive display names, file paths and capability flags from callType, the
 * headset model and the files on disk.
 */
public class RecordCardEntity extends GsonEntity implements IStateCardEntity {

    private static final String TAG = "RecordCardEntity";

    public static final int TRANS_RECORD_UPLOAD_SUCCESS = 1;
    /**
     * TRANS_TYPE_* values 12 to 15 share the callType field with CALL_TYPE_* values 1 to 11 and do
     * not overlap them, which the switch in getSaveFolderPath needs because duplicate case labels
     * would not compile. The cloud mappings in this class never assign them, and
     * isNewTranslationType tests exactly these four.
     */
    public static final int TRANS_TYPE_ON_SITE = 12;//现场转写
    public static final int TRANS_TYPE_FACE_TO_FACE = 13;//面对面
    public static final int TRANS_TYPE_CALL_TRANSLATION_PHONE = 14;//电话互译
    public static final int TRANS_TYPE_CALL_TRANSLATION_INTERNET = 15;//网络互译
    public static final int TRANS_AUDIO_UPLOAD_SUCCESS = 16;

    /**
     * Values stored in callType. A card whose callType was never set holds 0, which getCallerName
     * and getCallerNameOrg treat like CALL_TYPE_PHONE, and the cloud mappings leave 0 for any
     * record_type they do not list.
     */
    public static final int CALL_TYPE_PHONE = 1;
    public static final int CALL_TYPE_INTERNET = 2;
    public static final int CALL_TYPE_SIMPLE = 3;
    public static final int CALL_TYPE_CAPTION = 4;
    public static final int CALL_TYPE_DIALOG_PHONE = 5;
    public static final int CALL_TYPE_DIALOG_INTERNET = 6;
    public static final int CALL_TYPE_MIC = 7;
    public static final int CALL_TYPE_ON_SITE = 8;//现场录音
    public static final int CALL_TYPE_FACE_TO_FACE = 9;//面对面
    public static final int CALL_TYPE_CALL_TRANSLATION_PHONE = 10;//电话互译
    public static final int CALL_TYPE_CALL_TRANSLATION_INTERNET = 11;//网络互译

    public static final String AUDIOTYPE_PCM = "PCM";
    public static final String AUDIOTYPE_WAV = "WAV";
    public static final String AUDIOTYPE_MP3 = "MP3";

    /**
     * Milliseconds in one minute. Durations and mark times are in milliseconds, and
     * getShowDuration steps in units of ten of these.
     */
    public static final int MINUTE = 60 * 1000;


    //上传状态
    public static final int UPLOAD_NONE = 0;
    /**
     * filterCloudDate and filterRecordEntity set UPLOAD_SUCCESS on every card built from cloud
     * data.
     */
    public static final int UPLOAD_WAITE = 1;
    public static final int UPLOAD_CHECK_PERMISSION_FAILED = 2;
    public static final int UPLOAD_AUDIO = 3;
    public static final int UPLOAD_AUDIO_FAILED_NET_ERROR = 4;
    public static final int UPLOAD_AUDIO_FAILED_UNKNOW = 5;
    public static final int UPLOAD_FILE_ERROR = 6;
    public static final int UPLOAD_AUDIO_SUCCESS = 7;
    public static final int UPLOAD_SYNC_FAILED = 8;
    public static final int UPLOAD_SUCCESS = 9;


    //转写相关的上传状态
    public static final int UPLOAD_CHECK_PERMISSION_FAILED_TRANS = 10;
    public static final int UPLOAD_AUDIO_TRANS = 11;
    public static final int UPLOAD_FILE_ERROR_TRANS = 12;
    public static final int UPLOAD_AUDIO_SUCCESS_TRANS = 13;

    //上传音频回调成功状态
    public static final int TRANS_AUDIO_UPLOAD_CALLBACK_SUCCESS = 100 + 100 + 72;

    /**
     * Computed once, when the class loads, from AppStorageUtil's documents directory.
     * getWaveDataSpeaker, getWaveDataMic and getWaveDataSingle append the recordId and an optional
     * _SPEAKER or _MIC suffix to it.
     */
    public static final String WAVE_FILE_DIR_PATH = AppStorageUtil.getDocumentsDir().getAbsolutePath() + File.separator + "WaveFilecatch";
    private static final String WAVE_CATCH_SPEAKER = "_SPEAKER";
    private static final String WAVE_CATCH_MIC = "_MIC";

    /**
     * Values for downLoadState and transDownLoadState. filterRecordEntity keeps the local copy's
     * values and falls back to DOWNLOAD_NONE when there is no copy.
     */
    public static final int DOWNLOAD_NONE = 0;
    public static final int DOWNLOAD_WAITE = 1;
    public static final int DOWNLOAD_ING = 2;
    public static final int DOWNLOAD_FAILED = 3;
    public static final int DOWNLOAD_SUCCESS = 4;
    // 区分是离线还是在线录音
    // 0 在线
    // 1 离线
    public static final int COMEFROM_ONLINE = 0;
    public static final int COMEFROM_OFFLINE = 1;

    //区分离线还是在线录音  0:在线 1:离线
    public static final int ORIGIN_ONLINE = 0;
    public static final int ORIGIN_OFFLINE = 1;

    public static final int ENGINE_ASR_OFFLINE = 2;

    //识别引擎来源
    public static final int ENGIEN_ASR_XF = 0;
    public static final int ENGIEN_MSC_XF = 1;
    public static final int ENGIEN_MICROSOFT = 1;
    public static final int ENGIEN_VOLC = 5;
    public static final int ENGIEN_HUAN_YU = 6;
    public static final int ENGIEN_TENCENT = 7;
    public static final int ENGIEN_DOUBAO = 10;


    //结束录音的原因
    public static final int ENDTYPE_UNKNOW = -1;
    public static final int ENDTYPE_ENDCALL = 0; //接听挂断
    public static final int ENDTYPE_USER_STOP = 1; //用户点击取消时
    public static final int ENDTYPE_DISCONNEDT_BLE = 2; //断开蓝牙
    public static final int ENDTYPE_APP_DIE = 3; //app挂掉，录音停止时
    public static final int ENDTYPE_PACKET_LOSS = 4; //丢包
    public static final int ENDTYPE_CLOSE_BLUETOOTH = 5; //手机关闭蓝牙
    public static final int ENDTYPE_RECORD_TIMEOUT = 6; //录音限制时间超时
    public static final int ENDTYPE_RECORD_AUTOSTATE_CHANGED = 7; //耳机关闭mic时自动结束录音
    public static final int ENDTYPE_RECORD_ERROR = 8; //录音失败

    //重录状态
    public static final int ReRecState_Nomal = 0; //普通状态
    public static final int ReRecState_Need = 1; //需要重录
    public static final int ReRecState_Recing = 2; //正在重录
    public static final int ReRecState_Success = 3; //重录成功
    public static final int ReRecState_Failed = 4; //重录失败

    /**
     * Builds a recycle-bin card. It uses the same mapping as filterCloudDate, then flags the card
     * deleted and copies in the server's deletion time and remaining time.
     */
    public static RecordCardEntity filterCloudRecycleData(RecordChangeData data, String userId) {
        RecordCardEntity entity = filterCloudDate(data, userId);
        entity.setDeleted(true);
        entity.setDeleteTime(data.getDelete_time());
        entity.setRemainTime(data.getRemain_time());
        return entity;
    }

    /**
     * Builds a new list card for the given user from a cloud change record. The card is marked as
     * uploaded, with MP3 audio and an uploaded duration. lastUpdateTime takes the server update
     * time while lastEditTime is set to 0, so when that server time is non-zero and a record id is
     * present, isNeedUpdate reports true.
     */
    public static RecordCardEntity filterCloudDate(RecordChangeData data, String userId) {

        RecordCardEntity entity = new RecordCardEntity();
        entity.location = data.getAddress();
        entity.recordId = data.getApp_record_id();
        entity.createTime = data.getCreate_time();
        entity.duration = data.getDuration();
        entity.cloudFileSize = data.getFile_size();
        entity.cloudRecordId = data.getRecord_id();
        entity.subtitle = data.getSubtitle();
        entity.lastUpdateTime = data.getUpdate_time();
        entity.lastEditTime = 0L;
        entity.roleNum = data.getRole_size();
        entity.title = data.getTitle();
        // record_type maps to callType, with call_type splitting phone (0) from internet. 0 gives
        // PHONE or INTERNET, 1 CAPTION, 2 DIALOG_PHONE or DIALOG_INTERNET, 3 MIC, 4 and 14
        // ON_SITE, 5 and 15 FACE_TO_FACE, and 6 and 16 CALL_TRANSLATION_PHONE or
        // CALL_TRANSLATION_INTERNET. Any other record_type leaves callType at 0. Example:
        // record_type 6 with call_type 1 gives 11.
        if (data.getRecord_type() == 0) {
            if (data.getCall_type() == 0) {
                entity.callType = CALL_TYPE_PHONE;
            } else {
                entity.callType = CALL_TYPE_INTERNET;

            }
        } else if (data.getRecord_type() == 1) {
            entity.callType = CALL_TYPE_CAPTION;
        } else if (data.getRecord_type() == 3) {
            entity.callType = CALL_TYPE_MIC;
        } else if (data.getRecord_type() == 4 || data.getRecord_type() == 14) {
            entity.callType = CALL_TYPE_ON_SITE;
        } else if (data.getRecord_type() == 5 || data.getRecord_type() == 15) {
            entity.callType = CALL_TYPE_FACE_TO_FACE;
        } else if (data.getRecord_type() == 2) {
            if (data.getCall_type() == 0) {
                entity.callType = CALL_TYPE_DIALOG_PHONE;
            } else {
                entity.callType = CALL_TYPE_DIALOG_INTERNET;
            }
        } else if (data.getRecord_type() == 6 || data.getRecord_type() == 16) {
            if (data.getCall_type() == 0) {
                entity.callType = CALL_TYPE_CALL_TRANSLATION_PHONE;
            } else {
                entity.callType = CALL_TYPE_CALL_TRANSLATION_INTERNET;
            }
        }
        entity.uploadState = UPLOAD_SUCCESS;
        entity.hasUploadDuration = true;
        entity.audioType = AUDIOTYPE_MP3;
        entity.userId = userId;
        entity.audioCloudPath = data.getUrl();
        entity.category_id = data.getCategory_id();
        entity.headsetModel = data.getHeadset_model();
        // only_record equal to 1 sets noneRecognize. Any other value, including 0, clears it.
        entity.noneRecognize = data.getOnly_record() == 1;
        entity.setOverview(data.getOverview());
        entity.setOverviewLang(data.getOverview_lang());
        return entity;
    }

    /**
     * Overwrites this card with a full cloud detail and returns this. The entity argument is the
     * local copy whose device-side state survives: download states, local original and translated
     * audio paths, the title-edit flag, double_connect, version, the smart-title flag, the opus
     * path, deletion data and merge data. With a null entity these fall back to defaults, either
     * through the explicit checks or through a blank RecordCardEntity.
     */
    public RecordCardEntity filterRecordEntity(CloudDetailResponse response, RecordCardEntity entity) {
        // The verbose log records the full call stack of each merge. It does not affect the
        // result.
        AppLogger.logVerbose("RecordCardEntity", "filterRecordEntity: " + Log.getStackTraceString(new Throwable()));
        location = response.getAddress();
        recordId = response.getApp_record_id();
        createTime = response.getCreate_time();
        duration = response.getDuration();
        cloudFileSize = response.getFile_size();
        cloudRecordId = response.getRecord_id();
        subtitle = response.getSubtitle();
        lastUpdateTime = response.getUpdate_time();
        language = response.getLanguage();
        // An empty business from the server keeps whatever business this card already held.
        if (!TextUtils.isEmpty(response.getBusiness())) {
            business = response.getBusiness();
        }
        roleNum = response.getRole_size();
        // lastEditTime takes the same server time as lastUpdateTime. Right after the merge,
        // isNeedUpdate therefore depends only on the audio URL expiry.
        lastEditTime = response.getUpdate_time();
        audioCloudPath = response.getUrl();
        urlExpireTime = response.getUrl_expire_time();
        title = response.getTitle();
        transferCount = response.getTransfer_count();
        // Same record_type and call_type mapping as filterCloudDate. Here a record_type that is
        // not listed keeps this card's previous callType instead of leaving 0.
        if (response.getRecord_type() == 0) {
            if (response.getCall_type() == 0) {
                callType = CALL_TYPE_PHONE;
            } else {
                callType = CALL_TYPE_INTERNET;

            }
        } else if (response.getRecord_type() == 1) {
            callType = CALL_TYPE_CAPTION;
        } else if (response.getRecord_type() == 3) {
            callType = CALL_TYPE_MIC;
        } else if (response.getRecord_type() == 4 || response.getRecord_type() == 14) {
            callType = CALL_TYPE_ON_SITE;
        } else if (response.getRecord_type() == 5 || response.getRecord_type() == 15) {
            callType = CALL_TYPE_FACE_TO_FACE;
        } else if (response.getRecord_type() == 2) {
            if (response.getCall_type() == 0) {
                callType = CALL_TYPE_DIALOG_PHONE;
            } else {
                callType = CALL_TYPE_DIALOG_INTERNET;
            }
        } else if (response.getRecord_type() == 6 || response.getRecord_type() == 16) {
            if (response.getCall_type() == 0) {
                callType = CALL_TYPE_CALL_TRANSLATION_PHONE;
            } else {
                callType = CALL_TYPE_CALL_TRANSLATION_INTERNET;
            }
        }
        phoneNumber = response.getMobile();
        contactName = response.getContact_name();
        headsetModel = response.getHeadset_model();
        uploadState = UPLOAD_SUCCESS;
        hasUploadDuration = true;
        audioType = AUDIOTYPE_MP3;
        // userId comes from the account currently logged in, not from the response.
        userId = UserAccountManager.getInstance().getUserId();
        // Sentences are rebuilt from scratch on each merge. callType is assigned above, before
        // this loop, so the mic check sees the record's new type and gives every sentence of a mic
        // recording source 1. A null section list leaves an empty list, not null.
        List<SentenceEntity> sentenceEntityList = new ArrayList<>();
        if (response.getText_section_list() != null) {
            for (TextSectionEntity iflySection : response.getText_section_list()) {
                SentenceEntity sentence = new SentenceEntity();
                sentence.getSentence(iflySection, recordId);
                if (CALL_TYPE_MIC == callType) {
                    //mic
                    sentence.setSource(1);
                }
                sentenceEntityList.add(sentence);
            }
        }
        sentenceList = sentenceEntityList;
        uploadState = UPLOAD_SUCCESS;
        // These reads test entity for null themselves because the blank fallback entity is only
        // created further down.
        downLoadState = entity != null ? entity.getDownLoadState() : DOWNLOAD_NONE;
        transDownLoadState = entity != null ? entity.getTransDownLoadState() : DOWNLOAD_NONE;
        hasRoleSeparation = (response.getHas_role_separation() == 1);
        // getMicAudioPath and getSpeakerAudioPath on the local copy fill an empty path with
        // FileRecordManager's default. This card therefore receives that default path, not an
        // empty one, whenever a local copy is given.
        micAudioPath = entity != null ? entity.getMicAudioPath() : "";
        speakerAudioPath = entity != null ? entity.getSpeakerAudioPath() : "";
        noneRecognize = response.getOnly_record() == 1;
        isNeedCloudOffline = response.getNeed_offline();
        category_id = response.getCategory_id();
        // From here on entity is never null: a blank card stands in, so the carried-over reads
        // below get its default values. hasLocalCopy still records whether a real copy was passed.
        boolean hasLocalCopy = entity != null;
        if (!hasLocalCopy) {
            entity = new RecordCardEntity();
        }
        isTitleEdit = entity.isTitleEdit;
        summary = response.getSummary();
        todo_list = new ArrayList<>();
        if (response.getTodo_list() != null && response.getTodo_list().size() > 0) {
            for (TodoResponseEntity todoResponseEntity : response.getTodo_list()) {
                TodoEntity todoEntity = new TodoEntity();
                todoEntity.setChecked(todoResponseEntity.isCheck());
                todoEntity.setSelfId(todoResponseEntity.getId());
                todoEntity.setText(todoResponseEntity.getText());
                todoEntity.setRecordId(response.getApp_record_id());
                todoEntity.setSort(todoResponseEntity.getSort());
                todo_list.add(todoEntity);
                if (todoResponseEntity.getSub_list() != null && todoResponseEntity.getSub_list().size() > 0) {
                    for (TodoResponseEntity subResp : todoResponseEntity.getSub_list()) {
                        TodoEntity subTodo = new TodoEntity();
                        subTodo.setChecked(subResp.isCheck());
                        subTodo.setSelfId(subResp.getId());
                        subTodo.setText(subResp.getText());
                        subTodo.setRecordId(response.getApp_record_id());
                        subTodo.setSort(subResp.getSort());
                        subTodo.setParentId(todoEntity.getSelfId());
                        todo_list.add(subTodo);
                    }
                }
            }
        }
        // setMarkEntityList and setEntryList also regenerate markList and entryListString, so the
        // JSON copies stay in step with the lists.
        setMarkEntityList(response.getMark_list());
        setDouble_connect(entity.double_connect);
        setEntryList(response.getToken_list());
        transAudioCloudPath = response.getTrans_url();
        transUrlExpireTime = response.getTrans_url_expire_time();
        cloudTransFileSize = response.getTrans_file_size();
        // The translated paths test hasLocalCopy because entity is never null at this point. As
        // with the original audio, the copy's getters fill an empty path with a default.
        micTransAudioPath = hasLocalCopy ? entity.getMicTransAudioPath() : "";
        spkTransAudioPath = hasLocalCopy ? entity.getSpkTransAudioPath() : "";
        setImagesUrl(response.getImage_url());
        // Each image is stamped with this card's recordId before the list is stored.
        if (response.getImages() != null) {
            for (ImageEntity image : response.getImages()) {
                image.setRecordId(recordId);
            }
        }
        setImages(response.getImages());
        setMind(response.getMind());
        setOverview(response.getOverview());
        setOverviewLang(response.getOverview_lang());
        setTitleLang(response.getTitle_lang());
        setSummaryLang(response.getSummary_lang());
        setTodoLang(response.getTodo_lang());
        setMindLang(response.getMind_lang());
        // These values exist only on the device, so they come from the local copy, or from the
        // blank card's defaults when no copy was given.
        setVersion(entity.getVersion());
        setFetchedSmartTitle(entity.isFetchedSmartTitle());
        setOpusAudioPath(entity.getOpusAudioPath());
        setDeleted(entity.isDeleted());
        setDeleteTime(entity.getDeleteTime());
        setRemainTime(entity.getRemainTime());
        setMergeNeedSmartTitle(entity.isMergeNeedSmartTitle());
        setMergeSourceInfo(entity.getMergeSourceInfo());
        return this;
    }

    public void filterAiDetail(AiDetailResponse response) {
        if (response.getUpdate_time() > lastUpdateTime) {
            lastUpdateTime = response.getUpdate_time();
        }
        mind = response.getMind();
        overview = response.getOverview();
        overviewLang = response.getOverview_lang();
        summary = response.getSummary();
        summaryLang = response.getSummary_lang();
        todoLang = response.getTodo_lang();
        // Flattened the same way as in filterRecordEntity, but every item takes this card's
        // recordId instead of an id from the response.
        todo_list = new ArrayList<>();
        if (response.getTodo_list() != null && !response.getTodo_list().isEmpty()) {
            for (TodoResponseEntity todoResponseEntity : response.getTodo_list()) {
                TodoEntity todoEntity = new TodoEntity();
                todoEntity.setChecked(todoResponseEntity.isCheck());
                todoEntity.setSelfId(todoResponseEntity.getId());
                todoEntity.setText(todoResponseEntity.getText());
                todoEntity.setRecordId(getRecordId());
                todoEntity.setSort(todoResponseEntity.getSort());
                todo_list.add(todoEntity);
                if (todoResponseEntity.getSub_list() != null && !todoResponseEntity.getSub_list().isEmpty()) {
                    for (TodoResponseEntity subResp : todoResponseEntity.getSub_list()) {
                        TodoEntity subTodo = new TodoEntity();
                        subTodo.setChecked(subResp.isCheck());
                        subTodo.setSelfId(subResp.getId());
                        subTodo.setText(subResp.getText());
                        subTodo.setRecordId(getRecordId());
                        subTodo.setSort(subResp.getSort());
                        subTodo.setParentId(todoEntity.getSelfId());
                        todo_list.add(subTodo);
                    }
                }
            }
        }
    }

    /**
     * Transcript sentences, replaced wholesale by filterRecordEntity and setSentenceList.
     */
    private List<SentenceEntity> sentenceList;

    private String location;
    private String phoneNumber;
    private int roleNum;
    private String recordId;
    private String title;
    private String subtitle;
    private long createTime;
    /**
     * isAudioLoacl and getSingleAudioPath read these fields directly, so an unset path stays empty
     * there. getMicAudioPath and getSpeakerAudioPath fill in a default instead.
     */
    public String micAudioPath;//原始录音文件
    public String speakerAudioPath;//原始录音文件
    private String micAudioUploadState;
    private String speakerAudioUploadState;
    private String audioType;
    private long duration;
    private String userId;
    private int sampleRate;
    private String contactName;
    private boolean noneRecognize = false;
    /**
     * Holds a CALL_TYPE_* or TRANS_TYPE_* value, or 0 when never set.
     */
    private int callType;
    private String language;
    /**
     * One of the UPLOAD_* constants.
     */
    private int uploadState;
    private int downLoadState;
    @Deprecated
    private boolean hasLayoutOptimize;
    private boolean hasRoleSeparation;
    private boolean isNewItem;
    private boolean isOfflineRecord;
    /**
     * Defaults to true for a new card.
     */
    private boolean transSwitch = true;
    /**
     * One of the ReRecState_* constants; 0 is ReRecState_Nomal.
     */
    private int hasBeenReRecState = 0;//重录状态
    private long lastUpdateTime;//用于判断，是不是最新，没同步的一般是0
    /**
     * isNeedUpdate compares this with lastUpdateTime. Equal values mean no edit since the last
     * sync.
     */
    private long lastEditTime;
    private boolean isTitleEdit;
    @Deprecated
    private boolean isContentEdit;
    private boolean isContactNameEdit;
    private boolean isFetchedSmartTitle;//只是获取过一次智能标题
    /**
     * Stored as a Gson JSON array of ints, e.g. [2,5]; see addEditRoleId and getEditRoleIdList.
     */
    private String editRoleId;//包含修改过多个角色id，可去除重复
    private boolean hasUploadDuration;
    private boolean isInRoleSeparation;
    private boolean isInLayoutOptimize;
    private boolean dial;
    public boolean isDemoModel;
    private String ossid;
    private String imgOssId;
    private String cloudRecordId;
    private String uploadFilePath;
    private String uploadOpusFilePath;//opus上传路径
    public long cloudFileSize; // 云端文件大小
    private String opusAudioPath; //opus路径
    @Deprecated
    private int backgroundRecState;
    @Deprecated
    private int backgroundRecErrorCode;
    @Deprecated
    private boolean hasSummary;
    private boolean hasLessError;
    @Deprecated
    private boolean hasShowLessError;
    private String audioCloudPath;
    private long urlExpireTime;
    private String startLat;
    private String endtLat;
    private String startLang;
    private String endLang;
    private int comeFrom; // 0 在线录音  1 离线录音
    private long endTime; // 录音结束时间
    private String startNetState;
    private String endNetState;
    private String moreLanguage;
    private int endType = ENDTYPE_UNKNOW;//结束录音的原因
    private boolean isDeleted;
    private boolean isRelay;
    @Deprecated
    private int deviceModel;//设备型号
    /**
     * Languages seen by this card, without duplicates. moreLanguage holds its JSON form, which
     * addLanguage rewrites from this list alone.
     */
    private final List<String> languageList = new ArrayList<>();
    private String category_id;
    private String business;
    /**
     * JSON form of markEntityList. Every mark mutator rewrites it, and getMarkEntityList reparses
     * it.
     */
    private String markList;
    private List<MarkEntity> markEntityList;
    private boolean isChecked;//标记是否选中
    private int transferCount;
    /**
     * 1 makes isNeedCLoudOffline true; any other value makes it false.
     */
    private int isNeedCloudOffline;
    private String double_connect;
    /**
     * JSON form of entryList; see getEntryList for when it is parsed.
     */
    private String entryListString;
    private List<String> entryList;//关键词
    private String summary;
    private String headsetModel;//设备的model
    public String micTransAudioPath;
    public String spkTransAudioPath;
    @Deprecated
    private String uploadTransFilePath;
    public long cloudTransFileSize; // 云端文件大小
    private String transOssid;
    private String transAudioCloudPath;
    private long transUrlExpireTime;
    private int transDownLoadState;
    private String imagesUrl;
    private List<ImageEntity> images;
    private String localId;
    private List<TodoEntity> todo_list;
    private String overview;
    private String overviewLang;
    private String titleLang;
    private String mind;
    private String version;
    private String mindLang;
    private String todoLang;
    private String summaryLang;
    private boolean isMergeNeedSmartTitle;
    private String mergeSourceInfo;
    /**
     * Only setCloud writes this field. The isCloud() method does not read it and derives its
     * answer from cloudRecordId and lastUpdateTime.
     */
    public boolean isCloud;
    public double progress;
    private long deleteTime;
    private long remainTime;


    public RecordCardEntity() {

    }

    /**
     * Equality rests on recordId alone, matching hashCode. Two cards for the same recording are
     * equal whatever their other fields hold, and two cards with a null recordId are equal too.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RecordCardEntity)) {
            return false;
        }
        RecordCardEntity entity = (RecordCardEntity) obj;
        return Objects.equals(recordId, entity.getRecordId());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(recordId);
    }

    /**
     * Display name for the other party, written back into contactName before it returns. For
     * phone, simple and never-typed cards with no contact name, the number is looked up in
     * contacts. A match is shortened by filterName; otherwise the number is masked. For other call
     * types the stored name is shortened, and a resource string is used when it is empty. Once a
     * non-empty name is written back, later calls take the stored-name branch.
     */
    public String getCallerName() {
        long startCallerName = System.currentTimeMillis();
        String caller = "";
        if (CALL_TYPE_PHONE == getCallType() || 0 == getCallType() || CALL_TYPE_SIMPLE == getCallType()) {
            if (TextUtils.isEmpty(getContactName())) {
                if (!TextUtils.isEmpty(getPhoneNumber())) {
                    // The fuzzy contact lookup is the slow step, and the error-level log records
                    // its elapsed milliseconds.
                    SpecifyContact contact = ContactManager.getInstance(ViaFlyApp.getInstance()).getDisplayNameIdByPhoneFuzzy(getPhoneNumber());
                    AppLogger.logError("RecordCardDetailRecycleAdapter", "处理时间 getCallerName start  11" + " ：" + "  耗时：" + (System.currentTimeMillis() - startCallerName));
                    if (contact != null) {
                        caller = filterName(contact.getName());
                    } else {
                        // A number of 11 or more characters keeps its first three characters and
                        // everything from index 7, with **** between. Example: 13812345678 becomes
                        // 138****5678. Shorter numbers are shown unchanged.
                        if (getPhoneNumber().length() >= 11) {
                            caller = getPhoneNumber().substring(0, 3) + "****" + getPhoneNumber().substring(7);
                        } else {
                            caller = getPhoneNumber();
                        }
                    }
                }
            } else {
                // A name that already contains **** or equals the phone number, ignoring case, is
                // kept whole; any other stored name goes through filterName. This way a masked
                // number written back by an earlier call, 11 bytes long, is not cut to ten
                // characters plus an ellipsis.
                if (getContactName().contains("****") || getContactName().equalsIgnoreCase(getPhoneNumber())) {
                    caller = getContactName();
                } else {
                    caller = filterName(getContactName());
                }
            }
        } else {
            // An empty name here becomes the internet-record resource string, and that string is
            // what gets written back into contactName.
            caller = filterName(getContactName());
            if (TextUtils.isEmpty(caller)) {
                caller = ViaFlyApp.getInstance().getResources().getString(
                        R.string.nomal_name_internet_record);
            }
        }
        setContactName(caller);
        return caller;
    }

    /**
     * Makes the same choice as getCallerName, but without the contact lookup, without filterName
     * shortening and without writing back. For phone-like types with neither a contact name nor a
     * number, it returns an empty string, not the resource text.
     */
    public String getCallerNameOrg() {
        String caller = "";
        if (CALL_TYPE_PHONE == getCallType() || 0 == getCallType() || CALL_TYPE_SIMPLE == getCallType()) {
            if (TextUtils.isEmpty(getContactName())) {
                if (!TextUtils.isEmpty(getPhoneNumber())) {
                    if (getPhoneNumber().length() >= 11) {
                        caller = getPhoneNumber().substring(0, 3) + "****" + getPhoneNumber().substring(7);
                    } else {
                        caller = getPhoneNumber();
                    }
                }
            } else {
                caller = getContactName();
                if (TextUtils.isEmpty(caller)) {
                    caller = ViaFlyApp.getInstance().getResources().getString(
                            R.string.nomal_name_internet_record);
                }
            }
        } else {
            caller = getContactName();
            if (TextUtils.isEmpty(caller)) {
                caller = ViaFlyApp.getInstance().getResources().getString(
                        R.string.nomal_name_internet_record);
            }
        }
        return caller;
    }

    /**
     * Name shown for the user's own side; simple cards always get the xiao_fei string. Otherwise
     * it takes the account name if set and not equal to the phone. Next comes a phone of exactly
     * 11 characters, masked like 138****5678 and followed by the me string in brackets. The
     * nickname is used only when the phone is empty. A non-empty phone of any other length, or no
     * account info, gives the plain me string.
     */
    public String getMineName() {
        if (CALL_TYPE_SIMPLE == getCallType()) {
            return AndroidUtil.getString(R.string.xiao_fei);
        }
        UserLoginInfo userLoginInfo = UserAccountManager.getInstance().getCurrentLoginInfo();
        if (userLoginInfo != null && userLoginInfo.getUserinfo() != null) {
            String userName = userLoginInfo.getUserinfo().getName();
            String nickName = userLoginInfo.getUserinfo().getNickname();
            String phone = userLoginInfo.getUserinfo().getCaller();
            if (!TextUtils.isEmpty(userName) && !userName.equalsIgnoreCase(phone)) {
                return userName;
            } else if (!TextUtils.isEmpty(phone)) {
                if (phone.length() == 11) {
                    return phone.substring(0, 3) + "****" + phone.substring(7) + "(" + AndroidUtil.getString(R.string.me) + ")";
                }
            } else if (!TextUtils.isEmpty(nickName)) {
                return nickName;
            }
        }
        return AndroidUtil.getString(R.string.me);
    }

    public String getRecordId() {

        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Cuts a name to at most 10 width units and appends … when anything was dropped. A character
     * counts 2 if it encodes to more than one byte under the platform default charset, otherwise
     * 1. Names of 10 bytes or fewer, and empty or null names, return unchanged. Example:
     * Christopher (11 bytes) keeps ten letters and becomes Christophe…, and seven Chinese
     * characters keep five (5 × 2 = 10) plus ….
     */
    private String filterName(String name) {
        if (!TextUtils.isEmpty(name) && name.getBytes().length > 10) {
            int count = 0;
            int count2 = 0;
            String name2 = "";
            // Splits into single code points, and the empty check below skips any empty element the
            // split produces. count is the current character's width, and count2 is the running
            // total that triggers the cut.
            String[] names = name.split("(?s)(?<=.)");
            for (String str : names) {
                count = 0;
                if (!TextUtils.isEmpty(str)) {
                    if (str.getBytes().length > 1) {
                        //多字节字符
                        count += 2;
                    } else {
                        count += 1;
                    }
                    count2 += count;
                    if (count2 > 10) {
                        break;
                    }
                    name2 = name2 + str;
                }
            }
            // A name over 10 bytes can still fit, such as five two-unit characters. Then name2
            // equals name and no ellipsis is added.
            if (name.equals(name2)) {
                name = name2;
            } else {
                name = name2 + "…";
            }
        }
        return name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * The overview, when present, takes precedence over the subtitle.
     */
    public String getValidSubTitle() {
        return TextUtils.isEmpty(overview) ? subtitle : overview;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * An empty path is replaced with FileRecordManager's default for argument 1 and cached in the
     * field. The first read therefore changes state, and later reads return the same path.
     * getSpeakerAudioPath does the same with argument 2.
     */
    public String getMicAudioPath() {
        if (TextUtils.isEmpty(micAudioPath)) {
            micAudioPath = FileRecordManager.getInstance().getAudioFilePath(this, 1);
            AppLogger.logVerbose(TAG, "micAudioPath  null, return normal path:" + micAudioPath);
        }
        return micAudioPath;
    }

    public void setMicAudioPath(String micAudioPath) {
        this.micAudioPath = micAudioPath;
    }

    public String getMicAudioUploadState() {
        return micAudioUploadState;
    }

    public void setMicAudioUploadState(String micAudioUploadState) {
        this.micAudioUploadState = micAudioUploadState;
    }

    public String getAudioType() {
        return audioType;
    }

    public void setAudioType(String audioType) {
        this.audioType = audioType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public boolean isNoneRecognize() {
        return noneRecognize;
    }

    public void setNoneRecognize(boolean noneRecognize) {
        this.noneRecognize = noneRecognize;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getLanguage() {
        return language;
    }

    /**
     * Besides storing the language, it appends it to languageList. For cn_x_en or cn it also
     * replaces business with the industry value from SettingsCache, overwriting any business
     * already set.
     */
    public void setLanguage(String language) {
        this.language = language;
        addLanguage(language);
        if ("cn_x_en".equals(language) || "cn".equals(language)) {
            setBusiness(SettingsCache.getInstance().getString("tws.iflytek.headsetCALL_RECORD_INDU"));
        }
    }

    /**
     * Stores the source language but records the pair in languageList as source&target. Example:
     * cn and en are added as cn&en, not as cn.
     */
    public void setTransLanguage(String srcLanguage, String targetLanguage) {
        this.language = srcLanguage;
        addLanguage(this.language + "&" + targetLanguage);
    }

    /**
     * A language already present is ignored and moreLanguage is left alone. Otherwise the language
     * is appended and moreLanguage is rewritten from languageList, e.g. ["cn","en"].
     * setMoreLanguage does not fill this list, so the next new language rewrites moreLanguage from
     * this card's list only.
     */
    public void addLanguage(String oneLanguage) {
        if (!languageList.contains(oneLanguage)) {
            languageList.add(oneLanguage);
            moreLanguage = new Gson().toJson(languageList);
        }
    }

    ///多语种
    public String getMoreLanguage() {
        return moreLanguage;
    }

    public void setMoreLanguage(String moreLanguage) {
        this.moreLanguage = moreLanguage;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public int getDownLoadState() {
        return downLoadState;
    }

    public void setDownLoadState(int downLoadState) {
        this.downLoadState = downLoadState;
    }

    public int getRoleNum() {
        return roleNum;
    }

    public void setRoleNum(int roleNum) {
        this.roleNum = roleNum;
    }

    public boolean isHasLayoutOptimize() {
        return hasLayoutOptimize;
    }

    public void setHasLayoutOptimize(boolean hasLayoutOptimize) {
        this.hasLayoutOptimize = hasLayoutOptimize;
    }

    public boolean isHasRoleSeparation() {
        return hasRoleSeparation;
    }

    public void setHasRoleSeparation(boolean hasRoleSeparation) {
        this.hasRoleSeparation = hasRoleSeparation;
    }

    public List<SentenceEntity> getSentenceList() {
        return sentenceList;
    }

    public void setSentenceList(List<SentenceEntity> mSentenceList) {
        this.sentenceList = mSentenceList;
    }

    public boolean isIsNewItem() {
        return isNewItem;
    }

    public void setIsNewItem(boolean isNewItem) {
        this.isNewItem = isNewItem;
    }

    public boolean isOfflineRecord() {
        return isOfflineRecord;
    }

    public void setOfflineRecord(boolean offlineRecord) {
        isOfflineRecord = offlineRecord;
    }

    public boolean isTransSwitch() {
        return transSwitch;
    }

    public void setTransSwitch(boolean transSwitch) {
        this.transSwitch = transSwitch;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public boolean isIsTitleEdit() {
        return isTitleEdit;
    }

    public void setIsTitleEdit(boolean titleEdit) {
        isTitleEdit = titleEdit;
    }

    public long getLastEditTime() {
        return lastEditTime;
    }

    public void setLastEditTime(long lastEditTime) {
        this.lastEditTime = lastEditTime;
    }

    public boolean isContentEdit() {
        return isContentEdit;
    }

    public void setContentEdit(boolean contentEdit) {
        isContentEdit = contentEdit;
    }

    public boolean isContactNameEdit() {
        return isContactNameEdit;
    }

    public void setContactNameEdit(boolean contactNameEdit) {
        isContactNameEdit = contactNameEdit;
    }

    public boolean isFetchedSmartTitle() {
        return isFetchedSmartTitle;
    }

    public void setFetchedSmartTitle(boolean fetchedSmartTitle) {
        isFetchedSmartTitle = fetchedSmartTitle;
    }

    public String getEditRoleId() {
        return editRoleId;
    }

    public void setEditRoleId(String editRoleId) {
        this.editRoleId = editRoleId;
    }

    public boolean isHasUploadDuration() {
        return hasUploadDuration;
    }

    public void setHasUploadDuration(boolean hasUploadDuration) {
        this.hasUploadDuration = hasUploadDuration;
    }

    public boolean isInRoleSeparation() {
        return isInRoleSeparation;
    }

    public void setInRoleSeparation(boolean inRoleSeparation) {
        isInRoleSeparation = inRoleSeparation;
    }

    public boolean isInLayoutOptimize() {
        return isInLayoutOptimize;
    }

    public void setInLayoutOptimize(boolean inLayoutOptimize) {
        isInLayoutOptimize = inLayoutOptimize;
    }

    public void setDial(boolean dial) {
        this.dial = dial;
    }

    /**
     * Recorded with a lite ("black") headset, which records one channel only.
     */
    public boolean isBlack() {
        return VisionDeviceFactory.getType(getHeadsetModelCompat()) == DeviceType.LITE;
    }

    public int getHasBeenReRecState() {
        return hasBeenReRecState;
    }

    public void setHasBeenReRecState(int hasBeenReRecState) {
        this.hasBeenReRecState = hasBeenReRecState;
    }

    public int getBackgroundRecState() {
        return backgroundRecState;
    }

    public void setBackgroundRecState(int backgroundRecState) {
        this.backgroundRecState = backgroundRecState;
    }

    public int getBackgroundRecErrorCode() {
        return backgroundRecErrorCode;
    }

    public void setBackgroundRecErrorCode(int backgroundRecErrorCode) {
        this.backgroundRecErrorCode = backgroundRecErrorCode;
    }

    public boolean isHasSummary() {
        return hasSummary;
    }

    public void setHasSummary(boolean hasSummary) {
        this.hasSummary = hasSummary;
    }

    public boolean isHasLessError() {
        return hasLessError;
    }

    public void setHasLessError(boolean hasLessError) {
        this.hasLessError = hasLessError;
    }

    public boolean isHasShowLessError() {
        return hasShowLessError;
    }

    public void setHasShowLessError(boolean hasShowLessError) {
        this.hasShowLessError = hasShowLessError;
    }

    public int getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(int deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getSpeakerAudioPath() {
        if (TextUtils.isEmpty(speakerAudioPath)) {
            speakerAudioPath = FileRecordManager.getInstance().getAudioFilePath(this, 2);
            AppLogger.logVerbose(TAG, "speakerAudioPath  null, return normal path:" + speakerAudioPath);
        }
        return speakerAudioPath;
    }

    public void setSpeakerAudioPath(String speakerAudioPath) {
        this.speakerAudioPath = speakerAudioPath;
    }

    public String getSpeakerAudioUploadState() {
        return speakerAudioUploadState;
    }

    public void setSpeakerAudioUploadState(String speakerAudioUploadState) {
        this.speakerAudioUploadState = speakerAudioUploadState;
    }

    /**
     * True when either original recording exists locally; the mic path is tried first, then the
     * speaker path. A file counts if it is larger than 44 bytes, the size of a standard WAV
     * header. It also counts if a file with the same path and an mp3 ending exists.
     */
    public boolean isAudioLoacl() {
        if (TextUtils.isEmpty(micAudioPath) && TextUtils.isEmpty(speakerAudioPath)) {
            return false;
        }

        if (!TextUtils.isEmpty(micAudioPath)) {
            File file = new File(micAudioPath);
            if (file.exists() && file.length() > 44) {
                return true;
            }
            // A converted copy may sit beside the recorded file as mp3.
            if (micAudioPath.endsWith("wav")) {
                // Example: /x/r1.wav becomes /x/r1.mp3 by dropping the last three characters.
                File fileMp3 = new File(micAudioPath.substring(0, micAudioPath.length() - 3) + "mp3");
                if (fileMp3.exists()) return true;
            }
        }

        if (!TextUtils.isEmpty(speakerAudioPath)) {
            File file = new File(speakerAudioPath);
            if (file.exists() && file.length() > 44) {
                return true;
            }
            if (speakerAudioPath.endsWith("wav")) {
                File fileMp3 = new File(speakerAudioPath.substring(0, speakerAudioPath.length() - 3) + "mp3");
                if (fileMp3.exists()) return true;
            }
        }
        return false;
    }

    //现场录音、面对面录音 文件不可能双文件
    public String getSingleAudioPath() {
        // Picks the one file of a single-track card. Caption uses the speaker path, and mic,
        // on-site and face-to-face (CALL_TYPE_ or TRANS_TYPE_) use the mic path. Otherwise it
        // gives the speaker path when the headset lacks record-card support or isSingleAudio
        // reports one track, and an empty string for a two-track call. The type checks come first,
        // so isSingleAudio, which can fill a default mic path, only runs for the remaining types.
        if (callType == CALL_TYPE_CAPTION) {
            return speakerAudioPath;
        } else if (callType == CALL_TYPE_MIC) {
            return micAudioPath;
        } else if (callType == CALL_TYPE_ON_SITE || callType == TRANS_TYPE_ON_SITE) {
            return micAudioPath;
        } else if (callType == CALL_TYPE_FACE_TO_FACE || callType == TRANS_TYPE_FACE_TO_FACE) {
            return micAudioPath;
        } else if (isNotDoubleDevice()) {
            return speakerAudioPath;
        } else if (isSingleAudio()) {
            return speakerAudioPath;
        }
        return "";
    }

    /**
     * Follows getSingleAudioPath's type rules, but every type outside caption, mic, on-site and
     * face-to-face writes the speaker path, with no device or file check.
     */
    public void setSingleAudioPath(String audioPath) {
        if (callType == CALL_TYPE_CAPTION) {
            speakerAudioPath = audioPath;
        } else if (callType == CALL_TYPE_MIC) {
            micAudioPath = audioPath;
        } else if (callType == CALL_TYPE_ON_SITE || callType == TRANS_TYPE_ON_SITE) {
            micAudioPath = audioPath;
        } else if (callType == CALL_TYPE_FACE_TO_FACE || callType == TRANS_TYPE_FACE_TO_FACE) {
            micAudioPath = audioPath;
        } else {
            speakerAudioPath = audioPath;
        }
    }

    /**
     * Same test as isAudioLoacl, applied to the translated audio paths read directly from the
     * fields.
     */
    public boolean isTransAudioLocal() {
        if (TextUtils.isEmpty(micTransAudioPath) && TextUtils.isEmpty(spkTransAudioPath)) {
            String filePath = getDownloadDir() + File.separator + getTransUploadFileName();
            File file = new File(filePath);
            return false;
        }

        if (!TextUtils.isEmpty(micTransAudioPath)) {
            File file = new File(micTransAudioPath);
            if (file.exists() && file.length() > 44) {
                return true;
            }
            if (micTransAudioPath.endsWith("wav")) {
                File fileMp3 = new File(micTransAudioPath.substring(0, micTransAudioPath.length() - 3) + "mp3");
                if (fileMp3.exists()) return true;
            }
        }

        if (!TextUtils.isEmpty(spkTransAudioPath)) {
            File file = new File(spkTransAudioPath);
            if (file.exists() && file.length() > 44) {
                return true;
            }
            if (spkTransAudioPath.endsWith("wav")) {
                File fileMp3 = new File(spkTransAudioPath.substring(0, spkTransAudioPath.length() - 3) + "mp3");
                if (fileMp3.exists()) return true;
            }
        }
        return false;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public void setUploadFilePath(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getUploadOpusFilePath() {
        return uploadOpusFilePath;
    }

    public void setUploadOpusFilePath(String uploadOpusFilePath) {
        this.uploadOpusFilePath = uploadOpusFilePath;
    }

    public String getCloudRecordId() {
        return cloudRecordId;
    }

    public void setCloudRecordId(String cloudRecordId) {
        this.cloudRecordId = cloudRecordId;
    }


    /**
     * True only for a card that has local audio and has not synced yet. Simple cards and the four
     * TRANS_TYPE_* types never upload. Caption and mic cards check their file through
     * AudioPathManager, other types through FileRecordManager. A card with both a cloudRecordId
     * and a non-zero lastUpdateTime, the same test as isCloud(), returns false.
     */
    public boolean isCanUpload() {
        //判断是否可以上传
        if (getCallType() == CALL_TYPE_SIMPLE
                || getCallType() == TRANS_TYPE_ON_SITE || getCallType() == TRANS_TYPE_FACE_TO_FACE
                || getCallType() == TRANS_TYPE_CALL_TRANSLATION_INTERNET || getCallType() == TRANS_TYPE_CALL_TRANSLATION_PHONE) {
            return false;
        } else {
            boolean isLocalAudiExist;
            if (getCallType() == CALL_TYPE_CAPTION || getCallType() == CALL_TYPE_MIC) {
                //判断指定文件夹是不是已经下载了这个音频
                isLocalAudiExist = AudioPathManager.getInstance().hasAudioFile(RecordCardEntity.this);
            } else {
                //判断指定文件夹是不是已经下载了这个音频
                isLocalAudiExist = FileRecordManager.getInstance().hasAudioFile(RecordCardEntity.this);
            }
            if (isLocalAudiExist) {
                if (!TextUtils.isEmpty(getCloudRecordId()) && getLastUpdateTime() != 0) {
                    AppLogger.logVerbose(TAG, "已经同步云端，不重复处理");
                    return false;
                }
                return true;
            }
            AppLogger.logVerbose(TAG, "文件不存在，不可上传" + title);
            return false;
        }
    }

    public void setIsNeedCloudOffline(int isNeedCloudOffline) {
        this.isNeedCloudOffline = isNeedCloudOffline;
    }

    /**
     * Wave cache files. Example: recordId r1 gives WAVE_FILE_DIR_PATH/r1_SPEAKER here, and r1_MIC
     * and plain r1 in the two methods below.
     */
    public String getWaveDataSpeaker() {
        return WAVE_FILE_DIR_PATH + File.separator + recordId + WAVE_CATCH_SPEAKER;
    }

    public String getWaveDataMic() {
        return WAVE_FILE_DIR_PATH + File.separator + recordId + WAVE_CATCH_MIC;
    }

    public String getWaveDataSingle() {
        return WAVE_FILE_DIR_PATH + File.separator + recordId;
    }

    /**
     * Both helpers pass this card to HeadsetManager. isNotDoubleDevice is true when the headset
     * does not support record cards, and isNotWhite when it is not a buds card.
     */
    public boolean isNotDoubleDevice() {
        return !HeadsetManager.getInstance().supportsRecordCard(this);
    }

    public boolean isNotWhite() {
        return !HeadsetManager.getInstance().isBudsCard(this);
    }

    public boolean isSingleAudio() {
        // TRANS_TYPE_FACE_TO_FACE and simple cards are never single-track. Headsets without
        // record-card support always are.
        if (callType == TRANS_TYPE_FACE_TO_FACE || callType == CALL_TYPE_SIMPLE) {
            return false;
        }
        if (isNotDoubleDevice()) return true;
        // Two-track call types count as single only when the mic file is missing: the path is
        // empty, or neither it nor, for a .wav path, its .mp3 sibling exists. getMicAudioPath
        // fills a default path first, so the empty check passes only when FileRecordManager's
        // default is empty.
        if (!(callType == CALL_TYPE_MIC ||
                callType == CALL_TYPE_CAPTION ||
                callType == CALL_TYPE_ON_SITE ||
                callType == TRANS_TYPE_ON_SITE ||
                callType == CALL_TYPE_FACE_TO_FACE)) {
            String audioPath = getMicAudioPath();
            if (TextUtils.isEmpty(audioPath)) return true;
            boolean isFileExist = new File(audioPath).exists();
            if (!isFileExist && audioPath.endsWith(".wav")) {
                isFileExist = new File(audioPath.replace(".wav", ".mp3")).exists();
            }
            return !isFileExist;
        }
        // The listed mic-only types, including CALL_TYPE_FACE_TO_FACE, are single-track, unlike
        // TRANS_TYPE_FACE_TO_FACE above.
        return true;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getEndtLat() {
        return endtLat;
    }

    public void setEndtLat(String endtLat) {
        this.endtLat = endtLat;
    }

    public String getStartLang() {
        return startLang;
    }

    public void setStartLang(String startLang) {
        this.startLang = startLang;
    }

    public String getEndLang() {
        return endLang;
    }

    public void setEndLang(String endLang) {
        this.endLang = endLang;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getStartNetState() {
        return startNetState;
    }

    public void setStartNetState(String startNetState) {
        this.startNetState = startNetState;
    }

    public String getEndNetState() {
        return endNetState;
    }

    public void setEndNetState(String endNetState) {
        this.endNetState = endNetState;
    }

    public boolean isRelay() {
        return isRelay;
    }

    public void setRelay(boolean relay) {
        isRelay = relay;
    }

    public int getEndType() {
        return endType;
    }

    public void setEndType(int endType) {
        this.endType = endType;
    }

    /**
     * The image folder and archive are named by recordId directly under CacheManager's images
     * directory, e.g. r1 and r1.zip.
     */
    public String getImageFolder() {
        return CacheManager.getInstance().getImagesDir() + recordId;
    }

    public String getImageZip() {
        return CacheManager.getInstance().getImagesDir() + recordId + ".zip";
    }

    /**
     * Uploaded files are named by recordId. Example: r1.mp3 for the recording,
     * r1_translate_mixed.mp3 for the mixed translated audio, and r1.zip for translation uploads.
     */
    public String getUploadFileName() {
        return getRecordId() + ".mp3";
    }

    public String getTransUploadFileName() {
        return getRecordId() + "_translate_mixed.mp3";
    }

    public String getUploadFileNameForTranslation() {
        return recordId + ".zip";
    }

    public String getOssid() {
        return ossid;
    }

    public void setOssid(String ossid) {
        this.ossid = ossid;
    }

    public String getImgOssId() {
        return imgOssId;
    }

    public void setImgOssId(String imgOssId) {
        this.imgOssId = imgOssId;
    }

    public String getAudioCloudPath() {
        return audioCloudPath;
    }

    public void setAudioCloudPath(String audioCloudPath) {
        this.audioCloudPath = audioCloudPath;
    }

    public long getUrlExpireTime() {
        return urlExpireTime;
    }

    public void setUrlExpireTime(long urlExpireTime) {
        this.urlExpireTime = urlExpireTime;
    }

    /**
     * Sets only the public isCloud field; it does not change what isCloud() returns.
     */
    public void setCloud(boolean cloud) {
        isCloud = cloud;
    }

    public long getCloudFileSize() {
        return cloudFileSize;
    }

    public void setCloudFileSize(long cloudFileSize) {
        this.cloudFileSize = cloudFileSize;
    }

    //判断是否已成功同步到云端
    public boolean isCloud() {
        // Synced means the card has a cloud id and a non-zero lastUpdateTime; filterCloudDate sets
        // both from server data.
        return !TextUtils.isEmpty(cloudRecordId) && lastUpdateTime != 0;
    }

    /**
     * A synced card needs refreshing unless it has not been edited since the sync (lastEditTime
     * equals lastUpdateTime) and its audio URL has a non-zero expiry that has not passed. Example:
     * equal times and an expiry one hour ahead give false, while an expiry of 0 or in the past
     * gives true. Unsynced cards always give false.
     */
    public boolean isNeedUpdate() {
        if (isCloud()) {
            if (getLastEditTime() == getLastUpdateTime() && urlExpireTime != 0 && urlExpireTime >= System.currentTimeMillis()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Adds a role id once and rewrites editRoleId as JSON. Example: adding 2, then 5, then 2 again
     * gives [2,5]. The list is parsed from the JSON on each call, not cached.
     */
    public void addEditRoleId(int editRoleId) {
        List<Integer> editRoleIds = getEditRoleIdList();
        if (editRoleIds == null) {
            editRoleIds = new ArrayList<>();
        }
        if (!editRoleIds.contains(editRoleId)) {
            editRoleIds.add(editRoleId);
            this.editRoleId = new Gson().toJson(editRoleIds);
        }
    }

    /**
     * Parses editRoleId on each call and returns a new list, or null when nothing is stored.
     * Changing the returned list does not change the card.
     */
    public List<Integer> getEditRoleIdList() {
        if (!TextUtils.isEmpty(editRoleId)) {
            List<Integer> editRoleIds = new Gson().fromJson(editRoleId, new TypeToken<List<Integer>>() {
            }.getType());
            return editRoleIds;
        }
        return null;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getBusiness() {
        return business;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public String getMarkList() {
        return markList;
    }

    /**
     * Stores the JSON and replaces markEntityList with its parse; a null string parses to a null
     * list under Gson.
     */
    public void setMarkList(String markList) {
        this.markList = markList;
        markEntityList = new Gson().fromJson(markList, new TypeToken<List<MarkEntity>>() {
        }.getType());
    }

    /**
     * Reparses markList on every call while it is non-empty, so each call returns a fresh list.
     * Edits made directly to that list are lost at the next call unless a mutator has rewritten
     * markList. With an empty markList, the in-memory list is returned as it is.
     */
    public List<MarkEntity> getMarkEntityList() {
        if (!TextUtils.isEmpty(markList)) {
            markEntityList = new Gson().fromJson(markList, new TypeToken<List<MarkEntity>>() {
            }.getType());
        }
        return markEntityList;
    }

    /**
     * Removes by index through List.remove(int), so the argument must be a valid position. An
     * out-of-range index throws IndexOutOfBoundsException, even right after an empty list is
     * created. markList is rewritten afterwards.
     */
    public void removeMarkEntityList(int markEntity) {
        if (markEntityList == null) {
            markEntityList = new ArrayList<>();
        }
        markEntityList.remove(markEntity);
        markList = new Gson().toJson(markEntityList);
    }

    /**
     * Appends a mark, or merges it into the first existing mark whose span strictly contains its
     * start, which then takes the new end time. Example: an existing 10000 to 30000 and a new
     * 20000 to 40000 leave one mark from 10000 to 40000. A new mark starting exactly at 10000 is
     * appended instead. markList is rewritten either way.
     */
    public void addMarkEntityList(MarkEntity markEntity) {
        if (markEntityList == null) {
            markEntityList = new ArrayList<>();
        }
        boolean isParase = true;
        for (int i = 0; i < markEntityList.size(); i++) {
            if (markEntityList.get(i).getStart_time() < markEntity.getStart_time() && markEntity.getStart_time() < markEntityList.get(i).getEnd_time()) {
                isParase = false;
                markEntityList.get(i).setEnd_time(markEntity.getEnd_time());
                break;
            }
        }
        if (isParase) {
            markEntityList.add(markEntity);
        }
        markList = new Gson().toJson(markEntityList);
    }

    /**
     * Replaces the list and rewrites markList; a null list is stored as the JSON text null.
     */
    public void setMarkEntityList(List<MarkEntity> markEntityList) {
        this.markEntityList = markEntityList;
        markList = new Gson().toJson(markEntityList);
    }

    /**
     * Clamps each mark's end to the card duration and reports whether any mark changed; markList
     * is rewritten only then. Example: with duration 50000, a mark ending at 60000 becomes 50000
     * and the method returns true. Start times are not checked.
     */
    public boolean checkMarkEntityList() {
        boolean hasChange = false;
        if (markEntityList != null) {
            for (int i = 0; i < markEntityList.size(); i++) {
                if (markEntityList.get(i).getEnd_time() > duration) {
                    markEntityList.get(i).setEnd_time(duration);
                    hasChange = true;
                }
            }
            if (hasChange) {
                markList = new Gson().toJson(markEntityList);
            }
        }
        return hasChange;
    }

    /**
     * A sentence is marked when its audio span overlaps a mark, with strict bounds. Example: mark
     * 10000 to 30000 and sentence 30000 to 35000 only touch, so false, while a sentence from 25000
     * to 35000 gives true. Reads the in-memory list, not markList.
     */
    public boolean isMark(SentenceEntity sentenceEntity) {
        if (markEntityList == null || markEntityList.isEmpty()) {
            return false;
        }
        for (MarkEntity markEntity : markEntityList) {
            if (markEntity.getStart_time() < sentenceEntity.getAudioEndOffset() && sentenceEntity.getAudioStartOffset() < markEntity.getEnd_time()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens a 20-second mark at start. A negative start is clamped to 0, but the end still uses
     * the raw value: start -5000 gives 0 to 15000. It goes through addMarkEntityList, so it may
     * extend an existing mark instead of adding one.
     */
    public void startMark(long start) {
        addMarkEntityList(MarkEntity.builder().start_time(start >= 0 ? start : 0).end_time(start + 20 * 1000).build());
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getTransferCount() {
        return transferCount;
    }

    public void setTransferCount(int transferCount) {
        this.transferCount = transferCount;
    }

    public int getIsNeedCloudOffline() {
        return isNeedCloudOffline;
    }

    public boolean isNeedCLoudOffline() {
        return isNeedCloudOffline == 1;
    }

    public String getDouble_connect() {
        return double_connect;
    }

    public void setDouble_connect(String double_connect) {
        this.double_connect = double_connect;
    }

    /**
     * Download folder under the documents directory, chosen by type group. Call, dialog and
     * CALL_TYPE_ translation types use CallRecord; mic, caption and on-site use CaptionRecord;
     * CALL_TYPE_FACE_TO_FACE uses Face. Simple, TRANS_TYPE_* and unset cards get an empty string,
     * and getDownloadPath then returns just the separator and the file name.
     */
    public String getDownloadDir() {
        String filePath = "";
        if (getCallType() == CALL_TYPE_PHONE || getCallType() == CALL_TYPE_INTERNET
                || getCallType() == CALL_TYPE_DIALOG_PHONE || getCallType() == CALL_TYPE_DIALOG_INTERNET
                || getCallType() == CALL_TYPE_CALL_TRANSLATION_PHONE || getCallType() == CALL_TYPE_CALL_TRANSLATION_INTERNET) {
            filePath = (CacheManager.getInstance().getDocumentsDir() + "CallRecord");
        } else if (getCallType() == CALL_TYPE_MIC || getCallType() == CALL_TYPE_CAPTION || getCallType() == CALL_TYPE_ON_SITE) {
            filePath = (CacheManager.getInstance().getDocumentsDir() + "CaptionRecord");
        } else if (getCallType() == CALL_TYPE_FACE_TO_FACE) {
            filePath = (CacheManager.getInstance().getDocumentsDir() + "Face");
        }
        return filePath;
    }

    public String getDownloadPath() {
        return getDownloadDir() + File.separator + getUploadFileName();
    }

    public String getEntryListString() {
        return entryListString;
    }

    public void setEntryListString(String entryList) {
        this.entryListString = entryList;
    }

    /**
     * Parses entryListString only while entryList is null, and caches the result. A parse failure
     * is swallowed and leaves null, so parsing is tried again on the next call. Once a list is
     * cached, setEntryListString no longer changes what this returns.
     */
    public List<String> getEntryList() {
        try {
            if (entryList == null) {
                entryList = new Gson().fromJson(entryListString, new TypeToken<List<String>>() {
                }.getType());
            }
        } catch (Exception e) {

        }

        return entryList;
    }

    /**
     * Sets the list and its JSON together; a null list is stored as the text null.
     */
    public void setEntryList(List<String> entryList) {
        this.entryList = entryList;
        entryListString = new Gson().toJson(entryList);
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }


    public List<TodoEntity> getTodo_list() {
        return todo_list;
    }

    public void setTodo_list(List<TodoEntity> todo_list) {
        this.todo_list = todo_list;
    }

    public String getHeadsetModel() {
        return headsetModel;
    }

    /**
     * Builds a name from deviceModel only when headsetModel is null: 7 gives B07, and for example
     * 3 gives A03. An empty headsetModel is returned as it is.
     */
    public String getHeadsetModelCompat() {
        String model = headsetModel;
        if (model == null) {
            if (deviceModel == 7) {
                model = "B0" + deviceModel;
            } else {
                model = "A0" + deviceModel;
            }
        }
        return model;
    }

    public void setHeadsetModel(String headsetModel) {
        this.headsetModel = headsetModel;
    }

    /**
     * Smart titles are offered for caption, internet, mic and phone cards, and for any card that
     * has merge source info.
     */
    public boolean smartTitleEnable() {
        return callType == CALL_TYPE_CAPTION || callType == CALL_TYPE_INTERNET || callType == CALL_TYPE_MIC || callType == CALL_TYPE_PHONE || !TextUtils.isEmpty(mergeSourceInfo);
    }

    public boolean summaryAndTodoEnable() {
        return callType == CALL_TYPE_CAPTION || callType == CALL_TYPE_INTERNET
                || callType == CALL_TYPE_MIC || callType == CALL_TYPE_ON_SITE
                || callType == CALL_TYPE_PHONE;
    }

    /**
     * Fills an empty translated path with FileRecordManager's default for argument 1 and caches
     * it, like getMicAudioPath. The speaker variant below uses argument 2.
     */
    public String getMicTransAudioPath() {
        if (TextUtils.isEmpty(micTransAudioPath)) {
            this.micTransAudioPath = FileRecordManager.getInstance().getTransAudioPath(this, 1);
            AppLogger.logVerbose(TAG, "micTransAudioPath  null, return normal path:" + micTransAudioPath);
        }
        return micTransAudioPath;
    }

    public void setMicTransAudioPath(String micTransAudioPath) {
        this.micTransAudioPath = micTransAudioPath;
    }

    public String getSpkTransAudioPath() {
        if (TextUtils.isEmpty(spkTransAudioPath)) {
            this.spkTransAudioPath = FileRecordManager.getInstance().getTransAudioPath(this, 2);
            AppLogger.logVerbose(TAG, "spkTransAudioPath  null, return normal path:" + spkTransAudioPath);
        }
        return spkTransAudioPath;
    }

    public void setSpkTransAudioPath(String spkTransAudioPath) {
        this.spkTransAudioPath = spkTransAudioPath;
    }

    public String getUploadTransFilePath() {
        return uploadTransFilePath;
    }

    public void setUploadTransFilePath(String uploadTransFilePath) {
        this.uploadTransFilePath = uploadTransFilePath;
    }

    public long getCloudTransFileSize() {
        return cloudTransFileSize;
    }

    public void setCloudTransFileSize(long cloudTransFileSize) {
        this.cloudTransFileSize = cloudTransFileSize;
    }

    public int getTransDownLoadState() {
        return transDownLoadState;
    }

    public void setTransDownLoadState(int transDownloadState) {
        this.transDownLoadState = transDownloadState;
    }

    public String getTransOssid() {
        return transOssid;
    }

    public void setTransOssid(String transOssid) {
        this.transOssid = transOssid;
    }

    public String getTransAudioCloudPath() {
        return transAudioCloudPath;
    }

    public void setTransAudioCloudPath(String transAudioCloudPath) {
        this.transAudioCloudPath = transAudioCloudPath;
    }

    public long getTransUrlExpireTime() {
        return transUrlExpireTime;
    }

    public void setTransUrlExpireTime(long transUrlExpireTime) {
        this.transUrlExpireTime = transUrlExpireTime;
    }

    /**
     * True for phone, internet and both translation-call families, CALL_TYPE_ and TRANS_TYPE_
     * alike. Dialog types are not counted.
     */
    public boolean isCallType() {
        //判断是否为通话
        return getCallType() == CALL_TYPE_PHONE || getCallType() == CALL_TYPE_INTERNET || getCallType() == CALL_TYPE_CALL_TRANSLATION_PHONE
                || getCallType() == CALL_TYPE_CALL_TRANSLATION_INTERNET || getCallType() == TRANS_TYPE_CALL_TRANSLATION_INTERNET || getCallType() == TRANS_TYPE_CALL_TRANSLATION_PHONE;
    }

    //音频type为wav或本地存在opus文件时需要同步opus文件到云端
    public boolean isNeedUploadOpus() {

        // The opus file counts only if its path is set and the file exists. Upload is needed for
        // phone, internet, mic and caption cards whose audio is WAV or that already have an opus
        // file. isNeedConvert2Opus below requires WAV alone.
        boolean hasOpus = !TextUtils.isEmpty(getOpusAudioPath()) && new File(getOpusAudioPath()).exists();

        return (callType == CALL_TYPE_INTERNET || callType == CALL_TYPE_PHONE || callType == CALL_TYPE_MIC || callType == CALL_TYPE_CAPTION)
                && (Objects.equals(audioType, AUDIOTYPE_WAV)
                || hasOpus);
    }

    public boolean isNeedConvert2Opus() {
        return (callType == CALL_TYPE_INTERNET || callType == CALL_TYPE_PHONE || callType == CALL_TYPE_MIC || callType == CALL_TYPE_CAPTION)
                && Objects.equals(audioType, AUDIOTYPE_WAV);
    }

    /**
     * isRecordType covers caption, phone, internet, mic and on-site. isMicType covers mic, both
     * on-site types and CALL_TYPE_FACE_TO_FACE.
     */
    public boolean isRecordType() {
        return callType == CALL_TYPE_CAPTION || callType == CALL_TYPE_PHONE || callType == CALL_TYPE_INTERNET || callType == CALL_TYPE_MIC || callType == CALL_TYPE_ON_SITE;
    }

    public boolean isMicType() {
        return callType == CALL_TYPE_MIC || callType == CALL_TYPE_ON_SITE || callType == TRANS_TYPE_ON_SITE || callType == CALL_TYPE_FACE_TO_FACE;
    }

    /**
     * CALL_TYPE_FACE_TO_FACE counts here but CALL_TYPE_ON_SITE does not. isNewTranslationType
     * covers exactly the four TRANS_TYPE_* values, including on-site.
     */
    public boolean isTranslationType() {
        return callType == CALL_TYPE_FACE_TO_FACE
                || callType == CALL_TYPE_CALL_TRANSLATION_PHONE || callType == CALL_TYPE_CALL_TRANSLATION_INTERNET || callType == TRANS_TYPE_CALL_TRANSLATION_INTERNET || callType == TRANS_TYPE_CALL_TRANSLATION_PHONE || callType == TRANS_TYPE_FACE_TO_FACE;
    }

    public boolean isNewTranslationType() {
        return callType == TRANS_TYPE_CALL_TRANSLATION_INTERNET || callType == TRANS_TYPE_CALL_TRANSLATION_PHONE || callType == TRANS_TYPE_FACE_TO_FACE || callType == TRANS_TYPE_ON_SITE;
    }

    public String getImagesUrl() {
        return imagesUrl;
    }

    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public List<ImageEntity> getImages() {
        return images;
    }

    public void setImages(List<ImageEntity> images) {
        this.images = images;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * Synced cards are addressed by cloud id, others by localId.
     */
    public String getValidRecordId() {
        return isCloud() ? cloudRecordId : localId;
    }

    public String getOverview() {
        return overview;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }


    public String getTitleLang() {
        return titleLang;
    }

    public void setTitleLang(String titleLang) {
        this.titleLang = titleLang;
    }

    public String getMind() {
        return mind;
    }

    public void setMind(String mind) {
        this.mind = mind;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOverviewLang() {
        return overviewLang;
    }

    public void setOverviewLang(String overviewLang) {
        this.overviewLang = overviewLang;
    }

    //版本号不低于6.1.0时支持标题和概述
    public boolean titlesAndOverviewEnable() {
        // A null or empty version means unsupported. The .ossptest and .uncheckDevice markers are
        // removed before comparing, so 6.1.0.ossptest compares as 6.1.0. The feature counts as
        // available when HexHelper.compareVersion returns zero or more.
        return !TextUtils.isEmpty(version) && HexHelper.compareVersion(version.replace(".ossptest","").replace(".uncheckDevice",""), "6.1.0") >= 0;
    }

    public String getOpusAudioPath() {
        return opusAudioPath;
    }

    public void setOpusAudioPath(String opusAudioPath) {
        this.opusAudioPath = opusAudioPath;
    }

    public String getMindLang() {
        return mindLang;
    }

    public void setMindLang(String mindLang) {
        this.mindLang = mindLang;
    }

    public String getTodoLang() {
        return todoLang;
    }

    public void setTodoLang(String todoLang) {
        this.todoLang = todoLang;
    }

    public String getSummaryLang() {
        return summaryLang;
    }

    public void setSummaryLang(String summaryLang) {
        this.summaryLang = summaryLang;
    }

    public boolean isMergeNeedSmartTitle() {
        return isMergeNeedSmartTitle;
    }

    public void setMergeNeedSmartTitle(boolean isNeed) {
        this.isMergeNeedSmartTitle = isNeed;
    }

    public String getMergeSourceInfo() {
        return mergeSourceInfo;
    }

    public void setMergeSourceInfo(String info) {
        this.mergeSourceInfo = info;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public long getDeleteTime() {
        return deleteTime;
    }

    public void setDeleteTime(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public boolean isNotRec() {
        return noneRecognize;
    }

    public void setNotRec(boolean mNotRec) {
        noneRecognize = mNotRec;
    }

    /**
     * Returns seconds in whole minutes, rising by one minute for each started ten-minute block
     * after the first. Under 10 minutes gives 120. Otherwise the result is (ceil(duration / 10
     * minutes) - 1 + 2) minutes. Examples: exactly 10 minutes gives 1 - 1 + 2 = 2, i.e. 120; 10
     * minutes plus 1 ms gives 2 - 1 + 2 = 3, i.e. 180; 25 minutes gives 3 - 1 + 2 = 4, i.e. 240.
     */
    public int getShowDuration() {
        long time = getDuration();
        if (time < 10 * MINUTE) {
            AppLogger.logDebug(TAG, "getDuration less than 5");
            return 2 * 60;
        } else {
            int showTime = (int) (Math.ceil((double) time / (10 * MINUTE)) - 1);
            AppLogger.logDebug(TAG, "getDuration more than 5");
            return (showTime + 2) * 60;
        }
    }

    @Override
    public String toString() {
        // Goes through the getters, so printing a card fills empty original and translated audio
        // paths with defaults and reparses marks and entries. isCloud is printed from the method,
        // not the field.
        return "RecordCardEntity(recordId=" + getRecordId() + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + ", createTime=" + getCreateTime() + ", micAudioPath=" + getMicAudioPath() + ", speakerAudioPath=" + getSpeakerAudioPath() + ", audioType=" + getAudioType() + ", duration=" + getDuration() + ", micAudioUploadState=" + getMicAudioUploadState() + ", speakerAudioUploadState=" + getSpeakerAudioUploadState() + ", sampleRate=" + getSampleRate() + ", location=" + getLocation() + ", phoneNumber=" + getPhoneNumber() + ", contactName=" + getContactName() + ", noneRecognize=" + isNoneRecognize() + ", callType=" + getCallType() + ", language=" + getLanguage() + ", uploadState=" + getUploadState() + ", downLoadState=" + getDownLoadState() + ", roleNum=" + getRoleNum() + ", hasLayoutOptimize=" + isHasLayoutOptimize() + ", hasRoleSeparation=" + isHasRoleSeparation() + ", sentenceList=" + getSentenceList() + ", isNewItem=" + isIsNewItem() + ", transSwitch=" + isTransSwitch() + ", lastEditTime=" + getLastEditTime() + ", isTitleEdit=" + isIsTitleEdit() + ", isContentEdit=" + isContentEdit() + ", isContactNameEdit=" + isContactNameEdit() + ", editRoleId=" + getEditRoleId() + ", hasUploadDuration=" + isHasUploadDuration() + ", isInRoleSeparation=" + isInRoleSeparation() + ", hasBeenReRecState=" + getHasBeenReRecState() + ", backgroundRecState=" + getBackgroundRecState() + ", backgroundRecErrorCode=" + getBackgroundRecErrorCode() + ", hasSummary=" + isHasSummary() + ", hasLessError=" + isHasLessError() + ", hasShowLessError=" + isHasShowLessError() + ", deviceModel=" + getDeviceModel() + ", userId=" + getUserId() + ", cloudRecordId=" + getCloudRecordId() + ", uploadFilePath=" + getUploadFilePath() + ", uploadOpusFilePath=" + getUploadOpusFilePath() + ", ossid=" + getOssid() + ", imgOssId=" + getImgOssId() + ", lastUpdateTime=" + getLastUpdateTime() + ", audioCloudPath=" + getAudioCloudPath() + ", urlExpireTime=" + getUrlExpireTime() + ", cloudFileSize=" + getCloudFileSize() + ", startLang=" + getStartLang() + ", startLat=" + getStartLat() + ", endLang=" + getEndLang() + ", endtLat=" + getEndtLat() + ", comeFrom=" + getComeFrom() + ", endTime=" + getEndTime() + ", startNetState=" + getStartNetState() + ", endNetState=" + getEndNetState() + ", moreLanguage=" + getMoreLanguage() + ", endType=" + getEndType() + ", isRelay=" + isRelay() + ", languageList=" + languageList + ", category_id=" + getCategory_id() + ", business=" + getBusiness() + ", markList=" + getMarkList() + ", markEntityList=" + getMarkEntityList() + ", isChecked=" + isChecked() + ", transferCount=" + getTransferCount() + ", isNeedCloudOffline=" + getIsNeedCloudOffline() + ", double_connect=" + getDouble_connect() + ", entryListString=" + getEntryListString() + ", entryList=" + getEntryList() + ", summary=" + getSummary() + ", todo_list=" + getTodo_list() + ", headsetModel=" + getHeadsetModel() + ", micTransAudioPath=" + getMicTransAudioPath() + ", spkTransAudioPath=" + getSpkTransAudioPath() + ", uploadTransFilePath=" + getUploadTransFilePath() + ", transOssid=" + getTransOssid() + ", transAudioCloudPath=" + getTransAudioCloudPath() + ", transUrlExpireTime=" + getTransUrlExpireTime() + ", cloudTransFileSize=" + getCloudTransFileSize() + ", transDownLoadState=" + getTransDownLoadState() + ", imagesUrl=" + getImagesUrl() + ", images=" + getImages() + ", localId=" + getLocalId() + ", overview=" + getOverview() + ", overviewLang=" + getOverviewLang() + ", titleLang=" + getTitleLang() + ", mind=" + getMind() + ", isOfflineRecord=" + isOfflineRecord() + ", isFetchedSmartTitle=" + isFetchedSmartTitle() + ", version=" + getVersion() + ", mindLang=" + getMindLang() + ", todoLang=" + getTodoLang() + ", summaryLang=" + getSummaryLang() + ", opusAudioPath=" + getOpusAudioPath() + ", isMergeNeedSmartTitle=" + isMergeNeedSmartTitle() + ", mergeSourceInfo=" + getMergeSourceInfo() + ", isCloud=" + isCloud() + ", progress=" + progress + ", isDeleted=" + isDeleted() + ", deleteTime=" + getDeleteTime() + ", remainTime=" + getRemainTime() + ")";
    }

    /**
     * Uses the title when the user edited it or the card is simple. Otherwise it picks a string by
     * type, with the title as the fallback for unlisted types. Mic cards get live_record when
     * isBES is false and mic_record when it is true.
     */
    public String getFileShareTitle() {
        String shareTitle = "";
        if (isIsTitleEdit() || getCallType() == CALL_TYPE_SIMPLE) {
            shareTitle = getTitle();
        } else {
            if (getCallType() == CALL_TYPE_INTERNET || getCallType() == CALL_TYPE_PHONE) {
                shareTitle = AndroidUtil.getString(R.string.t_call_records);
            } else if (getCallType() == CALL_TYPE_CAPTION) {
                shareTitle = AndroidUtil.getString(R.string.audio_recording);
            } else if (getCallType() == CALL_TYPE_ON_SITE || getCallType() == TRANS_TYPE_ON_SITE) {
                shareTitle = AndroidUtil.getString(R.string.on_site_with_phone);
            } else if (getCallType() == CALL_TYPE_FACE_TO_FACE || getCallType() == TRANS_TYPE_FACE_TO_FACE) {
                shareTitle = AndroidUtil.getString(R.string.face_to_face_trans);
            } else if (getCallType() == CALL_TYPE_MIC) {
                if (!isBES()) {
                    shareTitle = AndroidUtil.getString(R.string.live_record);
                } else {
                    shareTitle = AndroidUtil.getString(R.string.mic_record);
                }
            } else {
                shareTitle = getTitle();
            }
        }
        return shareTitle;
    }

    /**
     * Save folder by type. Calls and CALL_TYPE_ translation calls use FileRecordManager's
     * callRecordDir; mic, caption and on-site use AudioPathManager's recordDir; TRANS_TYPE_* types
     * get VellaLix, Face or Onsite under transDir. Dialog, simple, CALL_TYPE_FACE_TO_FACE and
     * unset types return an empty string.
     */
    public String getSaveFolderPath() {
        String folderName = "";
        switch (callType) {
            case CALL_TYPE_PHONE:
            case CALL_TYPE_INTERNET:
            case CALL_TYPE_CALL_TRANSLATION_PHONE:
            case CALL_TYPE_CALL_TRANSLATION_INTERNET:
                folderName = FileRecordManager.getInstance().callRecordDir;
                break;
            case CALL_TYPE_MIC:
            case CALL_TYPE_CAPTION:
            case CALL_TYPE_ON_SITE:
                folderName = AudioPathManager.getInstance().recordDir;
                break;
            case TRANS_TYPE_CALL_TRANSLATION_PHONE:
            case TRANS_TYPE_CALL_TRANSLATION_INTERNET:
                folderName = FileRecordManager.getInstance().transDir + File.separator + "VellaLix";
                break;
            case TRANS_TYPE_FACE_TO_FACE:
                folderName = FileRecordManager.getInstance().transDir + File.separator + "Face";
                break;
            case TRANS_TYPE_ON_SITE:
                folderName = FileRecordManager.getInstance().transDir + File.separator + "Onsite";
                break;
            default:
                break;
        }
        return folderName;
    }

    public String getShareTitle() {
        return getTitle();
    }

    /**
     * True when HeadsetManager reports this card's headset as neither buds nor lite. The title
     * methods use it to choose between the live and mic record strings.
     */
    public boolean isBES() {
        return HeadsetManager.getInstance().isNotBudsOrLite(this);
    }

    public int getRealRoleNum() {
        if (callType == CALL_TYPE_CAPTION
                || callType == CALL_TYPE_MIC
                || isNotDoubleDevice()) {
            return roleNum;
        } else {
            return roleNum;
        }
    }

    /**
     * Makes the same choice as getFileShareTitle, but calls use call_records instead of
     * t_call_records, and unlisted types fall back to call_records instead of the title.
     */
    public String getWaveTitle() {
        String waveTitle = "";
        if (isIsTitleEdit() || getCallType() == CALL_TYPE_SIMPLE) {
            waveTitle = getTitle();
        } else {
            if (getCallType() == CALL_TYPE_INTERNET || getCallType() == CALL_TYPE_PHONE) {
                waveTitle = AndroidUtil.getString(R.string.call_records);
            } else if (getCallType() == CALL_TYPE_CAPTION) {
                waveTitle = AndroidUtil.getString(R.string.audio_recording);
            } else if (getCallType() == CALL_TYPE_ON_SITE || getCallType() == TRANS_TYPE_ON_SITE) {
                waveTitle = AndroidUtil.getString(R.string.on_site_with_phone);
            } else if (getCallType() == CALL_TYPE_FACE_TO_FACE || getCallType() == TRANS_TYPE_FACE_TO_FACE) {
                waveTitle = AndroidUtil.getString(R.string.face_to_face_trans);
            } else if (getCallType() == CALL_TYPE_MIC) {
                if (!isBES()) {
                    waveTitle = AndroidUtil.getString(R.string.live_record);
                } else {
                    waveTitle = AndroidUtil.getString(R.string.mic_record);
                }
            } else {
                waveTitle = AndroidUtil.getString(R.string.call_records);
            }
        }
        return waveTitle;
    }

    /**
     * An edited title, or a simple card, fills the sunmmary_by format. Internet cards use the
     * fixed call_summary string. Every other card fills sunmmary_by_sonme with the title, even
     * when it was not edited.
     */
    public String getSummaryShareTitle() {
        String summaryTitle = "";
        if (isIsTitleEdit() || getCallType() == CALL_TYPE_SIMPLE) {
            summaryTitle = String.format(AndroidUtil.getString(R.string.sunmmary_by), getTitle());
        } else {
            if (getCallType() == CALL_TYPE_INTERNET) {
                summaryTitle = AndroidUtil.getString(R.string.call_summary);
            } else {
                summaryTitle = String.format(AndroidUtil.getString(R.string.sunmmary_by_sonme), getTitle());
            }
        }
        return summaryTitle;
    }
}
