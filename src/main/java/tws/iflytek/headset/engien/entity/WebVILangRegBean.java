/*
 * Single-field data holder; the list stays null until something assigns it.
 */
package tws.iflytek.headset.engien.entity;

import java.util.List;

public class WebVILangRegBean {
    // 支持的语言码
    public List<String> language;
}
