/*
 * Builds the JSON for one page of music in a category, paged by creation time. The four string
 * constants are category values a caller can pass to category(), but nothing here checks that the
 * category is one of them. All three keys are written on every call, with the page size defaulted
 * when left at 0.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按分类分页拉取音乐列表的请求body
 */
public class GetMusicListRequestBody extends BaseRequestBody{
    public static final String MEDITATION = "meditation";
    public static final String SLEEP = "sleep";
    public static final String CPOLIVE = "cpolive";
    public static final String RELAX = "relax";
    private String category; // 分类
    private long createtime; // 分页用的创建时间
    public final static int NOMAL_PAGE_SIZE = 20;
    private int page_size; // 分页大小

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            // With org.json a null value removes the key, so an unset category is left out instead
            // of sent as null.
            object.put("category", category);
            // Sent even when 0, which is the value the builder leaves when createtime() is never
            // called.
            object.put("createtime",createtime);
            // Same default rule as the collected-music request: 0 sends 20, and any other value,
            // negatives included, is sent as is.
            object.put("page_size", page_size == 0 ? NOMAL_PAGE_SIZE : page_size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public GetMusicListRequestBody(final String category, final long createtime, final int page_size) {
        this.category = category;
        this.createtime = createtime;
        this.page_size = page_size;
    }

    public static GetMusicListRequestBodyBuilder builder() {
        return new GetMusicListRequestBodyBuilder();
    }

    public static class GetMusicListRequestBodyBuilder {
        private String category;
        private long createtime;
        private int page_size;

        GetMusicListRequestBodyBuilder() {
        }

        public GetMusicListRequestBody build() {
            return new GetMusicListRequestBody(this.category, this.createtime, this.page_size);
        }

        public GetMusicListRequestBodyBuilder category(final String category) {
            this.category = category;
            return this;
        }

        public GetMusicListRequestBodyBuilder createtime(final long createtime) {
            this.createtime = createtime;
            return this;
        }

        public GetMusicListRequestBodyBuilder page_size(final int page_size) {
            this.page_size = page_size;
            return this;
        }

        @Override
        public String toString() {
            return "GetMusicListRequestBody.GetMusicListRequestBodyBuilder(category=" + this.category + ", createtime=" + this.createtime + ", page_size=" + this.page_size + ")";
        }
    }
}
