/*
 * Sound option with id, description, selected flag and audition URL; it is Serializable, and
 * toString prints each field on its own line as name:value.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class Candidate implements Serializable {
    public String sound_id;
    public String sound_desc;
    public boolean select;
    public String audition_url;

    @Override
    public String toString() {
        return "sound_id:" + sound_id + "\n"
                + "select:" + select + "\n"
                + "sound_desc:" + sound_desc + "\n"
                + "audition_url:" + audition_url + "\n";
    }
}
