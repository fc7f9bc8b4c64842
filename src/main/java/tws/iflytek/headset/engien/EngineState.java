/*
 * Engine lifecycle states, each carrying a numeric id from 1 to 5 in declaration order.
 */
package tws.iflytek.headset.engien;

public enum EngineState {
    Idel(1),
    Starting(2),
    Listenering(3),
    Stoping(4),
    Error(5);

    public int stateId;

    EngineState(int stateId) {
        this.stateId = stateId;
    }

    public int getStateId() {
        return stateId;
    }

}
