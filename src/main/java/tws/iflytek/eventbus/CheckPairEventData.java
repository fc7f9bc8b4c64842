/*
 * Event payload wrapping one PairStatusAttrBean; a builder call that never sets bean leaves it
 * null.
 */
package tws.iflytek.eventbus;

import java.io.Serializable;

import ext.lib.bus.api.event.EventData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import tws.iflytek.star.bean.PairStatusAttrBean;

/**
 * @description 检测连接状态
 */

@AllArgsConstructor
@Builder
@Data
public class CheckPairEventData implements EventData, Serializable
{
	public PairStatusAttrBean bean;
}
