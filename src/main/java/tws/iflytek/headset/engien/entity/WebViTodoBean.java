/*
 * Lombok-built holder for a to-do entry with an id, key text and language code, plus a builder and
 * toString.
 */
package tws.iflytek.headset.engien.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.ToString;

@Builder
@AllArgsConstructor
@ToString
public class WebViTodoBean {
    //待办事项id
    public int id;
    //待办事项关键文本内容
    public String text;
    //语言码
    public String lang;
}
