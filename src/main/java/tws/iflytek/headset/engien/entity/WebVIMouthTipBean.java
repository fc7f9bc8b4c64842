/*
 * Single-field holder for tip strings; the list is null until assigned.
 */
package tws.iflytek.headset.engien.entity;

import java.util.List;

public class WebVIMouthTipBean {
    // 语义内容
    public List<String> tips;
}
