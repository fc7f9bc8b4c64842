/*
 * Lombok-generated builder, all-arguments constructor and toString wrap a summary entry: int id,
 * text, language code and int state.
 */
package tws.iflytek.headset.engien.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@Builder
@AllArgsConstructor
@ToString
public class WebViSummaryBean {
    // "短文本id"
    public int id;
    // "摘要文本内容"
    public String text;
    //语言码
    public String lang;
    //状态
    public int state;
}
