package tws.iflytek.headset.aiui.result;

import java.util.HashMap;
import java.util.Map;

/**
 * 类功能描述：语义结果解析类
 */
public class SemanticResultParser {


    /**
     * Several constants, such as CHAT, VIEWCMD, CALLRECORD and HEARTRATE, have no
     * key in serviceTypes, so toServiceType never returns them.
     */
    public static enum ServiceType {
        VIOLATION,//交通违章查询
        WEATHER,//天气
        TELEPHONE,//打电话
        MUSICX,//音乐
        NUMBER_MASTER,
        CMD,//指令操作
        MAPU,//地图
        OTHER,//未匹配的service
        TRANSLATION,//翻译
        NOVEL,//小说
        MERCHANDISE,//商场
        QUICKPAY,//支付
        DATETIMEX,//日期时间
        TIMER,//闹钟
        CALLCAR,//打车
        APP,//调用应用
        HEARTRATE,//心率相关
        TELEPHONE_FEE, //查话费
        DATATRANS_FER,
        CHAT,  // 闲聊服务类
        VIEWCMD,
        CALLRECORD,
        RELEAX_NOMAL
        ;
    }

    /**
     * Maps case-sensitive service names to types, for example "musicX" to MUSICX.
     */
    public static HashMap<String, ServiceType> serviceTypes;

    static {
        serviceTypes = new HashMap<>();
        serviceTypes.put("weather", ServiceType.WEATHER);
        serviceTypes.put("musicX", ServiceType.MUSICX);
        serviceTypes.put("numberMaster", ServiceType.NUMBER_MASTER);
        serviceTypes.put("cmd", ServiceType.CMD);
        serviceTypes.put("telephone", ServiceType.TELEPHONE);
        serviceTypes.put("mapU", ServiceType.MAPU);
        serviceTypes.put("motorViolation", ServiceType.VIOLATION);
        serviceTypes.put("translation", ServiceType.TRANSLATION);
        serviceTypes.put("novel", ServiceType.NOVEL);
        serviceTypes.put("merchandise", ServiceType.MERCHANDISE);
        serviceTypes.put("quickPay", ServiceType.QUICKPAY);
        serviceTypes.put("datetimeX", ServiceType.DATETIMEX);
        serviceTypes.put("timer", ServiceType.TIMER);
        serviceTypes.put("callCar", ServiceType.CALLCAR);
        serviceTypes.put("app", ServiceType.APP);
        serviceTypes.put("telephoneFee", ServiceType.TELEPHONE_FEE);
        serviceTypes.put("dataTransfer", ServiceType.DATATRANS_FER);
        // This maps the relax service name to its own type, so DATATRANS_FER keeps a single key.
        serviceTypes.put("releax_Nomal",ServiceType.RELEAX_NOMAL);
    }

    /**
     * Null or unknown names yield OTHER, never null.
     */
    public static ServiceType toServiceType(String name) {
        ServiceType type = serviceTypes.get(name);
        return type == null ? ServiceType.OTHER : type;
    }

    /**
     * Linear scan with no break, so the last matching key wins. For a type with two keys, the
     * result depends on HashMap iteration order. Returns "" for types that have no key.
     */
    public static String toServiceName(ServiceType serviceType) {
        String serviceName = "";
        for (Map.Entry<String, ServiceType> entry : serviceTypes.entrySet())
            if (serviceType == entry.getValue()) {
                serviceName = entry.getKey();
            }
        return serviceName;
    }


}
