/*
 * Holds one to-do item, possibly with nested to-do items, as a bean built on GsonEntity. A
 * non-empty parent id marks an item as a child, and the sub-item list is created on first read.
 * The checked, edit and show-more flags sit beside the stored values.
 */
package tws.iflytek.headset.db.veldebex;

import android.text.TextUtils;

import com.garritia.common.entity.GsonEntity;

import java.util.ArrayList;
import java.util.List;

import tws.iflytek.headset.IStateCardEntity;

public class TodoEntity extends GsonEntity implements IStateCardEntity {

    private boolean isChecked;
    private boolean isEdit;
    private String parentId;
    private String recordId;
    private String selfId;
    private int sort;
    private List<TodoEntity> subList;
    private String text;
    private boolean isShowMore;

    /**
     * Creates and stores an empty list on first call, so this never returns null and items added
     * to the returned list become part of this entity, unless setSubList later replaces the field.
     */
    public List<TodoEntity> getSubList() {
        if (subList == null) {
            subList = new ArrayList<>();
        }
        return subList;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getRecordId() {
        return this.recordId;
    }

    public String getSelfId() {
        return this.selfId;
    }

    public int getSort() {
        return this.sort;
    }

    public String getText() {
        return this.text;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Both a null and an empty parentId count as top-level, because TextUtils.isEmpty is true for
     * either.
     */
    public boolean isChild() {
        return !TextUtils.isEmpty(this.parentId);
    }

    public boolean isEdit() {
        return this.isEdit;
    }

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    public void setEdit(boolean edit) {
        this.isEdit = edit;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSubList(List<TodoEntity> subList) {
        this.subList = subList;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Goes through getSubList, so printing an entity whose list was never set leaves it
        // holding an empty list, and each child's toString is printed recursively inside the list
        // text.
        return "TodoEntity(recordId=" + getRecordId() + ", parentId=" + getParentId() + ", selfId=" + getSelfId() + ", text=" + getText() + ", isChecked=" + isChecked() + ", sort=" + getSort() + ", isEdit=" + isEdit() + ", subList=" + getSubList() + ", isShowMore=" + isShowMore() + ")";
    }
}
