/*
 * Base plugin bundle holding a resource, a context and an integer state behind final getters; init
 * skips null arguments, so it never clears a value already set.
 */
package com.iflytek.yd.plugin;

public abstract class AbsPluginBundle implements IPluginBundle {
	public IPluginResource mPluginData;
	public IPluginContext mPluginContext;
	/**
	 * Starts at 0 until setPluginState changes it.
	 */
	public int mPluginState = 0;
	
	@Override
	public final IPluginContext getPluginContext() {
		return mPluginContext;
	}

	@Override
	public final IPluginResource getPluginResource() {
		return mPluginData;
	}

	@Override
	public final int getPluginState() {
		return mPluginState;
	}
	
	public final void init(IPluginResource resource, IPluginContext context) {
        if (resource != null) {
            mPluginData = resource;
        }
        if (context != null){
            mPluginContext = context;
        }
	}
	
	public final void setPluginState(int state){
	    mPluginState = state;
	}
}
