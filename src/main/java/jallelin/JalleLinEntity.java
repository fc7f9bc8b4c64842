/*
 * Lombok data holder with a builder that groups a record's id, card entity, sentence maps and
 * list, language, state, start time and role count.
 */
package jallelin;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;
import tws.iflytek.headset.veldebex.RecordCardEntity;
import tws.iflytek.headset.veldebex.SentenceEntity;

@Data
@Builder
public class JalleLinEntity {

    private int type;

    private String recordId;

    private RecordCardEntity recordCardEntity;

    private Map<String, SentenceEntity> upLoadMap;

    private Map<String, SentenceEntity> checkResultMap;

    private List<SentenceEntity> mResult;

    private boolean isNoRec;

    private String language;

    private int state;

    private long startTime;

    private int roleCount;

    public boolean isSpecialType(){
        // True only for type 3 or 4; every other value, including 0 when a builder never sets it,
        // gives false.
        return type == 3 ||  type == 4;
    }


}
