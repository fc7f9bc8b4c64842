/*
 * Lombok-built holder for a title, its language code and a failure flag; the fields stay public
 * and mutable.
 */
package tws.iflytek.headset.engien.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@Builder
@AllArgsConstructor
@ToString
public class WebViTitlesBean {
    // 标题内容
    public String title;
    //语言码
    public String lang;
    // 是否失败
    public boolean isFail;
}
