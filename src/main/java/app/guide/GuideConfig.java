/*
 * Holds the settings of one guide run and the host it belongs to, built from an Activity, a
 * platform Fragment or an AndroidX Fragment; currentStep starts at 1 and steps starts empty.
 */
package app.guide;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;

import com.garritia.extension.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class GuideConfig {
    public Activity activity;
    public Fragment fragment;
    public boolean enabled;
    public boolean finished;
    public String name;
    public int currentStep = 1;

    public List<GuidePage> steps = new ArrayList<>();

    public androidx.fragment.app.Fragment supportFragment;

    public View targetView;

    public GuideConfig(Activity activity) {
        finished = false;
        this.activity = activity;
    }

    /**
     * activity is read from the fragment at construction time, so a fragment not yet attached
     * leaves it null.
     */
    public GuideConfig(Fragment fragment) {
        finished = false;
        this.fragment = fragment;
        this.activity = fragment.getActivity();
    }

    public GuideConfig(androidx.fragment.app.Fragment supportFragment) {
        finished = false;
        this.supportFragment = supportFragment;
        this.activity = supportFragment.getActivity();
    }
}
