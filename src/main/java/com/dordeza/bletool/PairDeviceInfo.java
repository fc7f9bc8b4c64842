/*
 * Plain data record of a paired device's MAC addresses and integer codes; Lombok generates
 * accessors, and equals also consults GsonEntity's equals.
 */
package com.dordeza.bletool;

import com.dordeza.commons.gson.GsonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PairDeviceInfo extends GsonEntity
{
	public String macAddress;
	public int bondCode;
	public int advCode;
	public String leftMac;
	public String rightMac;
	public int pos;
	public int product;
}
