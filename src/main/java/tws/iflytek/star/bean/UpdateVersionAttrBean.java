/*
 * Decodes a version payload as hex text, tags it with the UpdateVersionType picked from the
 * inherited attr value, and formats it for display in getVersion.
 */
package tws.iflytek.star.bean;

import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

public class UpdateVersionAttrBean extends AttrBean {
    public byte[] data;
    public String version;
    public UpdateVersionType thingsType;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes) {
        data = Arrays.copyOfRange(bytes, 2, bytes.length);
        version = HexHelper.encodeHexStr(data, true);
        // attr is only read here, so it must hold the attribute code before decode runs.
        thingsType=UpdateVersionType.convert(attr);
    }

    public UpdateVersionType getThingsType() {
        return thingsType;
    }

    public String getVersion() {
        if(this.version.startsWith("ffff")){
            return "";
        }else {
            if(this.version.length()==8){
                return Integer.parseInt(this.version.substring(0, 2), 16)+"."+
                        Integer.parseInt(this.version.substring(2, 4), 16)+"."+
                        Integer.parseInt(this.version.substring(4, 6), 16)+"."+
                        Integer.parseInt(this.version.substring(6, 8), 16);
            }else {
                return this.version;
            }
        }
    }
}
