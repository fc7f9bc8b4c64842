/*
 * Decodes a device code from the first 32 payload bytes of an attribute record and keeps the whole
 * payload as raw data; encoding yields an empty array.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

import java.util.Arrays;

@Keep
public class DevCodeAttrBean extends AttrBean {

  String deviceCode = "";

  @Override
  public byte[] encode() {
    return new byte[0];
  }

  @Override
  public void decode(byte[] data) {


    // transfer to string

    byte[] dataBuffer = Arrays.copyOfRange(data, AttrBean.HeadLength, data.length);
    this.data = dataBuffer;
    // Payloads under 32 bytes keep the previous code, empty on a fresh bean, but still replace
    // data.
    if (dataBuffer.length < 32) {
      return;
    }

    byte[] snData = new byte[32];
    System.arraycopy(dataBuffer, 0, snData, 0, 32);

    // A field of all zero bytes is reported as an empty string instead of 32 NUL characters.
    boolean empty = true;
    for (int i = 0; i < snData.length; i++) {
      if (snData[i] != 0x00) {
        empty = false;
        break;
      }
    }
    if (empty) {
      deviceCode = "";
    } else {
      // Uses the platform default charset and keeps all 32 bytes, including any trailing zero
      // padding.
      deviceCode = new String(snData);
    }
  }

  byte[] data;

  public byte[] getData() {
    return data;
  }

  public String getDeviceCode() {
    return deviceCode;
  }
}
