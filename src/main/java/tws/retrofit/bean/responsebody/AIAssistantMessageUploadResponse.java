/*
 * Gson-mapped response to a message upload, holding the chat id and last message as strings, with
 * Lombok accessors, builder and constructor.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@AllArgsConstructor
public class AIAssistantMessageUploadResponse implements Serializable {

    @SerializedName("chat_id")
    private String chat_id;

    @SerializedName("last_message")
    private String last_message;

}
