/*
 * Pairs a numeric case id with a drawable resource and builds the list of cases to display.
 * getCases creates all ten cases. When ConfigHelper's stringList is null or empty it returns them
 * all in a fixed order; otherwise it adds one case per recognised config code, in the order the
 * list gives.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.ConfigHelper;

public class DeviceCase {

    /**
     * The id differs from the config code that selects it: for example, code "E08" selects id 6908
     * and code "A08" selects id 8.
     */
    public int caseId;
    public int imageResId;

    public DeviceCase(final int caseID, final int resId) {
        this.caseId = caseID;
        this.imageResId = resId;
    }

    public int getImageResId() {
        return imageResId;
    }

    public int getCaseId() {
        return caseId;
    }

    /**
     * Builds a new list on each call, so a caller's changes to it do not affect later calls.
     */
    public static List<DeviceCase> getCases() {
        List<DeviceCase> list = new ArrayList<>();
        DeviceCase air2Case = new DeviceCase(6908, R.mipmap.ic_air2_case_star);
        DeviceCase pro3Case = new DeviceCase(9, R.mipmap.ic_pro3_case_gray);
        DeviceCase aresCase = new DeviceCase(8, R.mipmap.ares_case_black);
        DeviceCase b07Case = new DeviceCase(7, R.mipmap.ic_case_titan_black);
        DeviceCase a05Case = new DeviceCase(5, R.mipmap.nano_case_cyan);
        DeviceCase a06Case = new DeviceCase(6, R.mipmap.nano_case_star);
        DeviceCase a04Case = new DeviceCase(4, R.mipmap.athena_case_m);
        DeviceCase a03Case = new DeviceCase(3, R.mipmap.lion_case_b);
        DeviceCase a02Case = new DeviceCase(2, R.mipmap.pic_iflybuds_open_b);
        DeviceCase a01Case = new DeviceCase(1, R.mipmap.pic_iflybuds_open_w);

        if (ConfigHelper.getInstance().stringList == null || ConfigHelper.getInstance().stringList.isEmpty()) {
            //兼容表，无这个字段的情况下，显示完整机型列表。
            list.add(air2Case);
            // The default order puts id 6908 first, then ids 9 down to 1.
            list.add(pro3Case);
            list.add(aresCase);
            list.add(b07Case);
            list.add(a05Case);
            list.add(a06Case);
            list.add(a04Case);
            list.add(a03Case);
            list.add(a02Case);
            list.add(a01Case);
        } else {
            // Codes are matched exactly and case-sensitively, and unknown codes are skipped. For
            // example, ["A09", "X", "A01"] yields ids 9 and 1. A code listed twice adds the same
            // object twice, and a null entry makes the string switch throw NullPointerException.
            for (String configID : ConfigHelper.getInstance().stringList) {
                switch (configID) {
                    case "A01":
                        list.add(a01Case);
                        break;
                    case "A02":
                        list.add(a02Case);
                        break;
                    case "A03":
                        list.add(a03Case);
                        break;
                    case "A04":
                        list.add(a04Case);
                        break;
                    case "A05":
                        list.add(a05Case);
                        break;
                    case "A06":
                        list.add(a06Case);
                        break;
                    case "B07":
                        list.add(b07Case);
                        break;
                    case "A08":
                        list.add(aresCase);
                        break;
                    case "A09":
                        list.add(pro3Case);
                        break;
                    case "E08":
                        list.add(air2Case);
                        break;
                }
            }
        }
        return list;
    }

}
