/* Stand-in for JPush (cn.jpush.android): no push service runs here; only the members this app calls. */
package cn.jpush.android.api;

import java.util.Set;

/** The result of an alias or tag operation. */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private boolean tagCheckStateResult;
    private int errorCode;
    private int sequence;
    private String mobileNumber;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public void setTags(Set<String> tags) {
        this.tags = tags;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
