/*
 * Event payload pairing an AssistantType with an OpenCloseAttrBean, where Lombok generates the
 * all-args constructor, builder, accessors, equals, hashCode and toString.
 */
package tws.iflytek.eventbus;

import java.io.Serializable;

import ext.lib.bus.api.event.EventData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import tws.iflytek.star.bean.AssistantType;
import tws.iflytek.star.bean.OpenCloseAttrBean;

/**
 * @description 语音开关
 */

@AllArgsConstructor
@Builder
@Data
public class AudioOpenCloseEventData implements EventData, Serializable
{
	public AssistantType type;
	public OpenCloseAttrBean openCloseAttrBean;
}
