/*
 * Declares an empty subclass of JPush's JCommonService, giving the app its own service class for
 * the SDK.
 */
package tws.iflytek.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
