/*
 * Contract an adapter implements so a touch callback can reorder or delete items by position.
 */
package app.tortetix;

public interface SwipeAdapter
{
    boolean moveItem(int fromPosition, int toPosition);

    void removeItem(int position);
}
