package tws.iflytek.headset.utils;

/** Whether the voice-assistant version check is still due; HeadsetManager runs it once, then clears it. */
public class AiCheckFlag {
    public static boolean pending = true;
}
