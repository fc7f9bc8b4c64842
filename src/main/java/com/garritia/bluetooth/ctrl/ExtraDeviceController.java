/*
 * Wraps one stream handler registered under the FreeTalkie command mask, turning public calls into
 * numbered commands with encoded attribute payloads and turning device notifications into calls on
 * a single ExtraDeviceCtrlListener. Outgoing methods build NormalAttrBean attributes, encode them,
 * and pass the bytes with a command id to sendCommand. Incoming payloads are decoded by AttrGroup
 * against a map from attribute id to bean class, and the decoded values are forwarded. The
 * listener is optional: every callback checks it for null, so notifications that arrive before
 * setListener are dropped.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.MouthRplAckBean;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.ExtraDeviceCtrlListener;
import com.garritia.bluetooth.entity.MouthDataEntity;
import com.garritia.bluetooth.enums.AudioChannel;
import com.garritia.bluetooth.enums.CommandMask;
import com.garritia.common.bean.AudioDataBean;

import gaia.StreamEventHandler;
import log.AppLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class ExtraDeviceController extends BaseTwsController {

    private static final String TAG = "ExtraDeviceController";

    /**
     * Only listener for device events; replaced by each setListener call, and may be null.
     */
    private ExtraDeviceCtrlListener mListener;

    private StreamEventHandler mExtraDeviceGaiaManager;

    /**
     * Assigned as a field initializer, so it already exists when the constructor body passes it to
     * the StreamEventHandler.
     */
    private final StreamEventHandler.StreamCallback mExtraDeviceGaiaManagerListener = new StreamEventHandler.StreamCallback() {

        @Override
        public void onOtherResponse(String targetMac, int event, byte[] byteAttrValue) {

        }

        /**
         * 播放状态回调
         * @param targetMac 设备地址
         * @param byteAttrValue 播放状态
         */
        @Override
        public void onPlayStatus(String targetMac, byte[] byteAttrValue) {
            AppLogger.logVerbose(TAG, "收到播放状态");
            // Attribute 1 holds the status, 2 the index and 3 the error; any of them may be
            // missing from the payload.
            NumberBean ttsRplStatus = null;
            NumberBean ttsRplIndex = null;
            NumberBean ttsErrorBean = null;

            Map<Integer, Class> attrParse = new HashMap<>();
            attrParse.put(1, NumberBean.class);
            attrParse.put(2, NumberBean.class);
            attrParse.put(3, NumberBean.class);
            List<AttrBean> attrBeans = AttrGroup.getInstance().decode(attrParse, byteAttrValue);

            if (attrBeans != null && attrBeans.size() > 0) {
                // If an attribute id repeats, the later bean overwrites the earlier one.
                for (AttrBean b : attrBeans) {
                    if (b.getAttr() == 1) {
                        ttsRplStatus = (NumberBean) b;
                    } else if (b.getAttr() == 2) {
                        ttsRplIndex = (NumberBean) b;
                    } else if (b.getAttr() == 3) {
                        ttsErrorBean = (NumberBean) b;
                    }
                }
            }


            // Status and index are both required; the error defaults to 0 and the last argument is
            // always 0.
            if (ttsRplStatus != null && ttsRplIndex != null && mListener != null) {
                // Only the high bits of the index value are reported: a raw value of 0x35 becomes
                // 3.
                mListener.onTTSPlayStatus(targetMac, ttsRplStatus.getNum(), ttsRplIndex.getNum() >> 4,
                        ttsErrorBean != null ? ttsErrorBean.getNum() : 0, 0);
            }
        }

        @Override
        public void onOtherNotification(String targetMac, int status, byte[] byteAttrValue) {

        }

        @Override
        public void onGetModel(String targetMac, int status, byte[] byteAttrValue) {
            AppLogger.logDebug(TAG, "onGetModel: targetMac = [" + targetMac + "], status = [" + status + "]");
        }

        @Override
        public void onShutdown(String targetMac, int status, byte[] byteAttrValue) {
            AppLogger.logDebug(TAG, "notifyShutdown: targetMac = [" + targetMac + "], status = [" + status + "]");
            // A non-zero status skips decoding and the listener is not called.
            if (status != 0) {
                return;
            }
            Map<Integer, Class> attrParse = new HashMap<>();
            attrParse.put(1, NumberBean.class);
            List<AttrBean> attrBeans = AttrGroup.getInstance().decode(attrParse, byteAttrValue);

            if (attrBeans != null && attrBeans.size() > 0) {
                // Takes the first decoded bean, which is the NumberBean requested for attribute 1.
                NumberBean val = (NumberBean) attrBeans.get(0);
                AppLogger.logDebug(TAG, "Nova关机：" + val.getNum());
                if (mListener != null) {
                    mListener.onShutdown(targetMac, val.getNum());
                }
            }
        }

        @Override
        public void onAbsoluteVolume(String targetMac, int status, byte[] byteAttrValue) {
            AppLogger.logDebug(TAG, "notifyAbsoluteVolume: targetMac = [" + targetMac + "], status = [" + status + "]");
            // As in onShutdown, only a zero status is decoded and forwarded.
            if (status != 0) {
                return;
            }
            Map<Integer, Class> attrParse = new HashMap<>();
            attrParse.put(1, NumberBean.class);
            List<AttrBean> attrBeans = AttrGroup.getInstance().decode(attrParse, byteAttrValue);

            if (attrBeans != null && attrBeans.size() > 0) {
                NumberBean val = (NumberBean) attrBeans.get(0);
                AppLogger.logVerbose(TAG, "获取Nova音量：" + val.getNum());
                if (mListener != null) {
                    mListener.onAbsoluteVolume(targetMac, val.getNum());
                }
            }
        }

        @Override
        public void onMicAudioData(String targetMac, int status, byte[] byteAttrValue) {
            // The payload is forwarded as raw bytes tagged with the Mic channel; the status is
            // ignored.
            AudioDataBean audioDataBean = AudioDataBean.builder()
                    .channel(AudioChannel.Mic.getVal())
                    .data(byteAttrValue).build();
            if (mListener != null) {
                mListener.onAudioData(targetMac, audioDataBean);
            }
        }

        @Override
        public void onKeyEvent(String targetMac, int status, byte[] byteAttrValue) {
            // Attribute 1 carries the key command code; an empty or undecodable payload produces
            // no callback.
            NumberBean cmd = null;
            Map<Integer, Class> attrParses = new HashMap<>();
            attrParses.put(1, NumberBean.class);
            List<AttrBean> attrBeans = AttrGroup.getInstance().decode(attrParses, byteAttrValue);

            if (attrBeans != null && attrBeans.size() > 0) {
                cmd = (NumberBean) attrBeans.get(0);
                int commandCode = cmd.getNum();
                if (mListener != null) {
                    mListener.onKeyEvent(targetMac, commandCode);
                }
            }
        }

        /**
         * 数据包响应回调
         * @param targetMac 设备地址
         * @param result 结果
         * @param byteAttrValue 数据索引
         */
        @Override
        public void onTtsDataAck(String targetMac, int result, byte[] byteAttrValue) {
            AppLogger.logVerbose(TAG, "收到数据包响应");
            MouthRplAckBean rplAckBean = new MouthRplAckBean();
            rplAckBean.decode(byteAttrValue);
            if (mListener != null) {
                // A result of 0 is reported as true; the index comes from the payload decoded by
                // MouthRplAckBean.
                mListener.onTTSDataAck(targetMac,result == 0, rplAckBean.getIndex());
            }
        }
    };

    public ExtraDeviceController(@Transport int connType) {
        // Every public send method uses the handler created here, so the handler must exist before
        // any of them is called.
        initDialog(connType);
    }

    private void initDialog(@Transport int connType) {
        mExtraDeviceGaiaManager = new StreamEventHandler(mExtraDeviceGaiaManagerListener, connType);
        // Registration goes through the base class, which is expected to route FreeTalkie
        // responses back to this handler's callback.
        registerGaiaManager(CommandMask.FreeTalkie, mExtraDeviceGaiaManager);
    }

    /**
     * Nova播放语言切换提示音
     * @param targetMac 设备地址
     * @param language 语言
     */
    public void playLangSwitchTone(String targetMac, int language) {
        // The (byte) cast keeps only the low 8 bits, so language values above 255 wrap around.
        NormalAttrBean langPrmt = new NormalAttrBean(1, new byte[]{(byte) language});
        mExtraDeviceGaiaManager.sendCommand(targetMac, 22, langPrmt.encode());
    }

    /**
     * 设置Nova灯带颜色
     * @param targetMac 设备地址
     * @param color 颜色
     */
    public void setLEDColor(String targetMac, int color) {
        // Attribute 1 set to 1 matches setLEDCtrl(true), so setting a color also sends the
        // switch-on value.
        NormalAttrBean led_ctrl = new NormalAttrBean(1, new byte[]{(byte)1});
        NormalAttrBean colorbean = new NormalAttrBean(2, new byte[]{(byte) color});
        byte[] bytes1 = led_ctrl.encode();
        byte[] bytes2 = colorbean.encode();
        // The two encoded attributes are placed back to back, attribute 1 first, in one command 23
        // payload.
        byte[] bytes = new byte[bytes1.length+bytes2.length];
        System.arraycopy(bytes1, 0, bytes, 0, bytes1.length);
        System.arraycopy(bytes2, 0, bytes, bytes1.length, bytes2.length);
        mExtraDeviceGaiaManager.sendCommand(targetMac, 23, bytes);
    }

    /**
     * 设置Nova灯带开关
     * @param targetMac 设备地址
     * @param led_ctrl 开关
     */
    public void setLEDCtrl(String targetMac, boolean led_ctrl) {
        // Uses the same command 23 as setLEDColor, but sends only attribute 1 (1 or 0) and no
        // color.
        NormalAttrBean led_ctrl_bean = new NormalAttrBean(1, new byte[]{(byte)(led_ctrl?1:0)});
        byte[] bytes = led_ctrl_bean.encode();
        mExtraDeviceGaiaManager.sendCommand(targetMac, 23, bytes);
    }

    /**
     * 设置模式
     * @param targetMac 设备地址
     * @param model 模式
     */
    public void setModel(String targetMac, int model) {
        // The model value is truncated to one byte, for example 300 becomes 44.
        NormalAttrBean normalAttrBean = new NormalAttrBean(1, new byte[]{(byte) model});
        byte[] bytes = normalAttrBean.encode();
        mExtraDeviceGaiaManager.sendCommand(targetMac, 21, bytes);
    }

    /**
     * 设置音量
     * @param targetMac 设备地址
     * @param volume 音量
     */
    public void setVolume(String targetMac, int volume) {
        // The volume is sent as one unsigned-range byte, so values outside 0 to 255 wrap.
        NormalAttrBean properties = new NormalAttrBean(1, new byte[]{(byte) volume});
        mExtraDeviceGaiaManager.sendCommand(targetMac, 9, properties.encode());
    }

    /**
     * BT关机
     * @param targetMac 设备地址
     * @param delay 延时
     */
    public void shutdown(String targetMac, int delay) {
        // The delay is truncated to one byte in the same way as the volume.
        NormalAttrBean properties = new NormalAttrBean(1, new byte[]{(byte) delay});
        mExtraDeviceGaiaManager.sendCommand(targetMac, 20, properties.encode());
    }

    /**
     * 启动马达
     * @param targetMac 设备地址
     * @param index 序号
     */
    public void startMotor(String targetMac, int index) {
        // The index is used as the attribute id, not as the value, and the value is always 1.
        NormalAttrBean rightMotor = new NormalAttrBean(index, new byte[]{(byte) 1});
        mExtraDeviceGaiaManager.sendCommand(targetMac, 18, rightMotor.encode());
    }

    /**
     * Nova获取模式
     * @param targetMac 设备地址
     */
    public void getModel(String targetMac) {
        // The query has no payload; onGetModel only logs the reply.
        mExtraDeviceGaiaManager.sendCommand(targetMac, 24, null);
    }

    /**
     * Nova获取音量
     * @param targetMac 设备地址
     */
    public void getVolume(String targetMac){
        mExtraDeviceGaiaManager.sendCommand(targetMac, 8, null);
    }

    /**
     * TTS发送数据
     * @param targetMac 设备地址
     * @param data 数据
     */
    public void sendTTSData(String targetMac, MouthDataEntity data) {
        // data must not be null, because getBytes is called on it directly.
        mExtraDeviceGaiaManager.sendCommand(targetMac, 2, data.getBytes());
    }

    public void setListener(ExtraDeviceCtrlListener extraDeviceCtrlListener) {
        mListener = extraDeviceCtrlListener;
    }

    /**
     * 停止播放TTS
     * @param targetMac 设备地址
     */
    public void stopPlayTTS(String targetMac) {
        // Sent with a null payload, like the other queries.
        mExtraDeviceGaiaManager.sendCommand(targetMac, 5, null);
    }

}
