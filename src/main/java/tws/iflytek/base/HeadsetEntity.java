package tws.iflytek.base;

import android.text.TextUtils;

import com.garritia.bluetooth.bean.EqTopEntity;
import com.garritia.bluetooth.bean.MasterSlaveType;
import com.garritia.bluetooth.bean.OfflineRecordEntity;
import com.garritia.bluetooth.bean.PhoneBean;
import com.garritia.bluetooth.bean.PositionType;
import com.garritia.bluetooth.bean.SpeakerBean;
import com.garritia.bluetooth.device.enums.DeviceColor;
import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.device.factory.VisionDeviceFactory;
import com.garritia.bluetooth.entity.AncEntity;
import com.garritia.bluetooth.entity.DoubleClickConfigEntity;

import java.util.List;

import lombok.Data;
import tws.retrofit.bean.responsebody.RingEntity;

/**
 * What the app knows of one connected headset: serial numbers, versions, addresses, battery and
 * charging of each earbud and the case, position, online state and the settings read back from it.
 * HeadsetManager keeps one per address and saves the current one as JSON.
 */
@Data
public class HeadsetEntity {
    private String mac;
    private DeviceType type;
    private String model;
    private DeviceColor deviceColor = DeviceColor.BLACK;

    private String leftSn;
    private String rightSn;
    private String caseSn;
    private String leftVersion;
    private String rightVersion;
    private String caseVersion;
    private String leftMac;
    private String rightMac;

    private int leftPower;
    private int rightPower;
    private int casePower;
    private boolean leftCharge;
    private boolean rightCharge;
    private boolean caseCharge;
    private boolean leftOnline;
    private boolean rightOnline;
    private PositionType leftPosition;
    private PositionType rightPosition;
    private MasterSlaveType masterSlave;
    private int leftLastTime;
    private int rightLastTime;

    private AncEntity anc;
    private DoubleClickConfigEntity doubleConfig;
    private boolean gameMode;
    private EqTopEntity mCustomEq;
    private SpeakerBean speakBean;
    private List<PhoneBean> mPhoneBeanList;
    private List<RingEntity> ringEntityList;
    private boolean downLoadOfflineRecord;
    private List<OfflineRecordEntity> mLeftOfflineData;
    private List<OfflineRecordEntity> mRightOfflineData;

    // cloud storage state, test mode and support flag that the cloud page and the recorders keep here
    private boolean testMode;
    private boolean supported;
    private boolean cloudEnabled;
    private boolean cloudReceived;
    private boolean showCloudGuide;
    private boolean cloudOwner;
    private String cloudNickname;
    private String cloudLoginType;
    private String cloudCaller;

    public boolean isLeftConnected() {
        return leftOnline;
    }

    public boolean isRightConnected() {
        return rightOnline;
    }

    public void setmPhoneBeanList(List<PhoneBean> list) {
        mPhoneBeanList = list;
    }

    /** The first serial number known, left, then right, then the case. */
    public String getSn() {
        return !TextUtils.isEmpty(leftSn) ? leftSn : !TextUtils.isEmpty(rightSn) ? rightSn : caseSn;
    }

    public DeviceType getTypeBySn() {
        return VisionDeviceFactory.getType(getSn());
    }

    /** The other phone the headset is paired with and connected to, or null. */
    public PhoneBean getOtherPhone() {
        if (mPhoneBeanList == null) return null;
        for (PhoneBean bean : mPhoneBeanList) {
            if (bean != null && !bean.isOwn() && bean.isConnect()) return bean;
        }
        return null;
    }

    /** Names of the connected phones, joined by ','. */
    public String getPhoneBeanNames() {
        StringBuilder names = new StringBuilder();
        if (mPhoneBeanList != null) {
            for (PhoneBean bean : mPhoneBeanList) {
                if (bean == null || !bean.isConnect() || TextUtils.isEmpty(bean.getName())) continue;
                if (names.length() > 0) names.append(',');
                names.append(bean.getName());
            }
        }
        return names.toString();
    }
}
