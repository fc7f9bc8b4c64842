/*
 * Response body for an upload request, holding a status code, a description text and an upload
 * payload whose order id is the only part shown in the text form.
 */
package tws.retrofit.bean.responsebody;

public class TjUploadRespose extends BaseRes {
    private String code;
    private ContentUpload content;
    private String descInfo;

    public boolean isSuccess() {
        // A null code gives false, because equalsIgnoreCase is called on the literal.
        return "000000".equalsIgnoreCase(code);
    }

    @Override
    public String toString() {
        // Prints only the payload's order id, or empty text when the payload is null.
        final String content = "descInfo:" + descInfo + "\n" +
                "code:" + code + "\n" +
                "orderId:" + (this.content == null ? "" : this.content.getOrderId());
        return content;
    }

    public String getCode() {
        return this.code;
    }

    public ContentUpload getContent() {
        return this.content;
    }

    public String getDescInfo() {
        return this.descInfo;
    }
}
