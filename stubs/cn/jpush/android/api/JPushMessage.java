/* Stand-in for the JPush SDK (not served): the result of a tag, alias or number operation. */
package cn.jpush.android.api;

import java.util.Set;

public class JPushMessage {
    private int errorCode;
    private int sequence;
    private String alias;
    private String checkTag;
    private Set<String> tags;
    private String mobileNumber;
    private boolean tagCheckStateResult;

    public int getErrorCode() {
        return errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public String getAlias() {
        return alias;
    }

    public String getCheckTag() {
        return checkTag;
    }

    public Set<String> getTags() {
        return tags;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
