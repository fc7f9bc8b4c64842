/*
 * Base class for screens kept in a stack by FragmentMediator. onCreateView builds a clickable
 * full-size root layout, which subclasses fill with setContentView or with addContentView;
 * addContentView also puts a skinned title bar with a throttled back button above the given view.
 * Back presses and the back button go through finish to the hosting activity. In onDestroy, a
 * fragment that is still at the top of the stack pops itself and hands a null result to the
 * fragment below. Between onResume and onStop the class times the visit and, when mOperationLog is
 * set, appends one operation-log entry named after the concrete class.
 */
package com.iflytek.yd.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.fragment.app.Fragment;

import b.m.a.FragmentTransaction;

import com.iflytek.base.skin.Orientation;
import com.iflytek.base.skin.customView.XImageView;
import com.iflytek.base.skin.customView.XRelativeLayout;
import com.iflytek.base.skin.customView.XTextView;
import com.iflytek.yd.business.IOperationLog;
import com.iflytek.yd.log.Logging;
import com.iflytek.yd.util.UIUtil;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {
	/**
	 * Fixed view ids. CONTENT_VIEW_ID names the container FragmentMediator places fragments into;
	 * the other three let the RelativeLayout rules in addContentView refer to sibling views.
	 */
	public static final int CONTENT_VIEW_ID = 1862992265;
	public static final int TITLE_BAR_ID = 1862992272;
	public static final int BACK_BTN_ID = 1862992273;
	public static final int SEPARATOR_ID = 1862992274;
	public XRelativeLayout mRootView;
	public XRelativeLayout mTitleBar;
	public XImageView mBackBtn;// 返回按钮
	public XImageView mSeparator;// 分隔符
	public XTextView mTitleText;// 标题
	/**
	 * Set by FragmentMediator.push and cleared in onDestroy, so it is null before the fragment is
	 * pushed and after it is destroyed; every use checks it first.
	 */
	public FragmentMediator mFragmentMediator;// 管理类

	/**
	 * Optional sink for the visit record; when it is null, endRecord still resets the timing state
	 * but logs nothing.
	 */
	public IOperationLog mOperationLog;

	/**
	 * 处理按键事件
	 * @param event 按键事件
	 * @return 返回true，表示处理该事件，不再往下传递，否则继续传递
	 */
	public boolean dispatchKeyEvent(KeyEvent event) {
		Logging.d(BaseFragment.class.getSimpleName(), "dispatchKeyEvent()");
		return false;
	}

	/**
	 * 触屏事件处理
	 * @param event 触屏事件
	 * @return 返回true，表示处理该事件，不再往下传递，否则继续传递
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Returns true by default, reporting every touch as handled; a subclass that wants events
		// to pass on must override this.
		Logging.d(BaseFragment.class.getSimpleName(), "dispatchTouchEvent()");
		return true;
	}

	/**
	 * 关闭当前Fragment（触发Activity的返回操作）
	 */
	public void finish() {
		Logging.d(BaseFragment.class.getSimpleName(), "finish()");
		try {
			// getActivity returns null once the fragment is detached; the catch logs that failure
			// instead of letting it propagate.
			getActivity().onBackPressed();
		} catch (Exception e) {
			Logging.e(BaseFragment.class.getSimpleName(), "finish()", e);
		}
	}

	/**
	 * 返回Context对象
	 * @return Context对象
	 */
	public final Context getApplicationContext() {
		Context context = getActivity();
		// Yields null when the fragment is not attached, since the ternary then returns the null
		// context itself.
		return context != null ? context.getApplicationContext() : context;
	}

	/**
	 * 返回管理类
	 * @return 管理类
	 */
	public final FragmentMediator getFragmentMediator() {
		return mFragmentMediator;
	}

	/**
	 * 返回标题所在的RelativeLayout
	 * @return 标题所在的RelativeLayout
	 */
	public RelativeLayout getTitleBar() {
		return mTitleBar;
	}

	/**
	 * 返回按钮点击事件处理方法
	 * @param v 被点击的View
	 */
	public void onClickBackButton(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logging.d(BaseFragment.class.getSimpleName(), "onCreate()");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logging.d(BaseFragment.class.getSimpleName(), "onDestroy()");
		// Must run before the mediator field is cleared below: if this fragment is still on top of
		// the stack, setResult pops it and calls onFragmentResult(null) on the fragment beneath.
		setResult(null);
		if (this.mTitleBar != null) {
			this.mTitleBar.removeAllViews();
			this.mTitleBar = null;
		}
		this.mBackBtn = null;
		this.mTitleText = null;
		this.mRootView = null;
		this.mFragmentMediator = null; 
	}

	/**
	 * 实现该方法，接收指定的消息
	 * @param args 结果数据
	 */
	public void onFragmentResult(Bundle args) {
		Logging.d(BaseFragment.class.getSimpleName(), "onFragmentResult()");
	}

	/**
	 * 实现该方法，处理按键事件
	 * @param keyCode 按键值
	 * @param event 按键事件
	 * @return 返回true，表示处理该事件，不再继续传递，否则继续传递
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
		Logging.d(BaseFragment.class.getSimpleName(), "onKeyDown()");
		// Only the back key is consumed, by closing the fragment; every other key returns false.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}

	/**
	 * 实现该方法，处理按键事件
	 * @param keyCode 按键值
	 * @param event 按键事件
	 * @return 返回true，表示处理该事件，不再继续传递，否则继续传递
	 */
	public boolean onKeyUp(int keyCode, KeyEvent event) { 
		Logging.d(BaseFragment.class.getSimpleName(), "onKeyUp()");
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		Logging.d(BaseFragment.class.getSimpleName(), "onResume()");
		startRecord();
	}
	@Override
	public void onStop() {
		super.onStop();
		Logging.d(BaseFragment.class.getSimpleName(), "onStop()");
		// Uses the runtime class name, so each subclass is logged under its own page name.
		endRecord(this.getClass().getName());
	}

	/**
	 * 实现该方法，处理触屏事件
	 * @param event 触摸事件
	 * @return 返回true，表示处理该事件
	 */
	public boolean onTouchEvent(MotionEvent event) {
		Logging.d(BaseFragment.class.getSimpleName(), "onTouchEvent()");
		return false;
	}

	@Override
	public XRelativeLayout onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		Logging.d(BaseFragment.class.getSimpleName(), "onCreateView()");
		mRootView = new XRelativeLayout(getActivity());
		// A clickable root consumes touches on its empty areas instead of letting them reach views
		// beneath it.
		mRootView.setClickable(true);
		mRootView.setCustomBackgound("color.window_bg", Orientation.UNDEFINE);
		mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// The root starts empty; addContentView or setContentView must come after this call,
		// because both use mRootView.
		return mRootView;
	}
	
	/**
	 * 添加BaseFragment
	 * @param iOperation 操作日志
	 * @param fragment 待添加的BaseFragment
	 */
	public final void addFragment(IOperationLog iOperation,Fragment fragment) {
		if (this.mFragmentMediator != null) {
			// Does nothing while this fragment has no mediator, that is, before it has been
			// pushed.
			this.mFragmentMediator.addFragment(getActivity(), (BaseFragment)fragment);
		} 
	}

	public final void addContentView(View view) {
		// Replaces anything already in the root, so calling this twice rebuilds the title bar from
		// scratch.
		mRootView.removeAllViews();

		Context localContext = getActivity();
		mTitleBar = new XRelativeLayout(localContext);
		// The id lets the content view be placed with the BELOW rule further down.
		mTitleBar.setId(TITLE_BAR_ID);
		mTitleBar.setPadding(0, 0, 0, 0);
		mTitleBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT));
		mTitleBar.getSpaceHelper().setSkinHeight("100");
		mTitleBar.setCustomBackgound("image.fluent_page_title_bg",
				Orientation.UNDEFINE);

		mTitleText = new XTextView(localContext);
		mTitleText.setFocusable(false);
		mTitleText.setCustomStyle("style_title", Orientation.UNDEFINE);
		mTitleText.setBackgroundColor(Color.TRANSPARENT);

		// 设置返回按钮
		mBackBtn = new XImageView(localContext);
		mBackBtn.setId(BACK_BTN_ID);
		mBackBtn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		mBackBtn.setCustomSrc("image.ic_browser_back_arrow",
				Orientation.UNDEFINE);
		mBackBtn.setCustomBackgound("statelist.fluepage_title_btn_states",
				Orientation.UNDEFINE);
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			public static final long CLICK_WAIT_TIME = 1000;// 点击间隔时间
			public long last_click_time = 0;

			@Override
			public void onClick(View v) {
				// 连续点击事件限制
				long current_time = System.currentTimeMillis();
				// A negative gap means the clock went back since the last click; resetting lets
				// this click through instead of blocking clicks until the clock catches up.
				if (current_time - last_click_time < 0) {
					last_click_time = 0;
				} else if (current_time - last_click_time < CLICK_WAIT_TIME) {
					return;
				}
				last_click_time = System.currentTimeMillis();
				onClickBackButton(v);
			}
		});

		mSeparator = new XImageView(localContext);
		mSeparator.setId(SEPARATOR_ID);
		mSeparator.setCustomSrc("image.browser_title_line", Orientation.UNDEFINE);

		// The back button is 44 dp wide and as tall as the bar, with 10 dp side padding; the same
		// 10 dp is reused as the title's left margin.
		int BACK_BTN_WIDTH = UIUtil.dip2px(localContext, 44);
		LayoutParams backButtonParams = new LayoutParams(BACK_BTN_WIDTH,
				LayoutParams.MATCH_PARENT);
		backButtonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		final int BACK_BTN_PADDING = UIUtil.dip2px(localContext, 10);
		mBackBtn.setPadding(BACK_BTN_PADDING, 0, BACK_BTN_PADDING, 0);
		mTitleBar.addView(mBackBtn, backButtonParams);
		LayoutParams separatorParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		// Chains separator after back button and title after separator, which is why both need the
		// ids set above.
		separatorParams.addRule(RelativeLayout.RIGHT_OF, BACK_BTN_ID);
		mTitleBar.addView(mSeparator, separatorParams);
		LayoutParams titleTextParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		titleTextParams.addRule(RelativeLayout.RIGHT_OF, SEPARATOR_ID);
		titleTextParams.addRule(RelativeLayout.CENTER_VERTICAL);

		titleTextParams.leftMargin = BACK_BTN_PADDING;
		mTitleBar.addView(mTitleText, titleTextParams);
		mRootView.addView(mTitleBar);

		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		// Places the content below the title bar so the two never overlap.
		params.addRule(RelativeLayout.BELOW, mTitleBar.getId());
		mRootView.addView(view, params);
	}

	/**
	 * 移除BaseFragment
	 * @param fragment 待移除的BaseFragment
	 */
	public final void removeFragment(BaseFragment fragment) {
		// Works on the activity's fragment manager only and leaves the mediator's stack unchanged.
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().a();
		transaction.c(fragment);
		transaction.b();
	}

	/**
	 * 设置返回按钮图标
	 * @param resID 图标资源名称
	 */
	public void setBackBtnResource(String resID) {
		if (mBackBtn != null) {
			mBackBtn.setCustomSrc(resID, Orientation.UNDEFINE);
		}
	}

	/**
	 * Shows the view with no title bar; the title fields are left as they were, so the title
	 * setters only affect a bar built earlier by addContentView.
	 */
	public final void setContentView(View view) {
		mRootView.removeAllViews();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mRootView.addView(view, params);
	}

	public void setMediator(FragmentMediator mediator) {
		this.mFragmentMediator = mediator;
	}

	/**
	 * 若当前Fragment在栈顶则将其出栈，并把结果传给新的栈顶Fragment
	 * @param result 结果数据
	 */
	public final void setResult(Bundle result) {
		// isEmpty is checked before isTop because peeking an empty Stack throws
		// EmptyStackException. Only the top fragment can pop itself; otherwise nothing happens and
		// the result is dropped.
		if (this.mFragmentMediator != null
				&& !this.mFragmentMediator.isEmpty()
				&& this.mFragmentMediator.isTop(this)) {
			this.mFragmentMediator.pop();
			if (!this.mFragmentMediator.isEmpty()) {
				BaseFragment fragment = this.mFragmentMediator.peek();
				if (fragment != null) {
					try {
						// A failure in the receiver is logged, so the pop above still stands and
						// the caller continues.
						fragment.onFragmentResult(result);
					} catch (Exception e) {
						Logging.e(BaseFragment.class.getSimpleName(),
								"onFragmentResult()", e);
					}
				}
			}
		}
	}

	/**
	 * 设置标题栏背景
	 * @param resId 背景资源名称
	 */
	public void setTitleBarBg(String resId) {
		if (mTitleBar != null) {
			mTitleBar.setCustomBackgound(resId, Orientation.UNDEFINE);
		}
	}

	/**
	 * 设置标题是否显示
	 * <p/>
	 * <li>true:显示，false:不显示
	 * @param visible
	 */
	public void setTitleBarVisible(boolean visible) {
		if (mTitleBar != null) {
			mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置标题样式
	 * @param resId 样式名称
	 */
	public void setTitleStyle(String resId) {
		if (!TextUtils.isEmpty(resId)) {
			if (mTitleText != null) {
				mTitleText.setCustomStyle(resId, Orientation.UNDEFINE);
			}
		}
	}

	/**
	 * 设置标题
	 * @param text 标题
	 */
	public void setTitleText(CharSequence text) {
		// Makes the bar visible first, so setting a title undoes an earlier
		// setTitleBarVisible(false).
		setTitleBarVisible(true);
		if (mTitleText != null) {
			mTitleText.setText(text);
		}
	}

	/**
	 * 设置Fragment的背景
	 * @param background 背景
	 */
	public void setWindowBackground(Drawable background) {
		mRootView.setBackgroundDrawable(background);
	}
	
	private void startRecord() {
		// 防止重复记录 start
		if (getRecordFlag()) {
			return;
		}
		setRecordFlag(true);
		// 防止重复记录 end
		mRecordStartTime = System.currentTimeMillis();
	}
	
	
	private void endRecord(String className) {
		// 防止重复记录 start
		if (!getRecordFlag()) {
			return;
		}
		setRecordFlag(false);
		// 防止重复记录 end

		if (mOperationLog != null) {
			// Example: a page resumed at time 1000 and later stopped logs FD21000 with start time
			// 1000, status success and page_name set to its class name.
			mOperationLog.appendOpLog("FD21000", mRecordStartTime, "success",parseLogParams(className));
		}
		mRecordStartTime = 0;
	}
	
	private HashMap<String, String> parseLogParams(String className){
		HashMap<String, String> additionInfo;
		additionInfo = new HashMap<String, String>();
		// The map is returned empty, never null, when no class name is given.
		if (className != null) {
			additionInfo.put("page_name", className);
		}
		
		return additionInfo;
	}	
	
	
	private boolean getRecordFlag() {
		return mRecordFlag;
	}
	private void setRecordFlag(boolean flag) {
		mRecordFlag = flag;
	}
	/**
	 * Timing state shared by startRecord and endRecord; mRecordStartTime is 0 whenever no visit is
	 * being timed.
	 */
	public long mRecordStartTime = 0;
	public boolean mRecordFlag = false;
	
	
}
