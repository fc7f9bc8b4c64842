/*
 * Maps an earbud code to left, right or a reserved value.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum MasterSlaveType {

    Left(2, "左耳机"),
    Right(1, "右耳机"),
    None(3, "保留");

    public int code;
    public String name;

    MasterSlaveType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public static MasterSlaveType convert(int code){
        switch (code){
            case 1:
                return Right;
            case 2:
                return Left;
            // Any code other than 1 or 2, including None's own code 3, maps to None.
            default:
                return None;

        }
    }
}
