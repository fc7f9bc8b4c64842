/*
 * Maps payload kinds to small integer codes and back. convert turns a wire code into a kind. Two
 * helpers give per-kind start and end command prefixes and a type label.
 */
package com.garritia.bluetooth.enums;

import android.util.Pair;

public enum DataType {
    None(-1),
    Audio(0),
    Text(1),
    JSON(2),
    /**
     * File shares code 0 with Audio, so convert(0) returns Audio and convert never yields File.
     */
    File(0),
    ;

    DataType(int code) {
        this.code = code;
    }

    public int code;

    public static DataType convert(int i) {
        switch (i) {
            case 0:
                return Audio;
            case 1:
                return Text;
            case 2:
                return JSON;

            // Any code outside 0 to 2, including None's own -1, maps to None.
            default:
                return None;
        }
    }

    /**
     * Audio and Text get a pair of empty arrays, while File, JSON and None get null, so callers
     * must check for null.
     */
    public static Pair<byte[], byte[]> getStartEndCmdPrefix(DataType type) {
        switch (type) {
            case Audio:
                return Pair.create(new byte[]{}, new byte[]{});
            case Text:
                return Pair.create(new byte[]{}, new byte[]{});

            case File:
            case JSON:
            default:
                return null;

        }
    }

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
