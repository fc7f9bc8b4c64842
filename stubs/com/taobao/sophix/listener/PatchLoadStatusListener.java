/*
 * Stand-in for Alibaba Sophix (the hot-fix SDK, not served by any registry): told how a patch load
 * went.
 */
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
