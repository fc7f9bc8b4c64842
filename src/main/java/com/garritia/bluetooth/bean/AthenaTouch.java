/*
 * Touch-gesture actions, each with a wire value and a Chinese label; the values run 0 to 13 in
 * declaration order, matching the cases in AthenaTouchBean's decoder.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public enum  AthenaTouch {
    NONE(0,"-"),PlayPause(1,"播放 / 暂停"),Next(
            2,"下一首"),Pre(3,"上一首"),StartRecord(4,"启动/停止录音"),
    StartSys(
            5,"系统助手"),Close(6,"关闭"),Mute(7,"开/闭麦"),VolumeUp(8,"增大音量"),
    VolumeDown(9,"减小音量"),AncChage(10,"降噪控制"),VolumeChange(11,"增加/减小音量"),MusicChange(12,"上一首/下一首"),
    VITANA(13,"VITANA");

    public int val;
    public String name;

    AthenaTouch(int val, String name) {
        this.val = val;
        this.name = name;
    }
}
