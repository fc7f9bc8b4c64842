/*
 * Holds one category row for a selectable list: identifier, display name, item count, editable
 * remark and a selection flag. Only remark and selection have setters, yet every field is public.
 * Any change to a field changes equals and hashCode, so an entry should not be mutated while it
 * sits in a hash-based collection. toString prints every field.
 */
package dorlelix;

/**
 * A selectable category row. All five fields take part in equals and hashCode, together with
 * DorleLixCategory's own equals and hashCode.
 */
public class DorleLixCategoryItemEntity extends DorleLixCategory {
  public String categoryId;
  public String categoryName;
  public int categoryCount;
  public String remark;
  public boolean isSelected;

  /**
   * @param categoryId    分类ID
   * @param categoryName  分类名称
   * @param categoryCount 数量
   * @param remark        分类名称备注
   * @param isSelected    是否被选中
   */
  public DorleLixCategoryItemEntity(
      String categoryId, String categoryName, int categoryCount, String remark, boolean isSelected) {
    this.categoryId = categoryId;
    this.categoryName = categoryName;
    this.categoryCount = categoryCount;
    this.remark = remark;
    this.isSelected = isSelected;
  }

  @Override
  public boolean canEqual(final Object other) {
    return other instanceof DorleLixCategoryItemEntity;
  }

  public int getCategoryCount() {
    return this.categoryCount;
  }

  public String getCategoryId() {
    return this.categoryId;
  }

  public String getCategoryName() {
    return this.categoryName;
  }

  public String getRemark() {
    return this.remark;
  }

  public boolean isSelected() {
    return this.isSelected;
  }

  public void setRemark(final String remark) {
    this.remark = remark;
  }

  public void setSelected(final boolean selected) {
    this.isSelected = selected;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof DorleLixCategoryItemEntity)) {
      return false;
    } else {
      DorleLixCategoryItemEntity other = (DorleLixCategoryItemEntity) o;
      // Asking the other object's canEqual means a subclass that overrides canEqual can refuse to
      // equal a plain instance, even after the instanceof test passed, which keeps equals
      // symmetric.
      if (!other.canEqual(this)) {
        return false;
      } else if (!super.equals(o)) {
        return false;
      } else if (this.getCategoryCount() != other.getCategoryCount()) {
        return false;
      } else if (this.isSelected() != other.isSelected()) {
        return false;
      } else {
        String this$categoryId = this.getCategoryId();
        String other$categoryId = other.getCategoryId();
        // Null-safe string comparison: two null ids are equal, and null against non-null is not;
        // the same pattern follows for name and remark.
        if (this$categoryId == null) {
          if (other$categoryId != null) {
            return false;
          }
        } else if (!this$categoryId.equals(other$categoryId)) {
          return false;
        }

        String this$categoryName = this.getCategoryName();
        String other$categoryName = other.getCategoryName();
        if (this$categoryName == null) {
          if (other$categoryName != null) {
            return false;
          }
        } else if (!this$categoryName.equals(other$categoryName)) {
          return false;
        }

        String this$remark = this.getRemark();
        String other$remark = other.getRemark();
        if (this$remark == null) {
          if (other$remark != null) {
            return false;
          }
        } else if (!this$remark.equals(other$remark)) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    // Starts from the parent hash and folds each field in with multiplier 59; for example, a count
    // of 3 after parent hash h gives h * 59 + 3.
    int result = super.hashCode();
    result = result * 59 + this.getCategoryCount();
    // The flag adds 79 when selected and 97 otherwise; null strings below add 43, so a null and an
    // empty string hash differently.
    result = result * 59 + (this.isSelected() ? 79 : 97);
    String $categoryId = this.getCategoryId();
    result = result * 59 + ($categoryId == null ? 43 : $categoryId.hashCode());
    String $categoryName = this.getCategoryName();
    result = result * 59 + ($categoryName == null ? 43 : $categoryName.hashCode());
    String $remark = this.getRemark();
    result = result * 59 + ($remark == null ? 43 : $remark.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "DorleLixCategoryItemEntity(categoryId=" + this.getCategoryId() + ", categoryName=" + this.getCategoryName() + ", categoryCount=" + this.getCategoryCount() + ", remark=" + this.getRemark() + ", isSelected=" + this.isSelected() + ")";
  }
}
