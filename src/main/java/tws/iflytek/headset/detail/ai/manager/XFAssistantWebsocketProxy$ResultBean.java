/*
 * Describes one event message of a realtime assistant session. The constants give the known type
 * values for transcription, audio, interruption, speech start and stop, intent recognition and
 * response completion, and the public fields hold what an event carries.
 */
package tws.iflytek.headset.detail.ai.manager;

import androidx.annotation.Keep;

/**
 * Kept through minification so the field names stay exactly as written.
 */
@Keep
public class XFAssistantWebsocketProxy$ResultBean {
    public static final String EVENT_TYPE_ESTABLISHED = "connection.established";
    public static final String EVENT_TYPE_TRANSCRIPT_COMPLETED = "conversation.item.input_audio_transcription.completed";
    public static final String EVENT_TYPE_AUDIO_TRANSCRIPT_DELTA = "response.audio_transcript.delta";
    public static final String EVENT_TYPE_AUDIO_DELTA = "response.audio.delta";
    public static final String EVENT_TYPE_AUDIO_TRANSCRIPT_DONE = "response.audio_transcript.done";
    public static final String EVENT_TYPE_INTERRUPTED = "interrupted";

    public static final String EVENT_TYPE_SPEAK_STARTED = "input_audio_buffer.speech_started";
    public static final String EVENT_TYPE_SPEAK_STOPED = "input_audio_buffer.speech_stopped";

    public static final String EVENT_TYPE_INTENT_RECOGNITION = "intent_recognition";

    public static final String EVENT_TYPE_INTENT_RECOGNITION_ORIGINAL = "original";

    public static final String EVENT_TYPE_INTENT_RECOGNITION_KNOWLEDGE = "knowledge";

    public static final String EVENT_TYPE_RESPONSE_DONE = "response.done";

    public String transcript;
    public String event_id;
    public String type;
    public double timestamp;
    public String item_id;
    public String content_index;
    public String message;
    public String delta;
    /**
     * Holds a further payload as a plain string, and any structure inside it is left for the
     * reader to parse.
     */
    public String data;
}
