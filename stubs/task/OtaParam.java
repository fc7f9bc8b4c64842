/*
 * Stand-in for the BES OTA SDK (Bestechnic's earphone update library, not served by any registry):
 * the start parameters of an update: its id and the break point it resumes from.
 */
package task;

public class OtaParam {

    public final String id;
    public final int breakPoint;

    public OtaParam(String id, int breakPoint) {
        this.id = id;
        this.breakPoint = breakPoint;
    }
}
