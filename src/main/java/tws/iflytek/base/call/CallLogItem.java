/*
 * Serializable record of one call-log entry with getters and setters, plus checks of whether the
 * call was made or received today or within three days. Both checks parse mCallLogDate as epoch
 * milliseconds, so that field must hold a numeric string before they are called.
 */
package tws.iflytek.base.call;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

import log.AppLogger;
/**
 * 通话Log
 */
public class CallLogItem  implements Serializable{

    /**
     * Fixed so that serialized entries stay readable across builds of this class.
     */
    public static final long serialVersionUID = 4653247179191163884L;
    public static final String TAG = "CallLogItem";

    public int mCallLogType;// 通话行为：打入，打出，未接通
    public int mCount;//通话次数：通话在通讯录中的次数
    public int mID;//通话Log在通话Log表中的ID
    public String mCallLogDate;// 通话的日期时间
    public String mCallLogNumber;// 通话的号码
    public String mDuring;// 通话的时长
    public String mCallLogName;
    public int mCallLogIsRead;// 通话Log是否被阅读
    public static final String PATTEN_DEFAULT_YMD = "yyyy-MM-dd";

    public CallLogItem() {

    }

    /**
     * Both dates are formatted as yyyy-MM-dd in the default time zone, so the result is true when
     * they fall on the same calendar day, whatever the time of day.
     */
    public  static boolean isNow(Date date) {
        //获取当前时间
        Date now = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(PATTEN_DEFAULT_YMD);
        String nows = sdf.format(now);
        String oldDate = sdf.format(date);
        if (oldDate.equals(nows)) {
            return true;
        } else {
            return false;
        }

    }

    public String getCallLogDate() {
        return mCallLogDate;
    }

    public String getCallLogDuring() {
        return mDuring;
    }

    public int getCallLogIsRead() {
        return mCallLogIsRead;
    }

    public String getCallLogName() {
        return mCallLogName;
    }

    public String getCallLogNumber() {
        return mCallLogNumber;
    }

    public int getCallLogType() {
        return mCallLogType;
    }

    public int getCount() {
        return mCount;
    }

    public int getID() {
        return mID;
    }

    /**
     * Long.valueOf throws NumberFormatException when mCallLogDate is null or not numeric; nd works
     * out to 259200000 ms, which still fits in an int.
     */
    public boolean isLastedContactNum() {
        // 是否为三天之内的数据
        long nd = 1000 * 24 * 60 * 60 * 3;// 三天里面的毫秒数
        // 获得两个时间的毫秒时间差异
        long diff = System.currentTimeMillis() - Long.valueOf(mCallLogDate);
        // A date in the future gives a negative diff and so also counts as new.
        boolean isNew = diff < nd ? true : false;
        AppLogger.log(TAG, "isNew :" + isNew + "," + mDuring);
        // Only call types 1 and 2 qualify; any other type returns false even for a recent call.
        return (getCallLogType() == 2 || getCallLogType() == 1) && isNew;
    }

    /**
     * The date string is read as epoch milliseconds, then isNow compares calendar days.
     */
    public boolean isTaDayContactNum() {
        // 是否为今天的数据
        boolean isNew = isNow(new Date(Long.valueOf(mCallLogDate)));
        AppLogger.log(TAG, "isNew :" + isNew + "," + mDuring);
        return (getCallLogType() == 2 || getCallLogType() == 1) && isNew;
    }

    public void setCallLogDate(String callLogDate) {
        mCallLogDate = callLogDate;

    }

    public void setCallLogDuring(String callLogDuring) {
        // Null or empty durations are stored as "0", so mDuring is never empty after this setter
        // runs.
        if (TextUtils.isEmpty(callLogDuring)) {
            callLogDuring = "0";
        }
        mDuring = callLogDuring;

    }

    public void setCallLogIsRead(int callLogIsRead) {
        mCallLogIsRead = callLogIsRead;

    }

    public void setCallLogName(String callLogName) {

        mCallLogName = callLogName;
    }

    public void setCallLogNumber(String callLogNumber) {

        mCallLogNumber = callLogNumber;
    }

    public void setCallLogType(int callLogType) {

        mCallLogType = callLogType;
    }

    public void setCount(int count) {

        mCount = count;
    }

    public void setID(int iD) {

        mID = iD;
    }

    @Override
    public String toString() {
        return "CallLogItem [mCallLogNumber=" + mCallLogNumber + ", mCallLogDate=" + mCallLogDate
                + ",CallLogDuring:" + mDuring + ", mCallLogType=" + mCallLogType + ", mCallLogName=" + mCallLogName + ", mCount=" + mCount
                + "]";
    }

}
