/*
 * App bar state with Lombok accessors and a builder started by defaultBuilder(), using
 * set-prefixed methods.
 */
package app.state;

import lombok.Builder;
import lombok.Data;

@Data
@Builder(builderMethodName = "defaultBuilder",setterPrefix = "set")
public class AppbarViewStatus {
    private int pageType;
    private int viewType;
    private boolean enable;
}
