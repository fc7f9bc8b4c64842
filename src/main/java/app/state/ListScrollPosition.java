/*
 * Mutable scroll target with Lombok getters, setters, equals, hashCode and toString.
 */
package app.state;

import lombok.Data;

@Data
public class ListScrollPosition {
    private int position;
    private float offsetY;
    private boolean toCenter;
    private boolean onlyVisible;
}
