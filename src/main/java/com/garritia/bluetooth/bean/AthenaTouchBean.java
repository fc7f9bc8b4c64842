/*
 * Decodes the action assigned to one touch gesture into an AthenaTouch value and keeps the raw
 * number alongside it. The empty gesture-specific subclasses in AthenaTouchAttrBean all inherit
 * this decoder unchanged, so their class, not their contents, tells which gesture a record
 * describes. Encoding yields an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import com.garritia.bluetooth.utils.HexHelper;

@Keep
public class AthenaTouchBean extends AttrBean {

    public AthenaTouch mAthenaTouch;
    /**
     * Raw action number from the payload, kept even when it matches no known action.
     */
    int num;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] data) {

        byte dataLen = data[0];
        this.len = dataLen;
        // The payload is dataLen - 1 bytes after the two-byte head, since the length byte also
        // counts the attribute byte; a length byte of 0 gives a negative size and throws.
        byte[] dataBuffer = new byte[dataLen - 1];
        System.arraycopy(data, AttrBean.HeadLength, dataBuffer, 0, dataLen - 1);
        // HexHelper turns the payload bytes into one integer, and that integer alone selects the
        // action below.
        num = HexHelper.byte2Int(dataBuffer);
        switch (num) {
            case 0x00:
                mAthenaTouch = AthenaTouch.NONE;
                break;
            case 0x01:
                mAthenaTouch = AthenaTouch.PlayPause;
                break;
            case 0x02:
                mAthenaTouch = AthenaTouch.Next;
                break;
            case 0x03:
                mAthenaTouch = AthenaTouch.Pre;
                break;
            case 0x04:
                mAthenaTouch = AthenaTouch.StartRecord;
                break;
            case 0x05:
                mAthenaTouch = AthenaTouch.StartSys;
                break;
            case 0x06:
                mAthenaTouch = AthenaTouch.Close;
                break;
            case 0x07:
                mAthenaTouch = AthenaTouch.Mute;
                break;
            case 0x08:
                mAthenaTouch = AthenaTouch.VolumeUp;
                break;
            case 0x09:
                mAthenaTouch = AthenaTouch.VolumeDown;
                break;
            case 0x0a:
                mAthenaTouch = AthenaTouch.AncChage;
                break;
            case 0x0b:
                mAthenaTouch = AthenaTouch.VolumeChange;
                break;
            case 0x0c:
                mAthenaTouch = AthenaTouch.MusicChange;
                break;
            case 0x0d:
                mAthenaTouch = AthenaTouch.VITANA;
                break;
            // Numbers above 0x0d fall back to NONE, so getNum is the only way to tell them apart
            // from a real 0.
            default:
                mAthenaTouch = AthenaTouch.NONE;
                break;
        }
    }


    public AthenaTouch getMAthenaTouch() {
        return mAthenaTouch;
    }

    public int getNum() {
        return num;
    }
}
