/*
 * ViewPager2 adapter backed by a list of BaseFragment supplied by the caller. createFragment and
 * getFragment return the same stored instance for a position; neither builds a new fragment.
 */
package app.home2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStateAdapter {

    private final List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentActivity fa, List<BaseFragment> fragments) {
        super(fa);
        this.fragments = fragments;
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }
}
