/*
 * Holds one device row for DeviceAdapter: an id, the text shown, and whether the row is selected.
 * Lombok generates the accessors, equality and a builder.
 */
package tws.iflytek.ui.popwindow;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class PopDeviceEntity extends PopEntity {

	private String id;
	private String txt;

	private boolean isSelected;

	@Builder(setterPrefix = "set")
	public PopDeviceEntity(final String id, final String txt, final boolean isSelected) {
		this.id = id;
		this.txt = txt;
		this.isSelected = isSelected;
	}
}
