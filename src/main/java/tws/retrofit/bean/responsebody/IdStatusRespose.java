package tws.retrofit.bean.responsebody;

import lombok.Data;

/**
 * The outcome for one id of a batch call (music collect, alias removal).
 */
@Data
public class IdStatusRespose {
    private String id;
    private int status;
    private boolean success;
}
