/*
 * Callback given a typed view and its new checked state.
 */
package tws.iflytek.ui.view.preference;

import android.view.View;

public interface ViewCheckListener<T extends View>
{
	void onChecked(T view, boolean checked);
}
