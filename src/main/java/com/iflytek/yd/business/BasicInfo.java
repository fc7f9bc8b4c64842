/*
 * Holds a success flag and a description in plain mutable fields, read through the OperationInfo
 * getters and written by the two setters.
 */
package com.iflytek.yd.business;

/**
 * 处理流程详细信息 保存操作过程中的描述信息以及成功标识 供结论性描述类别的信息使用
 */
public class BasicInfo implements OperationInfo {

	public boolean mSuccessful;

	public String mDesc;

	@Override
	public boolean isSuccessful()
	{
		return mSuccessful;
	}

	@Override
	public String getDesc()
	{
		return mDesc;
	}

	public void setSuccessful(boolean successful)
	{
		mSuccessful = successful;
	}

	public void setDesc(String desc)
	{
		mDesc = desc;
	}
}
