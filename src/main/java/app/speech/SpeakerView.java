/*
 * Receives speaker recognition results or errors from the presenter.
 */
package app.speech;

public interface SpeakerView {
    void showResult(boolean success, boolean isMe, int gender);
    void showError();
}
