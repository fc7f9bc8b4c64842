/*
 * Gson fills names from the response's names array; the getter returns that list as is.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetContactsListResponse {
    @SerializedName("names")
    public List<String> names;


    public List<String> getNames() {
        return names;
    }
}
