package app.core.call.state;

import tws.iflytek.base.call.SimCard;

/**
 * One phone-state broadcast read out: its call state, number, action and SIM slot.
 */
public class PhoneStateResult {
    public String state;
    public String number;
    public String action;
    public SimCard simCard = SimCard.first;
}
