/*
 * Describes a share target as an id, a display name and an icon resource, and builds the fixed
 * list of targets shown for sharing. Lombok generates getters, equals/hashCode, toString and a
 * constructor that takes id, name and resId in declaration order.
 */
package share.channel;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class ShareChannelEntity {
    public int id;
    public String name;
    public int resId;

    /**
     * Builds a new list on each call, in display order. The ids are 0, 1, 2, 3, 5 and 7, so they
     * are not list positions, and callers should match on id rather than index.
     */
    public static List<ShareChannelEntity> getDefaultChannels() {
        List<ShareChannelEntity> channels = new ArrayList<>();
        channels.add(new ShareChannelEntity(0, AndroidUtil.getString(R.string.t_generate_links), R.mipmap.ic_share_link));
        channels.add(new ShareChannelEntity(1, AndroidUtil.getString(R.string.t_generate_qrcode_simple), R.mipmap.ic_share_qrcode));
        channels.add(new ShareChannelEntity(2, AndroidUtil.getString(R.string.setting_Account_wechat), R.mipmap.ic_share_wechat));
        // This name is a literal rather than a string resource, so it is the same in every
        // language.
        channels.add(new ShareChannelEntity(3, "QQ", R.mipmap.ic_share_qq));
        channels.add(new ShareChannelEntity(5, AndroidUtil.getString(R.string.t_email), R.mipmap.ic_share_email));
        channels.add(new ShareChannelEntity(7, AndroidUtil.getString(R.string.t_more), R.mipmap.ic_share_more));
        return channels;
    }

    /**
     * Builds the same six entries as getDefaultChannels, as a separate new list.
     */
    public static List<ShareChannelEntity> getFullChannelList() {
        List<ShareChannelEntity> channels = new ArrayList<>();
        channels.add(new ShareChannelEntity(0, AndroidUtil.getString(R.string.t_generate_links), R.mipmap.ic_share_link));
        channels.add(new ShareChannelEntity(1, AndroidUtil.getString(R.string.t_generate_qrcode_simple), R.mipmap.ic_share_qrcode));
        channels.add(new ShareChannelEntity(2, AndroidUtil.getString(R.string.setting_Account_wechat), R.mipmap.ic_share_wechat));
        channels.add(new ShareChannelEntity(3, "QQ", R.mipmap.ic_share_qq));
        channels.add(new ShareChannelEntity(5, AndroidUtil.getString(R.string.t_email), R.mipmap.ic_share_email));
        channels.add(new ShareChannelEntity(7, AndroidUtil.getString(R.string.t_more), R.mipmap.ic_share_more));
        return channels;
    }
}
