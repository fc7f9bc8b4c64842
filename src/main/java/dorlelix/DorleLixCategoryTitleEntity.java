/*
 * Holds one section header for the category list, a single title string given at construction.
 * Equality and hashing build on the parent's result and add a null-safe comparison of the title.
 */
package dorlelix;

/**
 * A section header entry. Equality is by title plus DorleLixCategory's equals.
 */
public class DorleLixCategoryTitleEntity extends DorleLixCategory {
  public String title;

  public DorleLixCategoryTitleEntity(String title) {
    this.title = title;
  }

  @Override
  public boolean canEqual(final Object other) {
    return other instanceof DorleLixCategoryTitleEntity;
  }

  public String getTitle() {
    return this.title;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof DorleLixCategoryTitleEntity)) {
      return false;
    } else {
      DorleLixCategoryTitleEntity other = (DorleLixCategoryTitleEntity) o;
      // Asking the other object's canEqual keeps equals symmetric when a subclass overrides
      // canEqual.
      if (!other.canEqual(this)) {
        return false;
      } else if (!super.equals(o)) {
        return false;
      } else {
        String this$title = this.getTitle();
        String other$title = other.getTitle();
        if (this$title == null) {
          if (other$title != null) {
            return false;
          }
        } else if (!this$title.equals(other$title)) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    String $title = this.getTitle();
    // With parent hash h and title t, the result is h * 59 + t.hashCode(), or h * 59 + 43 for a
    // null title.
    result = result * 59 + ($title == null ? 43 : $title.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "DorleLixCategoryTitleEntity(title=" + this.getTitle() + ")";
  }
}
