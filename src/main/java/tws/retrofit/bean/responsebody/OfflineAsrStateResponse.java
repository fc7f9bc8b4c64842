/*
 * Response body for an offline transcription job, holding error fields, a state code, a role count
 * and the transcribed sentences.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import lombok.Getter;

/**
 *离线语音各种结果
 **/
@Getter
public class OfflineAsrStateResponse extends BaseRes {
    private int error_code;
    private String error_msg;
    private int state;//-1转写记录不存在 1等待录音文件上传 2录音文件上传成功，等待分析结果 3分析成功,返回分析结果 4-分析失败
    private int role_size;
    private List<TextSectionEntity> sentences;
    /**
     * The constants mirror the state codes listed on the state field, from -1 for no record up to
     * 4 for a failed analysis.
     */
    public static final int STATE_NO_RECORD = -1;
    public static final int STATE_NO_APPLY = 1;
    public static final int STATE_APPLYING = 2;
    public static final int STATE_SUCCESS = 3;
    public static final int STATE_FAIL = 4;
}
