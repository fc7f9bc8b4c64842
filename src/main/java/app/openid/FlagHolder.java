/*
 * Holds an optional Boolean flag and a string value; flag stays null until setFlag is called,
 * hasFlag reports that, and getFlag maps null to false.
 */
package app.openid;

import android.text.TextUtils;

public class FlagHolder {
    public Boolean flag;
    public String value;

    public FlagHolder(){
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean hasFlag(){
        return flag!=null;
    }

    /**
     * Empty or null input never matches.
     */
    public boolean matchesValue(String value){
        if (TextUtils.isEmpty(value)) return false;
        return TextUtils.equals(this.value,value);
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getFlag() {
        return flag!=null?flag:false;
    }
}
