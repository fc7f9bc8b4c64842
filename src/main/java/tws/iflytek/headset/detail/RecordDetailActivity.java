package tws.iflytek.headset.detail;

import android.animation.ObjectAnimator;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;
import androidx.viewpager2.widget.ViewPager2;
import com.tencent.map.geolocation.TencentLocation;

import cloud.zallario.CloudManager;
import cloud.CloudStatusListener;
import io.reactivex.disposables.Disposable;
import app.location.LocationManager2;
import log.AppLogger;
import player.base.PlayerListener;
import app.recorddetail.RecordDetailPagerAdapter;
import recordui.SentenceListener;
import widget.RecordMenuDialog;

import tws.iflytek.base.view.BaseVBActivity;
import tws.iflytek.databinding.ActivityRecordDetailLayout2Binding;
import tws.iflytek.headset.cloud.CloudViewModel;
import tws.iflytek.headset.detail.view.RecordAppbarLayoutViewController;
import tws.iflytek.headset.detail.viewmodel.RecordViewModel;
import tws.iflytek.headset.veldebex.view.SetCallerNameDialog;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtils;
import tws.iflytek.ui.selratia.viewmodel.SelraTiaViewModel;
import tws.iflytek.ui.view.RecordPlayLayoutViewController;

/**
 * Detail screen for a single record, acting as the DetailView, the click handler for its views and
 * the SentenceListener.
 */
public class RecordDetailActivity extends BaseVBActivity<ActivityRecordDetailLayout2Binding> implements
	DetailView, View.OnClickListener, SentenceListener {

	public boolean isPlaying;
	public boolean isEditing;
	public long currentPosition;
	public DetailHandler handler;
	public SetCallerNameDialog setCallerNameDialog;
	public boolean isLoading;
	public boolean hasPendingUpdate;
	public int currentPageIndex;
	public boolean hasPopupShown;
	public RecordMenuDialog menuDialog;
	public Runnable pendingRunnable;
	public Runnable delayedRunnable;
	public Disposable playDisposable;
	public RecordAppbarLayoutViewController appbarController;
	public RecordPlayLayoutViewController playLayoutController;
	public RecordDetailPagerAdapter pagerAdapter;
	public RecordViewModel recordViewModel;
	public CloudViewModel cloudViewModel;
	public SelraTiaViewModel selraTiaViewModel;
	public int selectedIndex;
	public ObjectAnimator loadingAnimator;
	public NormalDetailPresenter presenter;
	public String recordId;
	public boolean isTransferring;
	public String cloudRecordId;
	public String filePath;
	public PopupWindow popupWindow;
	public boolean isRecognizing;
	/**
	 * Both flags start false and are declared with explicit initial values.
	 */
	public boolean isDestroyed = false;
	public boolean isPaused = false;

	/**
	 * 管理各分段播放进度
	 */
	public final SparseArray<Disposable> disposableMap = new SparseArray<>();

	// 定位结果回调：记录卡没有位置时写入定位地址并同步到头部、本地和云端
	public final LocationManager2.LocationCallback locationCallback = new LocationManager2.LocationCallback() {
		@Override
		public void onLocationSuccess(boolean isCatch, TencentLocation amapLocation, String location) {
			// Both a non-empty address and a loaded record card are required, otherwise only an
			// error is logged and nothing is changed.
			if (!TextUtils.isEmpty(location) && RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard != null) {
				AppLogger.logError("RecordDetailActivity",
					"location:" + location + ", location: "
						+ RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard.getLocation());
				// A card that already has a location is never overwritten; this return comes
				// before the toast and the header, local and cloud writes.
				if (!TextUtils.isEmpty(RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard.getLocation())) {
					return;
				}
				ToastUtils.showMessage(AndroidUtil.getString(tws.iflytek.headset.R.string.grant_loacal_permission));
				RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard.setLocation(location);
				// The address text is stored even when the location object is null; coordinates
				// are written only when it is present.
				if (amapLocation != null) {
					AppLogger.logDebug("RecordDetailActivity", "\u8bbe\u7f6e\u5f55\u97f3\u4f4d\u7f6e");
					// Coordinates are kept as strings by concatenation, so a longitude of 116.5 is
					// stored as "116.5".
					RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard.setEndLang("" + amapLocation.getLongitude());
					RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard.setEndtLat("" + amapLocation.getLatitude());
				}
				//将地址同步到头部区域
				((ActivityRecordDetailLayout2Binding) RecordDetailActivity.getBinding(RecordDetailActivity.this)).recordHeader.setLocation(location);
				//保存到本地
				RecordDetailActivity.getPresenter(RecordDetailActivity.this).getRecordRepository()
					.updateLocation(RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard, location);
				// Only cloud cards push the address to the cloud, and this happens after the local
				// save.
				if (RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard.isCloud()) {
					AppLogger.logDebug("RecordDetailActivity",
						"\u4f4d\u7f6e\u4fe1\u606f\u83b7\u53d6\u6210\u529f\uff0c\u66f4\u65b0\u5730\u5740\u4fe1\u606f");
					CloudManager.getInstance().updateAddress(RecordDetailActivity.getPresenter(RecordDetailActivity.this).recordCard, location);
				}
			} else {
				AppLogger.logError("RecordDetailActivity", "\u83b7\u53d6\u5b9a\u4f4d\u4e3a\u7a7a");
			}
		}

		@Override
		public void onLocationFailed(int errorCode, String errorInfo, TencentLocation amapLocation, String location) {
			// A failure only logs; the card, the header and the stored record keep their previous
			// location.
			AppLogger.logError("RecordDetailActivity", "\u83b7\u53d6\u5b9a\u4f4d\u5931\u8d25" + errorInfo);
		}
	};
	public final String tag;
	public boolean isFirstLoad;
	public boolean isScrolling;
	public float downY;
	public boolean isSeeking;
	public final PlayerListener playerListener;
	public final CloudStatusListener cloudStatusListener;
	public boolean isKeyboardShown;
	public boolean needRefresh;
	public final Runnable hideControlsTask;
	public Runnable topTipDismissTask;
	public float playSpeed;
	public final ResultReceiver inputResultReceiver;
	public int keyboardHeight;
	public final ViewPager2.i_2 pageChangeCallback;
}
