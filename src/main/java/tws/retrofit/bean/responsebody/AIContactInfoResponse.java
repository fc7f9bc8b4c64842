/*
 * Gson fills the list of contact entities from the response's connect_people key; the getter
 * returns that same list.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tws.iflytek.headset.telephone.aicontact.AIContactEntity;

public class AIContactInfoResponse {
    @SerializedName("connect_people")
    public List<AIContactEntity> connect_people;

    public List<AIContactEntity> getConnect_people() {
        return connect_people;
    }
}
