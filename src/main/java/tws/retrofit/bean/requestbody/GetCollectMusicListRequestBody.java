/*
 * Builds the JSON for one page of the collected-music list, using the last id of the previous page
 * as a cursor plus a page size. The first page is requested by leaving lastid unset, which drops
 * the key entirely; later pages pass the last id they received.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏音乐列表分页请求body
 */
public class GetCollectMusicListRequestBody extends BaseRequestBody{
    private String lastid; // 上次分页拉取的最后一个id
    public final static int NOMAL_PAGE_SIZE = 20;
    private int page_size; // 分页大小

    @Override
    public JSONObject getParamObject() {
        JSONObject object = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so both send no "lastid" key rather than
            // an empty value.
            if (!TextUtils.isEmpty(lastid)) {
                object.put("lastid", lastid);
            }
            // 0, the builder default, means "not set" and becomes NOMAL_PAGE_SIZE: page_size 0
            // sends 20, while page_size 50 sends 50; negative values pass through unchanged.
            object.put("page_size", page_size == 0 ? NOMAL_PAGE_SIZE : page_size);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    public GetCollectMusicListRequestBody(final String lastid, final int page_size) {
        this.lastid = lastid;
        this.page_size = page_size;
    }

    public static GetCollectMusicListRequestBodyBuilder builder() {
        return new GetCollectMusicListRequestBodyBuilder();
    }

    public static class GetCollectMusicListRequestBodyBuilder {
        private String lastid;
        private int page_size;

        GetCollectMusicListRequestBodyBuilder() {
        }

        public GetCollectMusicListRequestBody build() {
            return new GetCollectMusicListRequestBody(this.lastid, this.page_size);
        }

        public GetCollectMusicListRequestBodyBuilder lastid(final String lastid) {
            this.lastid = lastid;
            return this;
        }

        public GetCollectMusicListRequestBodyBuilder page_size(final int page_size) {
            this.page_size = page_size;
            return this;
        }

        @Override
        public String toString() {
            return "GetCollectMusicListRequestBody.GetCollectMusicListRequestBodyBuilder(lastid=" + this.lastid + ", page_size=" + this.page_size + ")";
        }
    }
}
