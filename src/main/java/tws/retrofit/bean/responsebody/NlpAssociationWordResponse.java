/*
 * Response body with a word list plus strokes, struct and letter strings, each bound by Gson to
 * the JSON key of the same name.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

@Getter
public class NlpAssociationWordResponse extends BaseRes {
    @SerializedName("word_list")
    private List<String> word_list;
    @SerializedName("strokes")
    private String strokes;
    @SerializedName("struct")
    private String struct;
    @SerializedName("letter")
    private String letter;
}
