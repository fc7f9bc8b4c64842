package shared.lib.task;

/**
 * Payload of a task-center event. A caller fills the shared pending result (getInstance()) and posts
 * the copy that TaskCenterBuilder.build() takes of it.
 */
public class AudioDetectionResult {

    private static final AudioDetectionResult PENDING = new AudioDetectionResult();

    private String phoneNumber;

    public static AudioDetectionResult getInstance() {
        return PENDING;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public static class TaskCenterBuilder {
        public static AudioDetectionResult build() {
            AudioDetectionResult result = new AudioDetectionResult();
            result.phoneNumber = PENDING.phoneNumber;
            return result;
        }
    }
}
