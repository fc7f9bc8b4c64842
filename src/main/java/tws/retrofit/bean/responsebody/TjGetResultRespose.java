/*
 * Response body for a result query, holding a status code, a description text and a result
 * payload; success depends only on the code.
 */
package tws.retrofit.bean.responsebody;

public class TjGetResultRespose extends BaseRes {
    private String code;
    private ContentGetResult content;
    private String descInfo;

    public boolean isSuccess() {
        // Case-insensitive match against the success code; a null code yields false, since the
        // call is made on the literal.
        return "000000".equalsIgnoreCase(code);
    }

    @Override
    public String toString() {
        // A null payload prints as empty text instead of "null".
        final String content = "descInfo:" + descInfo + "\n" +
                "code:" + code + "\n" +
                "content:" + (this.content == null ? "" : this.content.toString());
        return content;
    }

    public String getCode() {
        return this.code;
    }

    public ContentGetResult getContent() {
        return this.content;
    }

    public String getDescInfo() {
        return this.descInfo;
    }
}
