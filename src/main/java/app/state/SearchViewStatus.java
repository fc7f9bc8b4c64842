/*
 * Search bar state: the match count as text plus enable flags for previous, next, replace-one and
 * replace-all, built through defaultBuilder().
 */
package app.state;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(builderMethodName = "defaultBuilder",setterPrefix = "set")
public class SearchViewStatus {
    private String searchCount;
    private boolean isPreEnable;
    private boolean isNextEnable;
    private boolean isReplaceOneEnable;
    private boolean isReplaceAllEnable;
}
