/*
 * Reads SIM and cell data from TelephonyManager: SIM state and operator, the serving cell
 * location, IMEI and IMSI. getMobileCellInfo builds a MobileCellInfo by splitting the operator
 * code into MCC and MNC and adding the GSM or CDMA cell location, and getString turns it into one
 * delimited string. The accessors return null, or SIM_STATE_UNKNOWN for the SIM state, on a null
 * context, a missing permission or a thrown exception, so callers must handle those defaults.
 */
package com.iflytek.assistsdk.utils.System;

import android.Manifest;
import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

public final class SimUtils {

    /**
     * Holds one cell's identifiers; mType decides whether getString writes mLac or mENodeBid as
     * the third field.
     */
    public static class MobileCellInfo {
        public final static int TYPE_DEF = 0;
        public final static int TYPE_LTE = 1;
        public final static String SPLIT = "|";
        public int mMcc;
        public int mMnc;
        public int mLac;
        public int mCid;
        public int mENodeBid;
        public int mType;

        /**
         * Joins the fields with "|" as MCC|MNC|LAC-or-eNodeB|CID|type with no trailing separator,
         * for example 460|1|4113|12345|0 for a default-type cell.
         */
        public String getString() {
            StringBuilder cellBuilder = new StringBuilder();
            cellBuilder.append(mMcc).append(SPLIT);
            cellBuilder.append(mMnc).append(SPLIT);
            if (mType == TYPE_DEF) {
                cellBuilder.append(mLac).append(SPLIT);
            } else {
                cellBuilder.append(mENodeBid).append(SPLIT);
            }
            cellBuilder.append(mCid).append(SPLIT);
            cellBuilder.append(mType);
            return cellBuilder.toString();
        }
    }

    /**
     * Returns null if the lookup throws; callers then hit a NullPointerException inside their own
     * try blocks and keep their default value.
     */
    public static TelephonyManager getTelephonyManager(Context context) {
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Throwable e) {
        }
        return telephonyManager;
    }

    public static CellLocation getCellLocation(Context context) {
        CellLocation location = null;

        if (null == context) {
            return location;
        }

        // Without coarse location permission no lookup is attempted and null is returned; below
        // Android 6.0 the permission always counts as granted.
        if (!PermissionChecker.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return location;
        }

        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            location = telephonyManager.getCellLocation();
        } catch (Exception e) {
        }

        return location;
    }

    public static int getSimState(Context context) {
        int state = TelephonyManager.SIM_STATE_UNKNOWN;

        if (null == context) {
            return state;
        }
        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            state = telephonyManager.getSimState();
        } catch (Exception e) {
        }
        return state;
    }

    public static String getSimOperator(Context context) {
        String simOperator = null;

        if (null == context) {
            return simOperator;
        }
        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            simOperator = telephonyManager.getSimOperator();
        } catch (Exception e) {
        }
        return simOperator;
    }

    public static MobileCellInfo getCellByOldMethod(Context context) {
        MobileCellInfo cellId = null;

        int simState = getSimState(context);
        // Only a ready SIM produces a result; any other state returns null.
        if (TelephonyManager.SIM_STATE_READY == simState) {
            cellId = new MobileCellInfo();
            String simOperator = getSimOperator(context);
            // The operator string is read as three MCC digits and then two MNC digits, so "46001"
            // gives MCC 460 and MNC 1; a null or shorter string throws, and getMobileCellInfo
            // turns that into null.
            cellId.mMcc = Integer.parseInt(simOperator.substring(0, 3));
            cellId.mMnc = Integer.parseInt(simOperator.substring(3, 5));

            CellLocation location = getCellLocation(context);
            if (null == location) {
                // Without a location the result still carries MCC and MNC, with LAC, CID and type
                // left at zero.
                return cellId;
            }
            if (location instanceof GsmCellLocation) {
                GsmCellLocation gsm = (GsmCellLocation) location;
                cellId.mLac = gsm.getLac();
                cellId.mCid = gsm.getCid();
                cellId.mType = MobileCellInfo.TYPE_DEF;
            } else {
                // Any location that is not GSM is cast to CDMA, with the network id stored in mLac
                // and the base station id in mCid, both tagged TYPE_DEF; a location of another
                // class throws ClassCastException, which getMobileCellInfo turns into null.
                CdmaCellLocation cdma = (CdmaCellLocation) location;
                cellId.mLac = cdma.getNetworkId();
                cellId.mCid = cdma.getBaseStationId();
                cellId.mType = MobileCellInfo.TYPE_DEF;
            }
        }
        return cellId;
    }

    /**
     * 获取手机卡信息.
     *
     * @return 错误返回null.
     */
    public static MobileCellInfo getMobileCellInfo(Context context) {
        MobileCellInfo cellId = null;

        try {
            // Parsing, substring and cast failures from the helper come back as null.
            cellId = getCellByOldMethod(context);
        } catch (Exception e) {
        }

        return cellId;
    }

    public static String getIMEINumber(Context context) {
        String deviceId = null;

        if (null == context) {
            return deviceId;
        }

        // Requires READ_PHONE_STATE, which counts as granted below Android 6.0; without it null is
        // returned and nothing is queried.
        if (!PermissionChecker.hasPhoneStatePermission(context)) {
            return deviceId;
        }

        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
        }

        return deviceId;
    }

    public static String getIMSINumber(Context context) {
        String subscriberId = null;

        if (null == context) {
            return subscriberId;
        }

        // Uses the same permission check as getIMEINumber.
        if (!PermissionChecker.hasPhoneStatePermission(context)) {
            return subscriberId;
        }

        try {
            TelephonyManager telephonyManager = getTelephonyManager(context);
            subscriberId = telephonyManager.getSubscriberId();
        } catch (Exception e) {
        }

        return subscriberId;
    }
}
