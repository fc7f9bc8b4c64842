/*
 * Lombok generates a builder, an all-arguments constructor and toString; with that constructor
 * present, there is no no-argument constructor.
 */
package tws.iflytek.headset.engien.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@Builder
@AllArgsConstructor
@ToString
public class WebViMindMapBean {
    //内容
    public String txt;
    //语言码
    public String lang;
    //状态
    public int state;
}
