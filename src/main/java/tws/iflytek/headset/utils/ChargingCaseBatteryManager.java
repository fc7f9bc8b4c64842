/*
 * Remembers each headset's charging case battery level, so the case level can still be shown when
 * the headset reports no valid case power. Records that link left, right and case serial numbers
 * to the last valid power (1 to 100) are loaded lazily from SettingsCache as JSON into one shared
 * list. The whole list is written back after any change. getBatteryState prefers the live power,
 * then a record matched by left, right and then case serial, and otherwise returns an empty state.
 * recordCasePower and updateHistory add or refresh records, and these three entry points are
 * synchronized on the singleton.
 */
package tws.iflytek.headset.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.base.HeadsetEntity;

public class ChargingCaseBatteryManager {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    public static ChargingCaseBatteryManager instance;
    public final Gson gson = new Gson();
    /**
     * In-memory copy of the stored list, null until getHistory first loads it; records are changed
     * in place and persisted through saveHistory.
     */
    public List<CaseRecord> history;

    public enum MatchType {
        LEFT,
        RIGHT,
        CASE
    }

    /**
     * Gson maps these field names to the JSON keys of the stored history, so renaming a field
     * stops saved values from loading into it.
     */
    public static class CaseRecord {
        public String caseSn;
        public String leftSn;
        public String rightSn;
        public int power;

        public static String getCaseSn(CaseRecord record) {
            return record.caseSn;
        }

        public static int getPower(CaseRecord record) {
            return record.power;
        }

        public static String getLeftSn(CaseRecord record) {
            return record.leftSn;
        }

        public static String getRightSn(CaseRecord record) {
            return record.rightSn;
        }

        public static void setCaseSn(CaseRecord record, String caseSn) {
            record.caseSn = caseSn;
        }

        public static void setPower(CaseRecord record, int power) {
            record.power = power;
        }

        public static void setLeftSn(CaseRecord record, String leftSn) {
            record.leftSn = leftSn;
        }

        public static void setRightSn(CaseRecord record, String rightSn) {
            record.rightSn = rightSn;
        }
    }

    /**
     * Immutable result for display: the factories never set realtime and history together, and
     * show is false only in the blank state.
     */
    public static class CaseBatteryState {
        public final boolean charging;
        public final boolean history;
        public final boolean realtime;
        public final boolean show;
        public final int displayPower;

        public CaseBatteryState(int displayPower, boolean realtime,
                                boolean history, boolean show, boolean charging) {
            // 优先展示实时电量，其次才是历史缓存
            this.displayPower = displayPower;
            this.realtime = realtime;
            this.history = history;
            this.show = show;
            this.charging = charging;
        }

        public static CaseBatteryState empty() {
            return blank();
        }

        public static CaseBatteryState ofHistory(int power) {
            return createHistory(power);
        }

        public static CaseBatteryState ofCharging(int power, boolean charging) {
            return createRealtime(power, charging);
        }

        public static CaseBatteryState blank() {
            return new CaseBatteryState(0, false, false, false, false);
        }

        public static CaseBatteryState createHistory(int power) {
            return new CaseBatteryState(power, false, true, true, false);
        }

        public static CaseBatteryState createRealtime(int power, boolean charging) {
            return new CaseBatteryState(power, true, false, true, charging);
        }

        public int getDisplayPower() {
            return displayPower;
        }

        public boolean isHistory() {
            return history;
        }

        public boolean isRealtime() {
            return realtime;
        }

        /**
         * Only live readings can report charging, because history states are always built with
         * charging set to false.
         */
        public boolean isRealtimeCharging() {
            return show && realtime && charging;
        }

        public boolean isShow() {
            return show;
        }
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized ChargingCaseBatteryManager getInstance() {
        if (instance == null) {
            instance = new ChargingCaseBatteryManager();
        }
        return instance;
    }

    /**
     * 0 and anything above 100 count as no reading; for example 0 and 101 are invalid, while 1 and
     * 100 are valid.
     */
    public static boolean isValidPower(int power) {
        return power >= 1 && power <= 100;
    }

