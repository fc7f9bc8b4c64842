/*
 * Holds one phone number with its owner's name, location parts, carrier, call count, last call
 * time and call duration, and turns them into display strings. getBelong picks a location from
 * city, then province, then the stored belong value. The two getFormatAndColor methods wrap their
 * results in HTML font tags. writeToParcel and the Parcel constructor must list the same ten
 * fields in the same order.
 */
package tws.iflytek.headset.telephone.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import common.base.core.model.PhoneItem;
import log.AppLogger;
/**
 * 号码信息实体
 */
public class NumInfo implements PhoneItem, Serializable, Parcelable, Cloneable {
    public static final Creator<NumInfo> CREATOR = new Creator<NumInfo>() {
        @Override
        public NumInfo createFromParcel(Parcel source) {
            return new NumInfo(source);
        }

        @Override
        public NumInfo[] newArray(int size) {
            return new NumInfo[size];
        }
    };
    public final static String TAG = "NumInfo";
    /**
     * Number of leading characters set apart as the head in getFormatAndColorNum.
     */
    public final static int COLOR_LENGTH = 3;
    public final static int SECTION_GAP = 4;
    public String num; //号码
    public String belong; //归属地
    public long lastDate; //上次时间
    public String name; //姓名
    public int callLogCount; //呼叫次数
    public String teleOper; //移动运营商
    public String city;//城市
    public String province;//省份
    public String type;

    public long during;//持续时间
    public int position;

    public NumInfo(String name, String num, String belong) {
        this.name = name;
        this.num = num;
        this.belong = belong;
    }

    public NumInfo(String name, String num) {
        this.name = name;
        this.num = num;
    }

    public NumInfo(String name, String num, String teleOper, String city, String province, String type) {
        this.name = name;
        this.num = num;
        this.teleOper = teleOper;
        this.city = city;
        this.province = province;
        this.type = type;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; position is not in the parcel
     * and stays 0.
     */
    public NumInfo(Parcel in) {
        num = in.readString();
        belong = in.readString();
        lastDate = in.readLong();
        teleOper = in.readString();
        city = in.readString();
        province = in.readString();
        callLogCount = in.readInt();
        type = in.readString();
        during = in.readLong();
        name = in.readString();
    }

    /**
     * Overwrites the belong field as it goes: city wins over province, and either one wins over a
     * belong value set earlier. A result without 市 gets it appended, so city 合肥 gives 合肥市, and a
     * second call adds nothing. Null or empty gives an empty string.
     */
    public String getBelong() {

        if (!TextUtils.isEmpty(city)) {
            belong = city;
        } else if (!TextUtils.isEmpty(province)) {
            belong = province;
        }
        if (!TextUtils.isEmpty(belong) && !belong.contains("市")) {
            belong = belong + "市";
        }
        return TextUtils.isEmpty(belong) ? "" : belong;
    }

    public int getCallLogCount() {
        return callLogCount;
    }

    public String getCity() {
        return city;
    }

    public long getDuring() {
        return during;
    }

    public String getFormatAndColorLocation() {
        // With no city and no province the location stays uncolored, even when getBelong returns a
        // belong value that was set directly.
        if (TextUtils.isEmpty(province) && TextUtils.isEmpty(city)) {
            return getBelong();
        } else {
            return "<font color=\"#0172ff\">" + getBelong() + "</font>";
        }

    }

    /**
     * Splits the number into a head of its first three characters and a tail. The tail is spaced
     * into two groups of four only when it is exactly eight long. For 12345678901 the head is 123
     * and the tail is " 4567 8901". A ten-character number keeps its tail unspaced, and three
     * characters or fewer become all head with an empty tail. Null or empty num comes back
     * unchanged, so callers can receive null.
     */
    public String getFormatAndColorNum(boolean hasColor) {
        if (TextUtils.isEmpty(num)) {
            return num;
        }
        String head = "";
        String tail = "";
        String tempNum = num;
        if (tempNum.length() > COLOR_LENGTH) {
            head = tempNum.substring(0, COLOR_LENGTH);
            tail = tempNum.substring(COLOR_LENGTH);
            if (tail.length() != 0) {
                if (tail.length() == 8) {
                    tail = " " + tail.substring(0, 4) + " " + tail.substring(4, 8);
                }
            }

        } else {
            head = tempNum;
        }
        // The head and the tail each get their own font color tag.
        if (hasColor) {
            String headColor = "#0172ff";
            String tailColor = "#10182b";
            String colorNum = "<font color=\"" + headColor + "\">" + head + "</font>";
            colorNum += "<font color=\"" + tailColor + "\">" + tail + "</font>";
            return colorNum;
        } else {
            return head + tail;
        }
    }

    public long getLastDate() {
        return lastDate;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getPosition() {
        return position;
    }

    public String getProvince() {
        return province;
    }

    public String getTeleOper() {
        return teleOper;
    }

    public String getType() {
        return type;
    }

    /**
     * 七天内是否联系过(且有通话时长)
     */
    public boolean isLasted() {

        // Seven days in milliseconds: 604,800,000.
        long du = 7 * 24 * 60 * 60 * 1000L;
        // A lastDate in the future gives a negative difference, so it also counts as recent.
        boolean isLasted = (System.currentTimeMillis() - Long.valueOf(lastDate)) < du;
        AppLogger.info(" NumInfo", "isLasted :" + isLasted + "," + during);
        // Needs both a positive duration and a call within the last seven days.
        if (during <= 0 || !isLasted) {
            return false;
        } else return true;
    }

    public void setBelong(String belong) {
        this.belong = belong;
    }

    public void setCallLogCount(int callLogCount) {
        this.callLogCount = callLogCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDuring(long during) {
        this.during = during;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setTeleOper(String teleOper) {
        this.teleOper = teleOper;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "NumInfo{" +
                "num='" + num + '\'' +
                ", belong='" + belong + '\'' +
                ", lastDate=" + lastDate +
                ", callLogCount=" + callLogCount +
                ", teleOper='" + teleOper + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", type='" + type + '\'' +
                ", during=" + during +
                ", position=" + position +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(num);
        dest.writeString(belong);
        dest.writeLong(lastDate);
        dest.writeString(teleOper);
        dest.writeString(city);
        dest.writeString(province);
        dest.writeInt(callLogCount);
        dest.writeString(type);
        dest.writeLong(during);
        dest.writeString(name);
    }

    @Override
    public NumInfo clone() {
        NumInfo numInfo = null;
        try {
            numInfo = (NumInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.error(TAG, "", e);
        }

        return numInfo;
    }
}
