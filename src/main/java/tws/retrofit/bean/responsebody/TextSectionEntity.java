/*
 * Serializable data holder for one transcribed text section: content, translation, speaker role,
 * source and target languages, paragraph and sentence ids, and start and end times for both
 * transcript and translation.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import tws.iflytek.headset.veldebex.SentenceMarkEntity;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class TextSectionEntity implements Serializable {
    private String content;
    private long end_time;
    private String netstat;
    private long paragraph_id;
    private String role_id;
    private String sentence_id;
    private String sid;
    private String source;
    private String source_language;
    private long start_time;
    private boolean summary;
    private String target_language;
    private String translation;
    private String role_name;
    private List<SentenceMarkEntity> mark_list;
    private long trans_start_time;
    private long trans_end_time;
}
