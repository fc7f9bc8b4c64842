/*
 * Finishes the wave slide-out: if the page still exists, it hides the wave panel and switches to
 * transcript mode.
 */
package tws.iflytek.headset.captions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class WaveHideListener extends AnimatorListenerAdapter {
	public final LanguageChooseListener listener;

	public WaveHideListener(LanguageChooseListener listener) {
		this.listener = listener;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (listener.activity.binding == null) return;

		listener.activity.binding.waveNewNorec.reset(false);
		listener.activity.binding.notRecLayout.setVisibility(View.GONE);
		// isFirst is false because the page was already shown.
		listener.activity.switchDisplayMode(false, false);
	}
}
