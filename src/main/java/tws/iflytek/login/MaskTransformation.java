/*
 * A password mask that shows every character as a bullet while keeping the real length.
 */
package tws.iflytek.login;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class MaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    public class MaskedText implements CharSequence {

        public CharSequence source;

        public MaskedText(CharSequence source){
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // The index is ignored and 0x2022, the bullet character, is returned for every
            // position.
            return 0x2022;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Unlike charAt, this returns the real unmasked characters of the range.
            return source.subSequence(start,end);
        }
    }
}
