package tws.iflytek.ui.call_records;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garritia.bluetooth.bean.DevSNType;
import com.garritia.bluetooth.bean.HeadSetBean;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.ctrl.callback.OfflineCtrlListener;
import com.garritia.bluetooth.ctrl.impl.EmptyOfflineCtrlListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.home.CallRecordListFragment;
import app.mic.OfflineRecordManager;
import event.EventMessage;
import event.EventPayload;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.ui.TwsHomeActivity;

/**
 * The headset tab of the record list: the flash recordings stored on the left and right earbuds.
 * Shown, it asks the earbuds for their lists, the left one's first, then the right one's. Tapping
 * one fetches that earbud's recordings to the phone through OfflineGetDataService; each fetched
 * recording (event 9301) reloads the list, and each deleted from the earbuds asks for it again.
 */
public class CallListHeadsetLayout extends BaseCallListLayout {
    private RecyclerView listView;
    private OfflineRecordAdapter adapter;
    private OfflineGetDataService dataService;
    private boolean bound;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataService = ((OfflineGetDataService.OfflineBinder) service).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            dataService = null;
        }
    };

    private final OfflineCtrlListener listListener = new EmptyOfflineCtrlListener() {
        @Override
        public void offlineRecordRecordList(String mac, boolean success, boolean isEmpty, HeadSetBean headSet, List<OfflineRecordEntity> records) {
            if (headSet != null && headSet.getDev() == DevSNType.LEFT) OfflineRecordManager.getInstance().queryRecordList(0);
            post(CallListHeadsetLayout.this::refreshData);
        }

        @Override
        public void offlineRecordRecordDelete(String mac, boolean success, HeadSetBean headSet, int index, int error) {
            if (success) OfflineRecordManager.getInstance().queryRecordList(1);
        }
    };

    public CallListHeadsetLayout(TwsHomeActivity activity, View rootView, CallRecordListFragment fragment) {
        super(activity, activity, rootView, fragment);
        // Bound here, not in initData: the super constructor runs initData before this class's fields are set.
        bound = getContext().bindService(new Intent(getContext(), OfflineGetDataService.class), connection, Context.BIND_AUTO_CREATE);
        registerEventBus();
    }

    /** Unbinds the service when the list's view is destroyed; a tab switch keeps it, so a fetch goes on. */
    public void release() {
        if (bound) {
            getContext().unbindService(connection);
            bound = false;
            dataService = null;
        }
    }

    @Override
    public void initViews(Context context) {
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {
        adapter = new OfflineRecordAdapter(getContext(), headsetRecords(), new OfflineRecordAdapter.OnRecordActionListener() {
            @Override
            public void onItemClick(OfflineRecordEntity record, int position) {
                fetch(record.getHeadSetBean().getDev() == DevSNType.LEFT
                        ? OfflineGetDataService.MODE_LEFT_ONLY : OfflineGetDataService.MODE_RIGHT_ONLY);
            }

            @Override
            public void onItemDelete(OfflineRecordEntity record, int position) {
                OfflineRecordManager.getInstance().deleteRecord(record.getHeadSetBean().getDev() == DevSNType.LEFT ? 1 : 0, record.getIndex(), false);
            }
        });
        listView.setAdapter(adapter);
    }

    @Override
    public void setupListeners() {
    }

    private List<OfflineRecordEntity> headsetRecords() {
        List<OfflineRecordEntity> records = new ArrayList<>();
        HeadsetEntity headset = HeadsetManager.getInstance().getHeadsetInfo();
        if (headset != null) {
            if (headset.getMLeftOfflineData() != null) records.addAll(headset.getMLeftOfflineData());
            if (headset.getMRightOfflineData() != null) records.addAll(headset.getMRightOfflineData());
        }
        return records;
    }

    private void fetch(int mode) {
        if (dataService != null && !dataService.downloading) {
            adapter.setLoading(true, mode);
            dataService.startDownload(mode);
        }
    }

    public void registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<EventPayload> event) {
        if (event.getType() == 9301) {
            refreshData();
        }
    }

    /**
     * Shows the earbuds' recordings when a headset that keeps flash recordings is connected.
     */
    public void showControlTopIfConnected() {
        setVisibility(HeadsetManager.getInstance().hasFlashRecord() ? VISIBLE : GONE);
        refreshData();
    }

    @Override
    public void refreshData() {
        adapter.setLoading(false, 0);
        adapter.setRecords(headsetRecords());
    }

    @Override
    public boolean isEditMode() {
        return false;
    }

    @Override
    public void onSelectAll() {
    }

    @Override
    public void onCancelEdit() {
    }

    /** The list is shown: the earbuds are asked for their recordings. */
    @Override
    public void onDeleteSelected() {
        OfflineRecordManager.getInstance().addListener("CallListHeadsetLayout", listListener);
        OfflineRecordManager.getInstance().queryRecordList(1);
    }
}