    /**
     * Both the query and the stored serial are trimmed before comparing, so " ABC " matches "ABC".
     * A null or blank query returns null without scanning, and a null stored serial compares as
     * empty, so it never matches.
     */
    public final CaseRecord findRecord(String sn, MatchType matchType) {
        // 返回第一条按指定SN匹配的记录
        sn = trimSn(sn);
        if (TextUtils.isEmpty(sn)) {
            return null;
        }
        for (CaseRecord record : getHistory()) {
            String recordSn;
            // 按照需要匹配的来
            switch (matchType) {
                case LEFT:
                    recordSn = CaseRecord.getLeftSn(record);
                    break;
                case RIGHT:
                    recordSn = CaseRecord.getRightSn(record);
                    break;
                default:
                    recordSn = CaseRecord.getCaseSn(record);
                    break;
            }
            if (TextUtils.equals(sn, trimSn(recordSn))) {
                return record;
            }
        }
        return null;
    }

    /**
     * Checks left, then right, then case serial, and the first hit wins even if another record
     * would match a later serial.
     */
    public final CaseRecord findRecordForHeadset(HeadsetEntity headset) {
        if (headset == null) {
            return null;
        }
        CaseRecord record = findRecord(headset.getLeftSn(), MatchType.LEFT);
        if (record != null) {
            return record;
        }
        record = findRecord(headset.getRightSn(), MatchType.RIGHT);
        if (record != null) {
            return record;
        }
        return findRecord(headset.getCaseSn(), MatchType.CASE);
    }

    /**
     * For example, a live power of 45 gives a realtime state of 45 with the headset's charging
     * flag whatever the history holds. A live power of 0 with a stored record at 60 gives a
     * history state of 60.
     */
    public synchronized CaseBatteryState getBatteryState(HeadsetEntity headset) {
        if (headset == null) {
            return CaseBatteryState.empty();
        }
        int power = headset.getCasePower();
        if (isValidPower(power)) {
            return CaseBatteryState.ofCharging(power, headset.isCaseCharge());
        }
        CaseRecord record = findRecordForHeadset(headset);
        if (record != null && isValidPower(CaseRecord.getPower(record))) {
            return CaseBatteryState.ofHistory(CaseRecord.getPower(record));
        }
        return CaseBatteryState.empty();
    }

    /**
     * Loads only once; an empty stored string or JSON that fails to parse leaves an empty list,
     * which stays cached and replaces the stored value on the next save.
     */
    public final List<CaseRecord> getHistory() {
        if (history != null) {
            return history;
        }
        history = new ArrayList<>();
        String json = SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CASE_BATTERY_HISTORY", "");
        if (TextUtils.isEmpty(json)) {
            return history;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CaseRecord objects rather than generic maps.
            Type type = new TypeToken<List<CaseRecord>>() {
            }.getType();
            List<CaseRecord> saved = gson.fromJson(json, type);
            if (saved != null) {
                history.addAll(saved);
            }
        } catch (Exception e) {
            AppLogger.logErrorThrowable("CaseBatteryManager", "读取充电盒历史电量失败", e);
        }
        return history;
    }

    /**
     * True when any of the three serials is non-blank after trimming; a null headset throws here,
     * so callers check for null first.
     */
    public final boolean hasSn(HeadsetEntity headset) {
        return !TextUtils.isEmpty(trimSn(headset.getLeftSn()))
                || !TextUtils.isEmpty(trimSn(headset.getRightSn()))
                || !TextUtils.isEmpty(trimSn(headset.getCaseSn()));
    }

    public final String trimSn(String sn) {
        return sn == null ? "" : sn.trim();
    }

