/*
 * Response body for name extraction results, where Gson fills nameList from the JSON key name_list
 * and Lombok adds a getter and toString.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

import tws.retrofit.bean.requestbody.NameExtractionEntity;

@Getter
@ToString
public class NameExtractionResultResponse extends BaseRes {
    @SerializedName("name_list")
    private List<NameExtractionEntity> nameList;
}
