/*
 * Holds one letter of a name with its position, whether it belongs to the surname, and help and
 * pinyin string lists; AIContactEntity parses a list of these from letter_info_str.
 */
package tws.iflytek.headset.telephone.aicontact;

import java.util.List;

public class AINameLetterInfo {
    public String letter;
    public int index;
    public boolean is_surname;
    public List<String> help;
    public List<String> pinyin;

    public List<String> getHelp() {
        return help;
    }

    public int getIndex() {
        return index;
    }

    public String getLetter() {
        return letter;
    }

    public List<String> getPinyin() {
        return pinyin;
    }

    public boolean is_surname() {
        return is_surname;
    }
}
