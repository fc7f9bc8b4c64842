/*
 * Sentence ids to play plus an isOrigin flag, built through builder() with set-prefixed methods.
 */
package app.state;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(setterPrefix = "set")
public class PlayInfo {
    private List<String> sentenceIds;
    private boolean isOrigin;
}
