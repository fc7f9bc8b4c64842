package app.tortetix;

/** A list row that shows when it is picked up for dragging and when it is let go. */
public interface DragViewHolder {
    void onItemSelected();

    void onItemClear();
}
