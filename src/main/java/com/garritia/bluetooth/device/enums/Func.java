package com.garritia.bluetooth.device.enums;

import androidx.annotation.Keep;

/**
 * 说明 功能定义
 *
 */
@Keep
public enum Func {
    /**
     * Constants carry no explicit code, so inserting or reordering them changes ordinal() for
     * anything that relies on it.
     */
    DOUBLE_RECORD,  // 双击录音
    CHANGE_NAME,  // 修改名称
    NOISE_REDUCTION, //降噪
    JZ_MORE,   //l离耳暂停 模式切换 多功能选择
    TT_MORE, //触摸 模式切换 多功能选择
    FIT_TEST, // 佩戴检测
    FLASH_RECORD,// 长按录音
    FLASH_2_WAY,//查看续航
    FIND_HEADSET,//查找设备
    CHANGE_BUDS_VOLUME,
    CHANGE_BUDS_VOLUME_PLUS,
    SPATIAL_AUDIO,
    VOICE_CONTROL,//语音控制
    CONNECT_MANAGE,//连多台
    EQ,//均衡器
    DETECTION_1,//佩戴耳机的准确检验
    DETECTION_2,//佩戴主-副耳机的准确检验
	GAME_MODE,	//开启游戏模式
    CONNECT_DS_SWITCH,  // 即连即开
    LHDC,
    FACE_2_FACE, // 面对面交流
    CALL_TRANSLATION, // 通话翻译
    MOUTH_RPL, // 口型识别
    AI_ASSISTANT; //AI语音助手
}
