/*
 * Backs a FragmentPagerAdapter with a caller-supplied list of MusicItemFragment pages. The count
 * and the items are read straight from that list.
 */
package app.relax;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import tws.iflytek.ui.releax.MusicItemFragment;

public class RelaxPagerAdapter extends FragmentPagerAdapter
	{
		public List<MusicItemFragment> relaxPages;

		public RelaxPagerAdapter(FragmentManager fm, List<MusicItemFragment> relaxPages)
		{
			super(fm);
			this.relaxPages = relaxPages;
		}

		public void setPages(List<MusicItemFragment> relaxPages)
		{
			// Only swaps the list reference; nothing here notifies the pager of the change.
			this.relaxPages = relaxPages;
		}

		@Override
		public int getCount()
		{
			return relaxPages.size();
		}

		@Override
		public MusicItemFragment getItem(int position)
		{
			return relaxPages.get(position);
		}

	}
