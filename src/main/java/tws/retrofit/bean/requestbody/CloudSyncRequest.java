/*
 * Builds the cloud sync request body for one recording: setData copies a RecordCardEntity into the
 * fields, and getParamObject serialises the whole object with Gson into a JSONObject. On a
 * successful update, setData fills in the metadata, maps the record's call type to record_type and
 * call_type, and turns its sentences into CallRecordDetail entries with computed paragraph ids.
 * For other update states it only records the state. record_id, update_time, delete_time and
 * local_id are overwritten only when the record supplies a non-empty or non-zero value, so earlier
 * builder values survive otherwise.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.veldebex.MarkEntity;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

import app.recordcard.RecordCardDbHelper;

import log.AppLogger;

import lombok.Builder;
import lombok.Getter;

@Getter
public class CloudSyncRequest extends BaseRequestBody {
    private static final String TAG = "CloudSyncRequest";
    /**
     * Values for record_type; setData picks TYPE_CALL, TYPE_CAPTION, TYPE_DIALOG_TRANS, TYPE_MIC,
     * TYPE_ON_SITE, TYPE_FACE_TO_FACE or TYPE_CALL_TRANSLATION from the record's call type.
     */
    public static final int TYPE_CALL = 0;
    public static final int TYPE_CAPTION = 1;
    public static final int TYPE_DIALOG_TRANS = 2;
    public static final int TYPE_FACE_TO_FACE = 5;
    public static final int TYPE_FACE_TO_FACE_V2 = 15;
    public static final int TYPE_ON_SITE_V2 = 14;
    public static final int TYPE_MIC = 3;
    public static final int TYPE_ON_SITE = 4;
    public static final int TYPE_CALL_TRANSLATION = 6;
    public static final int TYPE_CALL_TRANSLATION_V2 = 16;

    /**
     * Values for call_type, chosen together with record_type in setData.
     */
    public static final int CALL_TYPE_NOMAL = 0;
    public static final int CALL_TYPE_INTERNET = 1;

    /**
     * 变更状态，更新成功
     */
    public static final int UPDATE_STATE_SUCCESS = 0;
    /**
     * 变更状态，更新失败
     */
    public static final int UPDATE_STATE_FAILED = 1;
    /**
     * The UPDATE_STATE values also serve as setData's updateType: only UPDATE_STATE_SUCCESS fills
     * in the full record, and any other value is copied straight into upload_state.
     */
    public static final int UPDATE_STATE_CANCEL = 2;

    // 识别音频 OSS ID
    private String oss_id;
    // APP 悦录 ID
    private String app_record_id;
    // 录音文件大小
    private long file_size;
    // 悦录时间
    private long call_record_time;
    private String call_record_title;
    private String call_record_subtitle;
    // 悦录地址
    private String address;
    // 移动号码
    private String mobile;
    private String contact_name;
    private String language;
    private String headset_model;
    // 录音时长
    private long call_record_duration;
    // 业务，默认0
    private int record_type;
    // 上传状态
    private int upload_state;
    // 通话类型
    private int call_type;
    // 是否角色分离
    private int has_role_separation;
    private int role_size;
    // 是否离线音频
    private int need_offline;
    // 是否已经是离线音频
    private int had_offline;
    // 是否只悦录
    private int only_record;
    // 录音文件类别id
    private String category_id;
    /**
     * Cloud-side id, taken from the record's cloud record id only when that id is non-empty.
     */
    private String record_id;
    private long update_time;
    private String business;
    // 标记列表
    private List<MarkEntity> mark_list;
    /**
     * Built by setData only when the record has an image OSS id and a non-empty image list; images
     * without a name are left out.
     */
    private List<RecordImgDetail> images;
    private String img_oss_id;
    // 识别内容
    private List<CallRecordDetail> call_record_details;
    private String trans_oss_id;
    private String local_id;
    /**
     * getParamObject drops this from the JSON when it is 0, so the key is sent only for records
     * that have a delete time.
     */
    private long delete_time;

    /**
     * Lombok exposes this constructor as a builder over every field; setData can afterwards
     * overwrite most of them from a record entity.
     */
    @Builder
    public CloudSyncRequest(String oss_id, String app_record_id, long file_size, long call_record_time, String call_record_title, String call_record_subtitle, String address, String mobile, String contact_name, String language, String headset_model, long call_record_duration, int record_type, int upload_state, int call_type, int has_role_separation, int role_size, int need_offline, int had_offline, int only_record, String category_id, String record_id, long update_time, String business, List<MarkEntity> mark_list, List<RecordImgDetail> images, String img_oss_id, List<CallRecordDetail> call_record_details, String trans_oss_id, String local_id, long delete_time) {
        this.oss_id = oss_id;
        this.app_record_id = app_record_id;
        this.file_size = file_size;
        this.call_record_time = call_record_time;
        this.call_record_title = call_record_title;
        this.call_record_subtitle = call_record_subtitle;
        this.address = address;
        this.mobile = mobile;
        this.contact_name = contact_name;
        this.language = language;
        this.headset_model = headset_model;
        this.call_record_duration = call_record_duration;
        this.record_type = record_type;
        this.upload_state = upload_state;
        this.call_type = call_type;
        this.has_role_separation = has_role_separation;
        this.role_size = role_size;
        this.need_offline = need_offline;
        this.had_offline = had_offline;
        this.only_record = only_record;
        this.category_id = category_id;
        this.record_id = record_id;
        this.update_time = update_time;
        this.business = business;
        this.mark_list = mark_list;
        this.images = images;
        this.img_oss_id = img_oss_id;
        this.call_record_details = call_record_details;
        this.trans_oss_id = trans_oss_id;
        this.local_id = local_id;
        this.delete_time = delete_time;
    }

    /**
     * Gson serialises the instance fields by name, skipping static constants by default, and the
     * text is parsed back into a JSONObject. If parsing throws, the exception is printed and null
     * is returned.
     */
    @Override
    public JSONObject getParamObject() {
        Gson gson = new Gson();
        JSONObject object = null;
        try {
            object = new JSONObject(gson.toJson(this));
            if (this.delete_time == 0) {
                object.remove("delete_time");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Copies a record into this request and returns this for chaining. oss_id and trans_oss_id are
     * copied for every updateType, and the blocks after the success branch also run for every
     * updateType.
     */
    public CloudSyncRequest setData(RecordCardEntity data, int updateType) {
        this.oss_id = data.getOssid();
        this.trans_oss_id = data.getTransOssid();

        if (updateType == UPDATE_STATE_SUCCESS) {
            this.app_record_id = data.getRecordId();
            this.file_size = data.getCloudFileSize();
            this.call_record_time = data.getCreateTime();
            this.call_record_title = data.getTitle();
            this.call_record_subtitle = data.getSubtitle();
            this.address = data.getLocation();
            this.mobile = data.getPhoneNumber();
            this.contact_name = data.getContactName();
            this.language = data.getLanguage();
            this.headset_model = data.getHeadsetModelCompat();
            this.call_record_duration = data.getDuration();
            this.role_size = data.getRoleNum();
            this.upload_state = UPDATE_STATE_SUCCESS;

            // Call type to record_type/call_type: 1→call normal, 2→call internet, 4→caption,
            // 5→dialog normal, 6→dialog internet, 7→mic, 8→on site, 9→face to face, 10→call
            // translation normal, 11→call translation internet. Any other call type falls back to
            // a normal call.
            if (data.getCallType() == 4) {
                this.record_type = TYPE_CAPTION;
                this.call_type = CALL_TYPE_NOMAL;
            } else if (data.getCallType() == 7) {
                this.record_type = TYPE_MIC;
                this.call_type = CALL_TYPE_NOMAL;
            } else if (data.getCallType() == 8) {
                this.record_type = TYPE_ON_SITE;
                this.call_type = CALL_TYPE_NOMAL;
            } else if (data.getCallType() == 9) {
                this.record_type = TYPE_FACE_TO_FACE;
                this.call_type = CALL_TYPE_NOMAL;
            } else if (data.getCallType() == 1) {
                this.record_type = TYPE_CALL;
                this.call_type = CALL_TYPE_NOMAL;
            } else if (data.getCallType() == 2) {
                this.record_type = TYPE_CALL;
                this.call_type = CALL_TYPE_INTERNET;
            } else if (data.getCallType() == 6) {
                this.record_type = TYPE_DIALOG_TRANS;
                this.call_type = CALL_TYPE_INTERNET;
            } else if (data.getCallType() == 5) {
                this.record_type = TYPE_DIALOG_TRANS;
                this.call_type = CALL_TYPE_NOMAL;
            } else if (data.getCallType() == 11) {
                this.record_type = TYPE_CALL_TRANSLATION;
                this.call_type = CALL_TYPE_INTERNET;
            } else if (data.getCallType() == 10) {
                this.record_type = TYPE_CALL_TRANSLATION;
                this.call_type = CALL_TYPE_NOMAL;
            } else {
                this.record_type = TYPE_CALL;
                this.call_type = CALL_TYPE_NOMAL;
            }

            this.call_record_details = new ArrayList<>();
            RecordCardDbHelper dbHelper = new RecordCardDbHelper(BaseApp.getAppContext());

            // Sentences are sent only when recognition was done and the list is non-empty;
            // otherwise call_record_details stays an empty list.
            if (!data.isNoneRecognize() && data.getSentenceList() != null && data.getSentenceList().size() > 0) {
                int paragraphId = 0;
                SentenceEntity last = null;

                for (int i = 0; i < data.getSentenceList().size(); i++) {
                    SentenceEntity item = data.getSentenceList().get(i);
                    // The starting paragraph id is the first sentence's paragraph index. It is
                    // taken before the empty-content check, so it applies even when that sentence
                    // is skipped.
                    if (i == 0) {
                        paragraphId = item.getParagraphIndex();
                    }
                    // Skipped sentences never become last, so the source, role and paragraph
                    // comparisons below are made against the previous non-empty sentence.
                    if (TextUtils.isEmpty(item.getContent())) {
                        AppLogger.logDebug(TAG, "发现句子内容为空，跳过处理 " + item.getSentenceId());
                        continue;
                    }

                    CallRecordDetail ct = CallRecordDetail.builder().build().filterSentence(item);

                    boolean isSource = true;
                    boolean isRole = true;
                    boolean isParagraph = true;
                    if (last != null && last.getSource() != item.getSource()) {
                        isSource = false;
                    }
                    // With role separation, role names are compared ignoring case. Without it, a
                    // change counts only when both names are non-empty and differ exactly.
                    if (last != null && data.isHasRoleSeparation()) {
                        isRole = last.getRoleName().equalsIgnoreCase(item.getRoleName());
                    } else if (last != null && !TextUtils.isEmpty(last.getRoleName())
                            && !TextUtils.isEmpty(item.getRoleName())
                            && !last.getRoleName().equals(item.getRoleName())) {
                        isRole = false;
                    }
                    boolean isNewSentence = false;
                    if (!TextUtils.isEmpty(item.getWp()) && !item.getWp().equalsIgnoreCase("n")) {  // 新句
                        isNewSentence = true;
                    }

                    if (last != null && last.getParagraphIndex() != item.getParagraphIndex()) {
                        isParagraph = false;
                    }
                    // Any one break adds one to the id. For example, a first sentence at paragraph
                    // index 3 with wp n gets 3, and a following one with the same source, role and
                    // index and wp n also gets 3. One whose index is 4 gets 4. A first sentence
                    // whose wp starts a new sentence gets its index plus one, because last is
                    // still null and only that check applies.
                    if (isNewSentence || !isSource
                            || !isRole || !isParagraph) {
                        ++paragraphId;
                    }
                    ct.setParagraph_id(paragraphId);

                    if (data.getMarkEntityList() != null && data.getMarkEntityList().size() > 0) {
                        for (MarkEntity entity : data.getMarkEntityList()) {
                            // End times of 0 in the record-level marks are set to the recording
                            // duration before those marks are sent as mark_list.
                            if (entity.getEnd_time() == 0) {// 标记处理一下
                                entity.setEnd_time(data.getDuration());
                            }
                            // For merged audio the sentence's own marks are attached. Without
                            // merge info, sentences in this branch get no marks even when they
                            // carry their own.
                            if (!TextUtils.isEmpty(data.getMergeSourceInfo()) && !TextUtils.isEmpty(item.getContent())) {  // 合并的音频文件,单独处理标记 这一句 mark_list
                                ct.setMark_list(item.getSentenceMarkEntityList());
                                AppLogger.logVerbose(TAG, "标记：" + item.getMarkListString());
                            }
                        }
                    } else if (item.getSentenceMarkEntityList() != null && item.getSentenceMarkEntityList().size() > 0) {  // 单独备注的标记
                        // Reached only when the record itself has no marks.
                        AppLogger.logVerbose(TAG, "标记已处理：" + item.getMarkListString());
                        ct.setMark_list(item.getSentenceMarkEntityList());
                    }
                    this.call_record_details.add(ct);

                    last = item;
                }
            }
        } else {
            // A failed or cancelled update changes only the state; metadata and sentences keep
            // their earlier values.
            this.upload_state = updateType;
        }
        if (data.isHasRoleSeparation()) {
            this.has_role_separation = 1;
        } else {
            this.has_role_separation = 0;
        }
        // Offline flags are always sent as 0.
        this.need_offline = 0;
        this.had_offline = 0;
        if (data.isNoneRecognize()) {
            this.only_record = 1;
        } else {
            this.only_record = 0;
        }

        if (!TextUtils.isEmpty(data.getCloudRecordId())) {
            this.record_id = data.getCloudRecordId();
        }
        if (data.getLastUpdateTime() != 0) {
            this.update_time = data.getLastUpdateTime();
        }
        if (data.getDeleteTime() != 0) {
            this.delete_time = data.getDeleteTime();
        }
        // category_id and business are copied unconditionally and replace any earlier builder
        // value, even with an empty one.
        this.category_id = data.getCategory_id();
        this.business = data.getBusiness();

        // Record-level marks are sent here, in addition to the per-sentence marks inside
        // call_record_details.
        this.mark_list = data.getMarkEntityList();

        if (!TextUtils.isEmpty(data.getImgOssId())) {
            img_oss_id = data.getImgOssId();
            if (data.getImages() != null && !data.getImages().isEmpty()) {
                images = new ArrayList<>();
                data.getImages().stream()
                        .filter(image -> !TextUtils.isEmpty(image.getName()))
                        .forEach((image -> {
                            RecordImgDetail detail = RecordImgDetail.builder()
                                    .img_name(image.getName())
                                    .ts(image.getTs())
                                    .build();
                            images.add(detail);
                        }));
            }
        }

        if (!TextUtils.isEmpty(data.getLocalId())) {
            this.local_id = data.getLocalId();
        }
        return this;
    }


}
