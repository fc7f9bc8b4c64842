package backpress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.home2.BaseFragment;

/**
 * Hands a back press to the activity's visible fragments first.
 */
public class BackPressHelper {

    /**
     * Returns whether a visible BaseFragment took the back press.
     */
    public static boolean onBackPressed(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && fragment.isVisible() && ((BaseFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
