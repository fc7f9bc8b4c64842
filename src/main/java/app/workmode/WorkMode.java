/*
 * Value object pairing a mode name with a numeric id; Lombok generates equals and hashCode over
 * both fields and a newBuilder() builder with set-prefixed setters, and toString returns only the
 * name.
 */
package app.workmode;

import lombok.Builder;
import lombok.EqualsAndHashCode;

/**
 * 工作模式，toString 返回模式名称
 */
@EqualsAndHashCode
public class WorkMode {
    public String name;
    public int modeId;
    @Builder(builderMethodName = "newBuilder", setterPrefix = "set")
    public WorkMode(String name, int modeId) {
        this.name = name;
        this.modeId = modeId;
    }

    public int getModeId() {
        return modeId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
