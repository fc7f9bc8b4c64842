/*
 * Marker interface with no methods of its own; implementors are Serializable.
 */
package tws.iflytek.headset;

import java.io.Serializable;

public interface IStateCardEntity extends Serializable {
}
