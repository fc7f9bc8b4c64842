/*
 * Holds six strings and one boolean flag as public, mutable fields, all set together through the
 * constructor.
 */
package app.voice;

public class HintTexts {
    public String holdToTalk;
    public String releaseToTranslation;
    public String releaseToCancel;
    public String releaseToCancelTip;
    public String swipeUpToCancel;
    public String emptyTip;
    public boolean left;

    public HintTexts(String holdToTalk,
                     String releaseToTranslation,
                     String releaseToCancel,
                     String releaseToCancelTip,
                     String swipeUpToCancel,
                     String emptyTip,
                     boolean left) {
        // Each argument is stored as given, with no null check, and any field can be changed
        // directly afterwards.
        this.holdToTalk = holdToTalk;
        this.releaseToTranslation = releaseToTranslation;
        this.releaseToCancel = releaseToCancel;
        this.releaseToCancelTip = releaseToCancelTip;
        this.swipeUpToCancel = swipeUpToCancel;
        this.emptyTip = emptyTip;
        this.left = left;
    }
}
