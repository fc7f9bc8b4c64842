/*
 * Builds the JSON for a share-link request from a recording's title, creation time, validity
 * duration, content type, speaker names and text sections. getParamObject() copies the scalar
 * fields directly, then flattens the two lists into arrays of small objects and turns each
 * element's type into a string. The lists are held by reference from the builder, so they are read
 * at serialization time, not at build() time.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取分享链接实体
 */
public class GetShareUrlRequestBody extends BaseRequestBody{
    private long valid_duration; // 分享结果有效时长
    private long record_create_time; // 录音创建时间
    private List<SectionEntity> text_section_list; // 文本分段内容集合
    private String title; // 标题
    private List<NameInfo> name_info; // 人名信息
    private String share_content_type; // 分享内容类型

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            // Created before anything else so that "text_section_list" is always written, even as
            // an empty array.
            JSONArray jsonArray = new JSONArray();
            object.put("record_create_time", record_create_time);
            object.put("title", title);
            object.put("valid_duration", valid_duration);
            object.put("share_content_type", share_content_type);
            // The "name_info" key is written only when the list has at least one entry; a null or
            // empty list leaves the key out entirely, unlike the section list.
            if (name_info != null && name_info.size() > 0) {
                JSONArray jsonArrayNameInfo = new JSONArray();
                for (NameInfo sectionEntity : name_info) {
                    JSONObject textSectionObject = new JSONObject();
                    // Concatenating with "" turns the type into its string form, so a type of 2 is
                    // sent as "2" rather than the number 2.
                    textSectionObject.put("type", "" + sectionEntity.getType());
                    textSectionObject.put("name", sectionEntity.getName());
                    jsonArrayNameInfo.put(textSectionObject);
                }

                object.put("name_info", jsonArrayNameInfo);
            }

            // A null or empty list skips the loop, and the empty array created above is still put,
            // giving "text_section_list": [].
            if (text_section_list != null && text_section_list.size() > 0) {
                for (SectionEntity sectionEntity : text_section_list) {
                    JSONObject textSectionObject = new JSONObject();
                    textSectionObject.put("content", sectionEntity.getContent());
                    // Same string conversion as for name_info; each section is sent as an object
                    // with "content" and "type".
                    textSectionObject.put("type", "" + sectionEntity.getType());
                    jsonArray.put(textSectionObject);
                }
            }
            // Put last, after the loop has filled the array.
            object.put("text_section_list", jsonArray);

        } catch (JSONException e) {
            // Only JSONException is caught; a null element inside either list makes the getter
            // calls throw NullPointerException, which leaves this method.
            e.printStackTrace();
        }
        return object;
    }

    public GetShareUrlRequestBody(final long valid_duration, final long record_create_time, final List<SectionEntity> text_section_list, final String title, final List<NameInfo> name_info, final String share_content_type) {
        this.valid_duration = valid_duration;
        this.record_create_time = record_create_time;
        this.text_section_list = text_section_list;
        this.title = title;
        this.name_info = name_info;
        this.share_content_type = share_content_type;
    }

    public static GetShareUrlRequestBodyBuilder builder() {
        return new GetShareUrlRequestBodyBuilder();
    }

    public static class GetShareUrlRequestBodyBuilder {
        private long valid_duration;
        private long record_create_time;
        private List<SectionEntity> text_section_list;
        private String title;
        private List<NameInfo> name_info;
        private String share_content_type;

        GetShareUrlRequestBodyBuilder() {
        }

        public GetShareUrlRequestBodyBuilder valid_duration(final long valid_duration) {
            this.valid_duration = valid_duration;
            return this;
        }

        public GetShareUrlRequestBody build() {
            return new GetShareUrlRequestBody(this.valid_duration, this.record_create_time, this.text_section_list, this.title, this.name_info, this.share_content_type);
        }

        public GetShareUrlRequestBodyBuilder name_info(final List<NameInfo> name_info) {
            this.name_info = name_info;
            return this;
        }

        public GetShareUrlRequestBodyBuilder record_create_time(final long record_create_time) {
            this.record_create_time = record_create_time;
            return this;
        }

        public GetShareUrlRequestBodyBuilder share_content_type(final String share_content_type) {
            this.share_content_type = share_content_type;
            return this;
        }

        public GetShareUrlRequestBodyBuilder text_section_list(final List<SectionEntity> text_section_list) {
            this.text_section_list = text_section_list;
            return this;
        }

        public GetShareUrlRequestBodyBuilder title(final String title) {
            this.title = title;
            return this;
        }

        @Override
        public String toString() {
            return "GetShareUrlRequestBody.GetShareUrlRequestBodyBuilder(valid_duration=" + this.valid_duration + ", record_create_time=" + this.record_create_time + ", text_section_list=" + this.text_section_list + ", title=" + this.title + ", name_info=" + this.name_info + ", share_content_type=" + this.share_content_type + ")";
        }
    }
}
