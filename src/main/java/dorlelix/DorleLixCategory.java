package dorlelix;

/**
 * An entry of the AI chat category list: a section title or a category. It holds no value of its
 * own, so two entries of one kind compare by their own fields.
 */
public abstract class DorleLixCategory {
    public boolean canEqual(Object other) {
        return other instanceof DorleLixCategory;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof DorleLixCategory && ((DorleLixCategory) o).canEqual(this));
    }

    @Override
    public int hashCode() {
        return 1;
    }
}
