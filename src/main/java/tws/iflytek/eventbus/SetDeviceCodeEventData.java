/*
 * Event payload carrying two device-code strings, deviceCode_l and deviceCode_r, with
 * Lombok-generated constructor, builder and accessors.
 */
package tws.iflytek.eventbus;

import java.io.Serializable;

import ext.lib.bus.api.event.EventData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * @description 设置设备code
 */

@AllArgsConstructor
@Builder
@Data
public class SetDeviceCodeEventData implements EventData, Serializable
{
	public String deviceCode_l;
	public String deviceCode_r;
}
