/*
 * Lombok-built holder for overview text and its language code, with a builder, a full constructor
 * and toString.
 */
package tws.iflytek.headset.engien.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@Builder
@AllArgsConstructor
@ToString
public class WebViOverviewBean {
    // 内容
    public String overview;
    // 语言码
    public String lang;
}
