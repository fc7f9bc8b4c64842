/*
 * Enum of the task monitor event names. Each constant holds the lowercase string that is sent, and
 * isKnown checks a raw string against those strings.
 */
package tws.iflytek.analytics.taskmonitor;

/**
 * Names of the task monitor events; getValue supplies the name that is sent.
 */
public enum EventName {
    TRANSLATION_FIRST_GUIDE_STATUS("translation_first_guide_status"),
    CONTENT_PAGE_ENTER("content_page_enter"),
    CONTENT_VIEWED("content_viewed"),
    SUPPORT_CUSTOMER_SERVICE_ENTERED("support_customer_service_entered"),
    SUPPORT_AFTER_SALES_CONTACT_SUBMIT_RESULT("support_after_sales_contact_submit_result"),
    TRANSLATION_EFFECTIVE_RESULT("translation_effective_result"),
    TRANSLATION_FEEDBACK_STATUS("translation_feedback_status"),
    TRANSLATION_NETWORK_EXCEPTION_PROMPTED("translation_network_exception_prompted"),
    G1_CONNECTION_RESULT("g1_connection_result"),
    G1_TUTORIAL_COMPLETED("g1_tutorial_completed"),
    G1_EFFECTIVE_USE("g1_effective_use"),
    OPERATION_CARD_JUMP("operation_card_jump"),
    BACKGROUND_ACCESS_CHOICE("background_access_choice"),
    TRANSLATION_EXPORT_RESULT("translation_export_result");

    private final String value;

    EventName(String value) {
        this.value = value;
    }

    /**
     * Declared final, so no constant can override the string that is sent.
     */
    public final String getValue() {
        return value;
    }

    /**
     * Compares each constant's value, not its enum name. So "content_viewed" is known,
     * "CONTENT_VIEWED" is not, and null gives false.
     */
    public static boolean isKnown(String value) {
        for (EventName name : values()) {
            if (name.value.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
