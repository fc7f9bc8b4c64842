/*
 * Holds the reply text together with the origin text and the source and target languages, added to
 * BaseRes.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
public class RobotReplyResponse extends BaseRes {
    private String origin_text;
    private String reply_text;
    private String src_language;
    private String tgt_language;
}
