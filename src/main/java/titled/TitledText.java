/*
 * Pairs a text string with a flag saying whether it is a title.
 */
package titled;

public class TitledText {
    public String content;
    public boolean title;

    public TitledText(String content, boolean title) {
        this.content = content;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public boolean isTitle() {
        return title;
    }
}
