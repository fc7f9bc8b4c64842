/*
 * Decodes a 14-byte serial number from an attribute record and tags it with the device part taken
 * from the record's attribute byte; encoding yields an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class DevSnAttrBean extends AttrBean {

  String sn;
  DevSNType thingsType;

  @Override
  public byte[] encode() {
    return new byte[0];
  }

  @Override
  public void decode(byte[] data) {

    // transfer to string
    byte[] dataBuffer = Arrays.copyOfRange(data, AttrBean.HeadLength, data.length);
    this.data = dataBuffer;
    // Shorter payloads leave sn unchanged, null on a fresh bean, while data and thingsType are
    // still set.
    if (dataBuffer.length >= 14) {
      byte[] snData = new byte[14];
      System.arraycopy(dataBuffer, 0, snData, 0, 14);
      boolean empty = true;
      for (int i = 0; i < snData.length; i++) {
        // Bytes of 0xFF are skipped along with 0x00, so a field made only of those two values
        // counts as empty; a non-empty string still keeps any such bytes.
        if (snData[i] == (byte) 0xFF) {
          continue;
        }
        if (snData[i] != 0x00) {
          empty = false;
          break;
        }
      }
      if (empty) {
        sn = "";
      } else {
        sn = new String(snData);
      }
    }

    // Relies on attr having been set from the attribute byte before decode, as the map-based
    // AttrGroup decode does; otherwise attr is 0 and this yields NONE.
    thingsType = DevSNType.convert(this.attr);
  }

  byte[] data;

  public byte[] getData() {
    return data;
  }

  public String getSn() {
    return sn;
  }

  public DevSNType getThingsType() {
    return thingsType;
  }
}
