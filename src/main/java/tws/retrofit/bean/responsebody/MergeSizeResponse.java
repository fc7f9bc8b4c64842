/*
 * Adds three integer counts, num, has_merged_num and permitted, to BaseRes, each with a getter; no
 * code here relates or checks them.
 */
package tws.retrofit.bean.responsebody;

public class MergeSizeResponse extends BaseRes {

    private int num;
    private int has_merged_num;
    private int permitted;


    public int getHas_merged_num() {
        return has_merged_num;
    }

    public int getNum() {
        return num;
    }

    public int getPermitted() {
        return permitted;
    }
}
