/*
 * An InputFilter that rebuilds each inserted span without surrogate characters or characters in
 * the OTHER_SYMBOL category.
 */
package tws.iflytek.headset.utils;

import android.text.InputFilter;
import android.text.Spanned;

/** Keeps emoji and other symbols outside the basic plane out of typed text. */
public class TextInputFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            // Both halves of a surrogate pair are dropped, so an emoji outside the basic plane is
            // removed whole.
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // Returning null tells the framework to keep the input unchanged, so a new string is built
        // only when something was removed.
        return changed ? kept : null;
    }
}
