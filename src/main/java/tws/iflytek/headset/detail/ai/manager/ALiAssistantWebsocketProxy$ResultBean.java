/*
 * Describes one event message of a realtime voice session. The constants are the known values of
 * type, and the public fields hold the event id, time stamp, item and content position, and the
 * text, transcript or audio delta the event carries.
 */
package tws.iflytek.headset.detail.ai.manager;

import androidx.annotation.Keep;

/**
 * Keep stops minification from removing or renaming the class, so its field names stay exactly as
 * written.
 */
@Keep
public class ALiAssistantWebsocketProxy$ResultBean {

    public static final String EVENT_TYPE_ESTABLISHED = "connection.established";
    public static final String EVENT_SPEECH_STARTED = "input_audio_buffer.speech_started";
    public static final String EVENT_SPEECH_STOPPED = "input_audio_buffer.speech_stopped";
    public static final String EVENT_TYPE_TRANSCRIPT_COMPLETED = "conversation.item.input_audio_transcription.completed";
    public static final String EVENT_TYPE_AUDIO_TRANSCRIPT_DELTA = "response.audio_transcript.delta";
    public static final String EVENT_TYPE_AUDIO_DELTA = "response.audio.delta";
    public static final String EVENT_TYPE_AUDIO_TRANSCRIPT_DONE = "response.audio_transcript.done";
    public static final String EVENT_TYPE_INTERRUPT = "event.interrupt";
    public static final String EVENT_TYPE_SESSION_CREATED = "session.created";

    public String transcript;
    public String event_id;
    public String type;
    public double timestamp;
    public String item_id;
    public String content_index;
    public String message;
    public String delta;

}
