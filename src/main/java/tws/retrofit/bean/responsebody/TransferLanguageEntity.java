package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

/**
 * A language or dialect the transcription service offers: its code, its display name and a remark.
 */
@Data
public class TransferLanguageEntity implements Serializable {
    private String language;
    private String name;
    private String remark;
}
