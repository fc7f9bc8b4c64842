/*
 * Holds three strings, qa, help and instruction, matched to JSON keys of the same names.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizUrlConfigItemEntity implements Serializable {
    private String qa;
    private String help;
    private String instruction;
}
