/*
 * Shows a password field's text as bullets of the same length.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskingTransformationMethod extends PasswordTransformationMethod {
    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    public class MaskedSequence implements CharSequence {
        public CharSequence text;

        public MaskedSequence(CharSequence text) {
            this.text = text;
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, so every position, even one out of range, returns the bullet.
            return '\u2022'; // 使用圆点字符
        }

        @Override
        public int length() {
            // Length is read from the wrapped text on each call, so it follows edits to a mutable
            // source.
            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new MaskedSequence(text.subSequence(start, end));
        }
    }
}
