package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import tws.iflytek.headset.veldebex.ImageEntity;
import tws.iflytek.headset.veldebex.MarkEntity;

public class CloudDetailResponse extends BaseRes {

    /**
     * The two values the state field can hold, as listed in its javadoc.
     */
    public static final int NORMAL = 0;
    public static final int RECYCLE = 1;
    @Getter
    private String address;
    @Getter
    private String app_record_id;
    @Getter
    private String contact_name;
    @Getter
    private long create_time;
    @Getter
    private long duration;
    @Getter
    private long file_size;
    @Getter
    private String headset_model;
    @Getter
    private String language;
    @Getter
    private String business;
    @Getter
    private String mobile;
    @Getter
    private String record_id;
    @Getter
    private String subtitle;
    @Getter
    private String title;
    @Getter
    private long update_time;
    @Getter
    private int record_type;
    @Getter
    private int call_type;
    @Getter
    private String url;
    /**
     * Expiry of url; after parsing, this is the one field that can be changed, through
     * setUrl_expire_time.
     */
    @Getter
    private long url_expire_time;
    //区分角色？
    @Getter
    private int has_role_separation;
    @Getter
    private int role_size;
    /**
     * {@link #NORMAL}, {@link #RECYCLE}
     */
    @Getter
    private int state;
    //是否需要下线
    @Getter
    private int need_offline;
    //下线状态
    @Getter
    private int had_offline;
    @Getter
    private int only_record;
    @Getter
    private String category_id;
    //重点列表，划线等
    @Getter
    private List<MarkEntity> mark_list;

    @Getter
    private List<TextSectionEntity> text_section_list;
    @Getter
    private int transfer_count;
    //录音token
    @Getter
    private List<String> token_list;

    //纪要
    @Getter
    private String summary;

    //待办
    @Getter
    private List<TodoResponseEntity> todo_list;

    //转写文件下载地址
    @Getter
    private long trans_url_expire_time;
    /**
     * Goes with trans_url_expire_time above and trans_file_size below, which give this link's
     * expiry and file size.
     */
    @Getter
    private String trans_url;
    @Getter
    private long trans_file_size;

    /**
     * The only setter in the class; it lets a caller replace the expiry time of url after the
     * response is parsed, while every other field keeps its parsed value.
     */
    public void setUrl_expire_time(long url_expire_time) {
        this.url_expire_time = url_expire_time;
    }

    @Getter
    private String image_url;
    @Getter
    private List<ImageEntity> images;

    @Getter
    private String mind;
    @Getter
    private String mind_lang;
    @Getter
    private String summary_lang;
    @Getter
    private String todo_lang;
    @Getter
    private String overview;
    @Getter
    private String overview_lang;
    @Getter
    private String title_lang;

    @Override
    public String toString() {
        // Built from the getters in field-declaration order, so a new field appears in the output
        // only if it is appended to this string. The static constants NORMAL and RECYCLE are not
        // printed.
        return "CloudDetailResponse(address=" + this.getAddress() + ", app_record_id=" + this.getApp_record_id() + ", contact_name=" + this.getContact_name() + ", create_time=" + this.getCreate_time() + ", duration=" + this.getDuration() + ", file_size=" + this.getFile_size() + ", headset_model=" + this.getHeadset_model() + ", language=" + this.getLanguage() + ", business=" + this.getBusiness() + ", mobile=" + this.getMobile() + ", record_id=" + this.getRecord_id() + ", subtitle=" + this.getSubtitle() + ", title=" + this.getTitle() + ", update_time=" + this.getUpdate_time() + ", record_type=" + this.getRecord_type() + ", call_type=" + this.getCall_type() + ", url=" + this.getUrl() + ", url_expire_time=" + this.getUrl_expire_time() + ", has_role_separation=" + this.getHas_role_separation() + ", role_size=" + this.getRole_size() + ", state=" + this.getState() + ", need_offline=" + this.getNeed_offline() + ", had_offline=" + this.getHad_offline() + ", only_record=" + this.getOnly_record() + ", category_id=" + this.getCategory_id() + ", mark_list=" + this.getMark_list() + ", text_section_list=" + this.getText_section_list() + ", transfer_count=" + this.getTransfer_count() + ", token_list=" + this.getToken_list() + ", summary=" + this.getSummary() + ", todo_list=" + this.getTodo_list() + ", trans_url_expire_time=" + this.getTrans_url_expire_time() + ", trans_url=" + this.getTrans_url() + ", trans_file_size=" + this.getTrans_file_size() + ", image_url=" + this.getImage_url() + ", images=" + this.getImages() + ", mind=" + this.getMind() + ", mind_lang=" + this.getMind_lang() + ", summary_lang=" + this.getSummary_lang() + ", todo_lang=" + this.getTodo_lang() + ", overview=" + this.getOverview() + ", overview_lang=" + this.getOverview_lang() + ", title_lang=" + this.getTitle_lang() + ")";
    }
}
