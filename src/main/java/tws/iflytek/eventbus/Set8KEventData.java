/*
 * Event payload holding a G7228KAttrBean and an Hfp8KAttrBean together; a builder call that skips
 * either field leaves that field null.
 */
package tws.iflytek.eventbus;

import java.io.Serializable;

import ext.lib.bus.api.event.EventData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import tws.iflytek.star.bean.G7228KAttrBean;
import tws.iflytek.star.bean.Hfp8KAttrBean;

/**
 * @description 8K属性
 */

@AllArgsConstructor
@Builder
@Data
public class Set8KEventData implements EventData, Serializable
{
	public G7228KAttrBean g7228KAttrBean;
	public Hfp8KAttrBean  hfp8KAttrBean;
}
