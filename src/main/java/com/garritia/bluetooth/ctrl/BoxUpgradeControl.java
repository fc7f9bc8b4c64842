/*
 * Builds upgrade query and data-transfer commands and turns the device's replies into listener
 * callbacks. The constructor creates one RawDataHandler for the given transport and registers it
 * under CommandMask.UpdateBox. Every outgoing command goes through that handler. Replies come back
 * through its DataCallback, which decodes attribute lists and reports results to the single
 * listener set by setListener; while no listener is set, results are dropped.
 */
package com.garritia.bluetooth.ctrl;

import androidx.annotation.Keep;

import com.garritia.bluetooth.bean.AttrBean;
import com.garritia.bluetooth.bean.AttrGroup;
import com.garritia.bluetooth.bean.NormalAttrBean;
import com.garritia.bluetooth.bean.NumberBean;
import com.garritia.bluetooth.core.Transport;
import com.garritia.bluetooth.ctrl.callback.BoxUpgradeCtrlListener;
import com.garritia.bluetooth.enums.CommandMask;

import gaia.RawDataHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class BoxUpgradeControl extends BaseTwsController {
    private static final String TAG = "BoxUpgradeControl";
    /**
     * Created once in initDialog during construction; query, queryWakeupChip and transfer all send
     * through it.
     */
    RawDataHandler baseInfoGaiaManager;
    /**
     * Stays null until setListener is called, so every callback checks it before use.
     */
    private BoxUpgradeCtrlListener mUpgradeBizListener;

    public BoxUpgradeControl(@Transport final int transport) {
        super();
        initDialog(transport);
    }

    private void initDialog(@Transport final int transport) {
        RawDataHandler.DataCallback dataCallback = new RawDataHandler.DataCallback() {

            @Override
            public void onDataReceived(String mac, int status, byte[] payload) {
                // A non-zero status is reported as failure with progress 0, and the payload is not
                // decoded.
                if (status != 0) {
                    if (mUpgradeBizListener != null) {
                        mUpgradeBizListener.onData(mac, false, 0);
                    }
                    return;
                }
                // Attribute ids 1 and 2 are decoded as NumberBean; every decoded entry is cast to
                // NumberBean below.
                Map<Integer, Class> classMap = new HashMap<>();
                classMap.put(1, NumberBean.class);
                classMap.put(2, NumberBean.class);
                List<AttrBean> attrBeans = AttrGroup.getInstance().decode(classMap, payload);
                // Progress defaults to 1 when attribute 1 is absent. The value -1 marks attribute
                // 2 as absent. If an id appears twice, the later value wins.
                int dataProgress = 1;
                int totalProgress = -1;
                for (AttrBean attr : attrBeans) {
                    NumberBean numberBean = (NumberBean) attr;
                    if (numberBean.getAttr() == 1) {//当前进度
                        dataProgress = numberBean.getNum();
                    } else if (numberBean.getAttr() == 2) {//总进度
                        totalProgress = numberBean.getNum();
                    }
                }

                // onData fires on every successful reply, before any onFinalSuccess.
                if (mUpgradeBizListener != null) {
                    mUpgradeBizListener.onData(mac, true, dataProgress);
                }

                // onFinalSuccess fires only when the reply carried attribute 2, for example a
                // reply holding only attribute 1 never reaches it.
                if (totalProgress != -1) {
                    if (mUpgradeBizListener != null) {
                        mUpgradeBizListener.onFinalSuccess(mac, true, totalProgress);
                    }
                }
            }

            @Override
            public void onDataRequested(String mac, int status, byte[] payload) {
                if (status != 0) {
                    if (mUpgradeBizListener != null) {
                        mUpgradeBizListener.onQuery(mac, false, 0);
                    }
                    return;
                }

                Map<Integer, Class> classMap = new HashMap<>();
                classMap.put(15, NumberBean.class);
                List<AttrBean> attrBeans = AttrGroup.getInstance().decode(classMap, payload);
                // Type defaults to 1 when the reply has no attribute 15.
                int type = 1;
                for (AttrBean attr : attrBeans) {
                    NumberBean numberBean = (NumberBean) attr;
                    if (numberBean.getAttr() == 15) {
                        type = numberBean.getNum();
                    }
                }

                if (mUpgradeBizListener != null) {
                    mUpgradeBizListener.onQuery(mac, true, type);
                }
            }

        };
        baseInfoGaiaManager = new RawDataHandler(dataCallback, transport);
        registerGaiaManager(CommandMask.UpdateBox, baseInfoGaiaManager);
    }

    /**
     * Writes the low len bytes of value in big-endian order, and higher bytes are dropped. For
     * example, int2Bytes(0x1234, 2) sets b[1]=0x34 at i=0 and b[0]=0x12 at i=1. With 0x12345 and
     * len 2 the result is {0x23, 0x45}.
     */
    public byte[] int2Bytes(int value, int len) {
        byte[] b = new byte[len];
        for (int i = 0; i < len; i++) {
            b[len - i - 1] = (byte) ((value >> 8 * i) & 0xff);
        }
        return b;
    }

    /**
     * Sends command 0x01 with four attributes in order: id 1 file name, id 2 two-byte file type,
     * id 3 four-byte size, and id 4 upgrade type 0x01.
     */
    public void query(byte[] fileName, int fileType, int filaSize) {
        byte[] filenameAttr = new NormalAttrBean(1, fileName).encode();
        byte[] versionTypeAttr = new NormalAttrBean(2, int2Bytes(fileType, 2)).encode();
        byte[] versionSizeAttr = new NormalAttrBean(3, int2Bytes(filaSize, 4)).encode();
        byte[] upgradeType = new NormalAttrBean(4, new byte[]{0x01}).encode();
        // Each encoded attribute is copied to the offset where the previous one ends, so the array
        // is filled exactly.
        byte[] attrs = new byte[filenameAttr.length + versionTypeAttr.length + versionSizeAttr.length + upgradeType.length];
        System.arraycopy(filenameAttr, 0, attrs, 0, filenameAttr.length);
        System.arraycopy(versionTypeAttr, 0, attrs, filenameAttr.length, versionTypeAttr.length);
        System.arraycopy(versionSizeAttr, 0, attrs, filenameAttr.length + versionTypeAttr.length, versionSizeAttr.length);
        System.arraycopy(upgradeType, 0, attrs, filenameAttr.length + versionTypeAttr.length + versionSizeAttr.length, upgradeType.length);

        baseInfoGaiaManager.sendCommand(0X01, attrs);

    }

    /**
     * Same as query except attribute 4 carries upgrade type 0x02.
     */
    public void queryWakeupChip(byte[] fileName, int fileType, int filaSize) {
        byte[] filenameAttr = new NormalAttrBean(1, fileName).encode();
        byte[] versionTypeAttr = new NormalAttrBean(2, int2Bytes(fileType, 2)).encode();
        byte[] versionSizeAttr = new NormalAttrBean(3, int2Bytes(filaSize, 4)).encode();
        byte[] upgradeType = new NormalAttrBean(4, new byte[]{0x02}).encode();
        byte[] attrs = new byte[filenameAttr.length + versionTypeAttr.length + versionSizeAttr.length + upgradeType.length];
        System.arraycopy(filenameAttr, 0, attrs, 0, filenameAttr.length);
        System.arraycopy(versionTypeAttr, 0, attrs, filenameAttr.length, versionTypeAttr.length);
        System.arraycopy(versionSizeAttr, 0, attrs, filenameAttr.length + versionTypeAttr.length, versionSizeAttr.length);
        System.arraycopy(upgradeType, 0, attrs, filenameAttr.length + versionTypeAttr.length + versionSizeAttr.length, upgradeType.length);

        baseInfoGaiaManager.sendCommand(0X01, attrs);

    }


    /**
     * Frame sent as command 0x02: byte 0 is type, byte 1 is the low 8 bits of version, bytes 2 and
     * 3 stay zero, and payload starts at offset 4. For example, a 10-byte payload gives a 14-byte
     * frame.
     */
    public void transfer(int type, int version, byte[] payload) {
        byte[] b = new byte[payload.length + 4];
        b[0] = (byte) type;
        b[1] = (byte) version;
        System.arraycopy(payload, 0, b, 4, payload.length);
        baseInfoGaiaManager.sendCommand(0X02, b);
    }

    /**
     * A new listener replaces the old one and receives all callbacks from then on.
     */
    public void setListener(BoxUpgradeCtrlListener mUpgradeBizListener) {
        this.mUpgradeBizListener = mUpgradeBizListener;
    }

}
