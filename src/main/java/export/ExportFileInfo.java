package export;

/**
 * The server's answer to an export request: the key under which the exported file is fetched.
 */
public class ExportFileInfo {

    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
