/*
 * Search match details built through builder(). Only getters exist and there are no setters, so
 * fields stay fixed once built.
 */
package app.state;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

@ToString
@Builder(setterPrefix = "set")
public class SearchResult {
    private String sentenceId;
    @Getter
    private String searchText;
    @Getter
    private int selectIndex;
    @Getter
    private int selectCount;
    @Getter
    private boolean isOrigin;

    public String getSentenceId() {
        return sentenceId;
    }

    /**
     * Shared empty result with -1 for both index and count, and empty strings for the id and the
     * search text.
     */
    public static final SearchResult EMPTY = SearchResult.builder()
            .setSentenceId("")
            .setSelectIndex(-1)
            .setSelectCount(-1)
            .setSearchText("")
            .setIsOrigin(false)
            .build();
}
