/*
 * Mutable data holder with an id, an audio string and an int end field.
 */
package tws.iflytek.headset.engien.entity;

public class WebVITTSBean {
    public String id;
    public String audio;
    public int end;
}
