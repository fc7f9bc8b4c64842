package tws.iflytek.ui.popwindow;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One popup menu row. id is the PopItem action. imag and coverImag are image resource ids, and a
 * coverImag of 0 means no alternate icon.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PopItemEntity extends PopEntity {


	private PopItem id;
	private String text1;
	private String text2;
	private int imag;
	private int coverImag;
	private int text1Colo;
	private int text2Colo;
	private boolean isCover;
	private int index;

	/**
	 * Builder methods take the "set" prefix, for example setText1.
	 */
	@Builder(setterPrefix = "set")

	public PopItemEntity(final PopItem id, final String text1, final String text2, final int imag,
						 final int coverImag, final int text1Colo, final int text2Colo, final boolean isCover,
						 final int index) {
		this.id = id;
		this.text1 = text1;
		this.text2 = text2;
		this.imag = imag;
		this.coverImag = coverImag;
		this.text1Colo = text1Colo;
		this.text2Colo = text2Colo;
		this.isCover = isCover;
		this.index = index;
	}

}
