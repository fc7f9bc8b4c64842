package export;

/**
 * The view state that a detail page reports for its page type; the record view model keeps it per
 * page type and reads it back through getPageHeight.
 */
public class MindMapViewState {
    private final int pageType;
    private final int height;

    public MindMapViewState(int pageType, int height) {
        this.pageType = pageType;
        this.height = height;
    }

    public int getPageType() {
        return pageType;
    }

    public int getHeight() {
        return height;
    }
}
