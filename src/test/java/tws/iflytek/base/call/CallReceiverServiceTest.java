package tws.iflytek.base.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallReceiverServiceTest {

    /** A ringing then answered phone-state broadcast reaches the call listeners as incoming, then off-hook, with the caller's number. */
    @Test
    public void phoneStateBroadcastsReachCallListeners() {
        assertEquals(Arrays.asList("onIncoming 10086", "onIncomingOffhook 10086"), callEvents("RINGING", "OFFHOOK"));
    }

    /** A second ringing broadcast for the same call is no second incoming call. */
    @Test
    public void aRepeatedRingingBroadcastIsNoSecondIncomingCall() {
        List<String> events = callEvents("RINGING", "RINGING", "OFFHOOK");
        assertEquals(1, events.stream().filter("onIncoming 10086"::equals).count());
        assertEquals("onIncomingOffhook 10086", events.get(events.size() - 1));
    }

    /** The call listener events, with their numbers, of phone-state broadcasts of the given states from 10086. */
    private List<String> callEvents(String... states) {
        CallStateManager manager = CallStateManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        List<String> events = new ArrayList<>();
        manager.listeners.add((CallStateListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CallStateListener.class}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == CallStateListener.class) {
                        events.add(method.getName() + " " + args[0]);
                    }
                    return method.getDeclaringClass() == Object.class ? method.invoke(this, args) : null;
                }));
        CallReceiverService service = Robolectric.buildService(CallReceiverService.class).create().get();
        for (String state : states) {
            service.onStartCommand(new Intent("android.intent.action.PHONE_STATE")
                    .putExtra("state", state).putExtra("incoming_number", "10086"), 0, 1);
            shadowOf(service.looper).idle();
        }
        return events;
    }
}
