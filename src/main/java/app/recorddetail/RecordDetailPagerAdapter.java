package app.recorddetail;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.recorddetail.fragment.BaseFragment;
import app.recorddetail.fragment.MindMapFragment;
import app.recorddetail.fragment.RecordFragment;
import app.recorddetail.fragment.SummaryFragment;
import app.recorddetail.fragment.TodoFragment;
import recordui.SentenceListener;
import tws.iflytek.headset.detail.view.RecordTabLayout;

/**
 * The pages of the record detail screen by type: 0 transcript, 1 summary, 2 to-dos, 3 mind map
 * (the keys RecordTabLayout gives its tabs). A record without text, or of call type 3, shows the
 * transcript alone.
 */
public class RecordDetailPagerAdapter extends FragmentStateAdapter {

    public final SentenceListener sentenceListener;
    public final List<Integer> pageTypes = new ArrayList<>();
    public final List<BaseFragment<?, ?>> fragments = new ArrayList<>();
    public int callType;
    public boolean hasTextContent;
    public boolean fragmentChanged;
    public boolean needDisplaySummary = true;
    public boolean needDisplaySearchRecord = true;
    public final SparseArray<SparseIntArray> removedTabs = new SparseArray<>();

    public RecordDetailPagerAdapter(FragmentActivity activity, SentenceListener sentenceListener) {
        super(activity);
        this.sentenceListener = sentenceListener;
    }

    public RecordDetailPagerAdapter setCallType(int callType) {
        this.callType = callType;
        return this;
    }

    public RecordDetailPagerAdapter setHasTextContent(boolean hasTextContent) {
        this.hasTextContent = hasTextContent;
        return this;
    }

    /**
     * Works out the page types for the current call type and text, and builds new pages only when
     * they differ from the ones shown.
     */
    public void rebuildFragments() {
        List<Integer> types = new ArrayList<>();
        types.add(0);
        if (hasTextContent && callType != 3) {
            types.add(1);
            types.add(2);
            types.add(3);
        }
        fragmentChanged = !types.equals(pageTypes);
        if (!fragmentChanged) {
            return;
        }
        pageTypes.clear();
        pageTypes.addAll(types);
        fragments.clear();
        for (int type : types) {
            fragments.add(createFragment(type, sentenceListener));
        }
    }

    public static BaseFragment<?, ?> createFragment(int type, SentenceListener listener) {
        switch (type) {
            case 1:
                return SummaryFragment.newInstance();
            case 2:
                return TodoFragment.newInstance();
            case 3:
                return MindMapFragment.newInstance();
            default:
                return RecordFragment.newInstance(listener);
        }
    }

    public boolean isFragmentChanged() {
        return fragmentChanged;
    }

    /**
     * Gives the tab layout one tab per page type, in page order.
     */
    public void updateTabLayout(RecordTabLayout tabLayout) {
        for (int type = 0; type <= 3; type++) {
            SparseIntArray config = tabLayout.tabConfigs.get(type);
            if (!pageTypes.contains(type) && config != null) {
                removedTabs.put(type, config);
                tabLayout.removeTab(type);
            } else if (pageTypes.contains(type) && config == null && removedTabs.get(type) != null) {
                tabLayout.tabConfigs.put(type, removedTabs.get(type));
            }
        }
    }

    public BaseFragment<?, ?> getFragmentAt(int position) {
        return fragments.get(position);
    }

    public int getPositionOfType(int type) {
        return pageTypes.indexOf(type);
    }

    public boolean isSummaryNeeded() {
        return needDisplaySummary;
    }

    public void setNeedDisplaySummary(boolean needDisplaySummary) {
        this.needDisplaySummary = needDisplaySummary;
    }

    public boolean isSearchRecordNeeded() {
        return needDisplaySearchRecord;
    }

    public void setNeedDisplaySearchRecord(boolean needDisplaySearchRecord) {
        this.needDisplaySearchRecord = needDisplaySearchRecord;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        return pageTypes.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return pageTypes.contains((int) itemId);
    }
}
