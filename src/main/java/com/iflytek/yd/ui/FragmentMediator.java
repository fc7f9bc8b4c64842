/*
 * Keeps the stack of BaseFragment screens shown in one activity's content container, and links
 * each pushed fragment back to itself so BaseFragment.setResult can pop the top and pass results
 * downward. addFragment either places a new fragment or, when one of the same class is already
 * stacked, finishes fragments from the top until that class is on top and resumes it. Each method
 * synchronizes on the instance, so stack reads and changes do not interleave.
 */
package com.iflytek.yd.ui;

import androidx.fragment.app.FragmentActivity;

import b.m.a.FragmentTransaction;

import java.util.Stack;

/**
 * Fragment管理类
 * 
 */
public final class FragmentMediator {
	public Stack<BaseFragment> mFragments = new Stack<BaseFragment>();

	/**
	 * 添加BaseFragment
	 * @param activity Activity对象
	 * @param fragment BaseFragment对象
	 */
	public synchronized void addFragment(FragmentActivity activity, BaseFragment fragment) {
		if (activity == null || fragment == null) {
			return;
		}
		if (mFragments.isEmpty()) {
			FragmentTransaction transaction = activity.getSupportFragmentManager().a();
			transaction.a(BaseFragment.CONTENT_VIEW_ID, fragment);
			transaction.b();
			push(fragment);
		} else {
			boolean bFind = false;
			for (BaseFragment f : mFragments) {
				// Matches by exact runtime class, so a subclass does not count as the same screen.
				if (f.getClass() == fragment.getClass()) {
					bFind = true;
					break;
				}
			}
			if (bFind) {
				while (mFragments.peek().getClass() != fragment.getClass()) {
					mFragments.peek().finish();
				}
				mFragments.peek().onResume();
			} else {
				FragmentTransaction transaction = activity.getSupportFragmentManager().a();
				transaction.a(BaseFragment.CONTENT_VIEW_ID, fragment);
				transaction.a((String) null);
				transaction.b();
				push(fragment);
			}
		}
	}

	/**
	 * 释放资源
	 */
	public synchronized void destroy() {
		mFragments.clear();
	}

	/**
	 * 返回堆栈中BaseFragment的个数
	 * @return BaseFragment的个数
	 */
	public synchronized int getCount() {
		return mFragments.size();
	}

	/**
	 * 判断堆栈是否为空
	 * @return true：为空，false：不为空
	 */
	public synchronized boolean isEmpty() {
		return mFragments.isEmpty();
	}

	/**
	 * 判断BaseFragment是否在堆栈的栈顶
	 * @param fragment BaseFragment
	 * @return true：在，false：不在
	 */
	public synchronized boolean isTop(BaseFragment fragment) {
		// Compares identity, not equality.
		return peek() == fragment;
	}

	/**
	 * 返回栈顶的BaseFragment对象，但不将其从堆栈中清除
	 * @return 栈顶的BaseFragment对象
	 */
	public synchronized BaseFragment peek() {
		// Throws EmptyStackException when the stack is empty, so callers check isEmpty first.
		return mFragments.peek();
	}

	/**
	 * 弹出栈顶的BaseFragment对象，并将其从堆栈中清除
	 * @return 弹出的BaseFragment对象
	 */
	public synchronized BaseFragment pop() {
		return mFragments.pop();
	}

	/**
	 * 将BaseFragment对象压入堆栈
	 * @param fragment BaseFragment对象
	 */
	public synchronized void push(BaseFragment fragment) {
		mFragments.push(fragment);
		fragment.setMediator(this);
	}
}
