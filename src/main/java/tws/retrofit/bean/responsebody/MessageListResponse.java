/*
 * Response body holding a list of message entries on top of BaseRes.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class MessageListResponse extends BaseRes {
    private List<MessageEntity> message_list;
}
