package text;

/**
 * Turns markdown into the plain text a reader sees, for copying: headings, emphasis, code marks,
 * quote and list markers are dropped and links keep their text.
 */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String toPlainText(String markdown) {
        StringBuilder out = new StringBuilder();
        for (String line : markdown.split("\n", -1)) {
            String text = line
                    .replaceFirst("^\\s*#{1,6}\\s+", "")
                    .replaceFirst("^\\s*>\\s?", "")
                    .replaceFirst("^(\\s*)([-*+]|\\d+\\.)\\s+", "$1")
                    .replaceAll("!?\\[([^\\]]*)]\\([^)]*\\)", "$1")
                    .replaceAll("(\\*\\*|__|\\*|~~|`)", "");
            if (out.length() > 0) {
                out.append('\n');
            }
            out.append(text);
        }
        return out.toString();
    }
}
