/*
 * Lombok data holder with a builder for a single string code value.
 */
package app.wechat;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class WeChatEventDate {
    private String code;
}
