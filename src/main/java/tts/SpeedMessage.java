package tts;

import java.util.HashMap;

import event.EventPayload;
import lombok.Builder;

/**
 * Event 9403: the synthesis speeds the server now holds, by language code.
 */
@Builder
public class SpeedMessage implements EventPayload {
    private final HashMap<String, Integer> ttsSpeed;

    public HashMap<String, Integer> getSpeedMap() {
        return ttsSpeed;
    }
}
