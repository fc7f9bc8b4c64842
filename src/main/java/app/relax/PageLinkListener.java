/*
 * Mirrors this ViewPager's selection onto a linked ViewPager. The first selection is forwarded at
 * once. After that, the linked pager moves only when this pager's scrolling settles to idle.
 */
package app.relax;

import androidx.viewpager.widget.ViewPager;

public class PageLinkListener implements ViewPager.OnPageChangeListener
	{
		public boolean setScrollHead;

		public ViewPager linkViewPager;

		public ViewPager selfViewPager;

		/**
		 * Set by onPageSelected and read on idle; it starts at 0.
		 */
		public int lastPosition;

		public PageLinkListener(ViewPager selfViewPager, ViewPager linkViewPager)
		{
			this.linkViewPager = linkViewPager;
			this.selfViewPager = selfViewPager;
			this.setScrollHead = true;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		@Override
		public void onPageSelected(int position)
		{
			this.lastPosition = position;
			if (setScrollHead)
			{
				linkViewPager.setCurrentItem(position);
				setScrollHead = false;
			}
		}

		@Override
		public void onPageScrollStateChanged(int state)
		{
			if (state == ViewPager.SCROLL_STATE_IDLE)
			{
				linkViewPager.setCurrentItem(lastPosition);
			}
		}

	}
