package tws.iflytek.ui.popwindow;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One popup menu row. item is the PopItem action. icon and disabledIcon are image resource ids, and a
 * disabledIcon of 0 means no alternate icon. order sorts the rows; textColor is a colour resource id,
 * 0 for the layout's own colour.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PopItemEntity extends PopEntity {


	private PopItem item;
	private int type;
	private String title;
	private String text2;
	private int icon;
	private int disabledIcon;
	private int textColor;
	private int text2Colo;
	private boolean disabled;
	private int order;

	@Builder

	public PopItemEntity(final PopItem item, final int type, final String title, final String text2, final int icon,
						 final int disabledIcon, final int textColor, final int text2Colo, final boolean disabled,
						 final int order) {
		this.item = item;
		this.type = type;
		this.title = title;
		this.text2 = text2;
		this.icon = icon;
		this.disabledIcon = disabledIcon;
		this.textColor = textColor;
		this.text2Colo = text2Colo;
		this.disabled = disabled;
		this.order = order;
	}

}
