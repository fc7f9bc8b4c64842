package tws.iflytek.headset;

import java.io.File;

import lombok.Builder;
import lombok.Getter;

/**
 * A raw g722 capture found on disk: the file, its channel source (2 speaker, 1 mic, 0 other) and
 * the time parsed from its name.
 */
@Getter
@Builder
public class G722FileEntity {
    private final File file;
    private final int source;
    private final long createTime;
}
