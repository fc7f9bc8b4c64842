/*
 * Holds a device version payload as hex text, tagged with the ThingsType picked from the inherited
 * attr value, and offers it raw, as dotted decimal or as dotted hex. Being an EventData, it can be
 * carried as an event's data.
 */
package tws.iflytek.star.bean;

import ext.lib.bus.api.event.EventData;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;

public class VersionAttrBean extends AttrBean implements EventData {
    public byte[] data;
    public String version;
    public int product;
    public ThingsType thingsType;

    @Override
    public byte[] encode() {
        return new byte[0];
    }

    @Override
    public void decode(byte[] bytes) {
        data = Arrays.copyOfRange(bytes, 2, bytes.length);
        version = HexHelper.encodeHexStr(data, true);
        // attr is only read here, so it must hold the attribute code before decode is called.
        thingsType=ThingsType.convert(attr);
    }

    public byte[] getData() {
        return data;
    }

    public int getProduct() {
        return product;
    }

    public ThingsType getThingsType() {
        return thingsType;
    }

    public String getOriginalVersion() {
        return version;
    }

    public String getVersion() {
        if(this.version.startsWith("ffff")){
            return "";
        }else {
            if(this.version.length()==16){
                // product is assigned only here, so getProduct returns 0 until getVersion has run
                // on a 16-digit version.
                product = Integer.parseInt(this.version.substring(2, 4), 16);
                return Integer.parseInt(this.version.substring(8, 10), 16)+"."+
                        Integer.parseInt(this.version.substring(10, 12), 16)+"."+
                        Integer.parseInt(this.version.substring(12, 14), 16)+"."+
                        Integer.parseInt(this.version.substring(14, 16), 16);
            }else {
                return this.version;
            }
        }

    }

    /**
     * Same layout as getVersion but keeps each byte as two hex digits, so the example above gives
     * "01.02.0a.03"; product is not touched.
     */
    public String get16Version() {
        if(this.version.startsWith("ffff")){
            return "";
        }else {
            if(this.version.length()==16){
                return this.version.substring(8, 10)+"."+
                        this.version.substring(10, 12)+"."+
                        this.version.substring(12, 14)+"."+
                        this.version.substring(14, 16);
            }else {
                return this.version;
            }
        }

    }
}
