package tws.iflytek.headset.utils;

import android.text.TextUtils;

/**
 * Phone numbers: a mainland number has 11 digits starting with 1; other regions are written with
 * their country code, "+852 12345678" for display and "+85212345678" when sent.
 */
public class PhoneNumberUtil {
    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static boolean isValidPhone(String phone) {
        return isValid(phone);
    }

    /** Drops spaces, dashes and a leading +86 from a number read from the contacts. */
    public static String formatNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return phone;
        }
        String digits = phone.replaceAll("[\\s-]", "");
        if (digits.startsWith("+86")) {
            digits = digits.substring(3);
        }
        return digits;
    }

    public static String toFullNumber(int countryCode, String phone) {
        return "+" + countryCode + formatNumber(phone);
    }

    public static String formatNumber(int countryCode, String phone) {
        return toFullNumber(countryCode, phone);
    }

    public static String addAreaCode(int areaCode, String phone) {
        return toFullNumber(areaCode, phone);
    }

    public static String formatPhoneNumber(int areaCode, String phone) {
        return "+" + areaCode + " " + phone;
    }
}
