package text;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.text.TextContentRenderer;

/**
 * Markdown as plain text, for copying generated content.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String toPlainText(String markdown) {
        return TextContentRenderer.builder().build().render(Parser.builder().build().parse(markdown));
    }
}
