/*
 * Holds one event's type, url, content and visibility flag as public mutable fields, with value
 * equality over all four so instances compare, hash and print by content.
 */
package com.gallaren.afm.markdown.model;

import java.util.Objects;

public class EventModel {
    public String type;
    public String url;
    public String content;
    public boolean visible;

    public EventModel(String type, String url, String content, boolean visible) {
        this.type = type;
        this.url = url;
        this.content = content;
        this.visible = visible;
    }

    @Override
    public boolean equals(Object o) {
        // Null and unrelated classes fail here, while a subclass instance still passes the
        // instanceof check.
        if(!(o instanceof EventModel)){
            return false;
        }
        EventModel model = (EventModel) o;
        return visible == model.visible && Objects.equals(type, model.type) && Objects.equals(url, model.url) && Objects.equals(content, model.content);
    }

    @Override
    public int hashCode() {
        // Covers the same four fields as equals so equal models hash alike; changing a public
        // field after insertion into a hash set changes its hash.
        return Objects.hash(type, url, content, visible);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("EventModel{")
                .append("type='").append(type).append('\'')
                .append(", url='").append(url).append('\'')
                .append(", content='").append(content).append('\'')
                .append(", visible=").append(visible)
                .append('}').toString();
    }
}