    /**
     * The serials of an existing matching record are refreshed even without a valid power, but a
     * new record is created only when the power is valid. History is saved once at the end, and
     * only if something changed.
     */
    public synchronized void updateHistory(HeadsetEntity headset) {
        if (headset == null || !hasSn(headset)) {
            AppLogger.logWarn("CaseBatteryManager", "更新充电盒历史身份失败：设备SN为空");
            return;
        }
        CaseRecord record = findRecordForHeadset(headset);
        boolean changed = false;
        // 更新SN
        if (record != null) {
            changed = updateRecordSns(record, headset);// 先SN
        }
        // 更新电量
        if (isValidPower(headset.getCasePower())) {
            // 有电量了才记下来
            if (record == null) {
                // 没有匹配的记录则创建一个
                record = new CaseRecord();
                getHistory().add(record);
            }
            // 再次同步SN
            changed = updateRecordSns(record, headset) || changed;
            // 电量不同则更新
            if (CaseRecord.getPower(record) != headset.getCasePower()) {
                CaseRecord.setPower(record, headset.getCasePower());
                changed = true;
            }
        }
        if (changed) {
            // 有变化就写到缓存里
            saveHistory();
            AppLogger.logDebug("CaseBatteryManager", "充电盒历史设备身份已更新，hasPower=" + isValidPower(headset.getCasePower()));
        }
    }

    /**
     * An invalid power returns before history is touched. A valid power with no serial at all is
     * not stored, because no later lookup could match that record.
     */
    public synchronized void recordCasePower(HeadsetEntity headset) {
        if (headset == null) {
            return;
        }
        int power = headset.getCasePower();
        if (!isValidPower(power)) {
            // 无效值，保留最近一次有效值
            AppLogger.logDebug("CaseBatteryManager", "充电盒电量无效，保留最近一次有效值，power=" + power
                    + "，hasHistory=" + (findRecordForHeadset(headset) != null));
            return;
        }
        if (!hasSn(headset)) {// SN不落盘的条件跟SN为空失败的条件一个
            AppLogger.logDebug("CaseBatteryManager", "充电盒有效电量暂不落盘：等待设备SN，power=" + power);
            return;
        }
        // SN和电量记在同一条记录中
        CaseRecord record = findRecordForHeadset(headset);
        if (record == null) {
            record = new CaseRecord();
            getHistory().add(record);
        }
        boolean changed = updateRecordSns(record, headset);
        if (CaseRecord.getPower(record) != power) {
            CaseRecord.setPower(record, power);
            changed = true;
        }
        if (changed) {
            saveHistory();
            AppLogger.logDebug("CaseBatteryManager", "充电盒最近一次有效电量已更新，power=" + power);
        }
    }

    /**
     * Serializes and stores the whole list each time, replacing the previous value under the same
     * key.
     */
    public final void saveHistory() {
        SettingsCache.getInstance().putString("tws.iflytek.headset.IFLY_CASE_BATTERY_HISTORY", gson.toJson(getHistory()));
    }

    /**
     * Copies only non-blank trimmed serials that differ from the record, so a blank serial never
     * erases a stored one; returns whether any field changed.
     */
    public final boolean updateRecordSns(CaseRecord record, HeadsetEntity headset) {
        boolean changed = false;
        String leftSn = trimSn(headset.getLeftSn());
        String rightSn = trimSn(headset.getRightSn());
        String caseSn = trimSn(headset.getCaseSn());
        // 左
        if (!TextUtils.isEmpty(leftSn) && !TextUtils.equals(leftSn, CaseRecord.getLeftSn(record))) {
            CaseRecord.setLeftSn(record, leftSn);
            changed = true;
        }
        // 右
        if (!TextUtils.isEmpty(rightSn) && !TextUtils.equals(rightSn, CaseRecord.getRightSn(record))) {
            CaseRecord.setRightSn(record, rightSn);
            changed = true;
        }
        // 盒
        if (!TextUtils.isEmpty(caseSn) && !TextUtils.equals(caseSn, CaseRecord.getCaseSn(record))) {
            CaseRecord.setCaseSn(record, caseSn);
            changed = true;
        }
        return changed;
    }
}
