/*
 * Reasons why a recognition result starts a new paragraph, or none.
 */
package tws.iflytek.headset.recording.handler;

public enum Segmentation {
    NO_SEGMENTATION, WITH_SEGMENTATION_MARK,
    SPEAKER_CHANGED,
    SOURCE_CHANGED,
    ORIGINAL_LANGUAGE_CHANGED,
    TRANSLATION_LANGUAGE_CHANGED
}
