/*
 * Names a SIM slot choice; CallHandler uses first until a parsed result supplies another.
 */
package tws.iflytek.base.call;

public enum SimCard {
    first, second, auto;
}
