/*
 * Carries the list of translated strings that the server returns under "translates".
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * 翻译列表响应实体
 */
@Getter
public class TranslateResponse extends BaseRes {
    @SerializedName("translates")
    private List<String> translateList;

    @Override
    public String toString() {
        // Returns an empty string, so logging this object shows none of the translations.
        return "";
    }
}
