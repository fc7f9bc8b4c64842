/*
 * Event payload carrying a list of AttrBean objects alongside a raw byte array.
 */
package tws.iflytek.eventbus;

import java.io.Serializable;
import java.util.List;

import ext.lib.bus.api.event.EventData;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import tws.iflytek.star.bean.AttrBean;

/**
 * @description 属性
 */
@Builder
@AllArgsConstructor
@Data
public class PsValueStateEventDate implements EventData, Serializable
{

	public List<AttrBean> beans;

	/**
	 * Lombok's generated equals and hashCode compare this array by content, not by reference.
	 */
	public byte[] attrs;

}
