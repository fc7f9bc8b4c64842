/*
 * Describes one guide entry for a permission (name, path, prompt text, description and an integer
 * priority) as a serializable bean whose public fields are mirrored by getters and setters;
 * Permission holds an array of these.
 */
package tws.iflytek.permission.data;

import java.io.Serializable;

/**
 * 权限指导对象
 *
 */
public final class PermissionGuide implements Serializable {
    public static final long serialVersionUID = -906927001580965070L;
    //属性
    public String mGuideName;
    public String mGuidePath;
    public String mGuidePrompt;
    public String mGuideDescription;
    /**
     * A plain int that stays 0 until set; nothing in this class orders guides by it.
     */
    public int mGuidePriority;

    public PermissionGuide() {

    }

    public String getGuideDescription() {
        return mGuideDescription;
    }

    public String getGuideName() {
        return mGuideName;
    }

    public String getGuidePath() {
        return mGuidePath;
    }

    public int getGuidePriority() {
        return mGuidePriority;
    }

    public String getGuidePrompt() {
        return mGuidePrompt;
    }

    public void setGuideDescription(String guideDescription) {
        this.mGuideDescription = guideDescription;
    }

    public void setGuideName(String guideName) {
        this.mGuideName = guideName;
    }

    public void setGuidePath(String guidePath) {
        this.mGuidePath = guidePath;
    }

    public void setGuidePriority(int guidePriority) {
        this.mGuidePriority = guidePriority;
    }

    public void setGuidePrompt(String guidePrompt) {
        this.mGuidePrompt = guidePrompt;
    }

    @Override
    public String toString() {
        // Lists all five fields; string fields that are null print as "null" instead of throwing.
        return "PermissionGuide [mGuideName=" + mGuideName + ", mGuidePath="
                + mGuidePath
                + ", mGuidePrompt=" + mGuidePrompt + ", mGuideDescription="
                + mGuideDescription
                + ", mGuidePriority=" + mGuidePriority + "]";
    }

}
