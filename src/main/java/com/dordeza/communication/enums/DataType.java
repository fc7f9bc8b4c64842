/*
 * Names the kinds of data being transferred, maps integer codes back to those kinds, and gives
 * each kind a start/end prefix pair and a type label.
 */
package com.dordeza.communication.enums;

import android.util.Pair;

public enum DataType {
    None(-1),
    Audio(0),
    Text(1),
    JSON(2),
    /**
     * File reuses code 0, so convert(0) returns Audio and never File.
     */
    File(0),
    ;
    public int code;

    DataType(int code) {
        this.code = code;
    }

    /**
     * Codes outside 0 to 2 fall to None, for example convert(-1) or convert(7).
     */
    public static DataType convert(int code){
        switch (code){
            case 0:return Audio;
            case 1:return Text;
            case 2:return DataType.JSON;
            default:return None;
        }
    }

    /**
     * Only Text and Audio get a pair; for JSON, File or None the switch matches nothing and null
     * is returned, so callers must check for null.
     */
    public static Pair<byte[], byte[]> getStartEndCmdPrefix(DataType type) {
        Pair pair = null;
        switch (type) {
            case Text:
                pair = Pair.create(new byte[]{}, new byte[]{});
                break;
            case Audio:
                pair = Pair.create(new byte[]{}, new byte[]{});
                break;
        }
        return pair;
    }

    /**
     * Any type not matched, which leaves None, gets the label "none".
     */
    public static String getType(DataType type) {
        if (type == Audio) {
            return "";
        } else if (type == Text) {
            return "";
        } else if (type == JSON) {
            return "json";
        } else if (type == File) {
            return "file";
        }
        return "none";
    }
}
