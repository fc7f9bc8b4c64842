/*
 * Mutable holder for four int edge coordinates of a pop-up view, with a toString that lists all
 * four.
 */
package tws.iflytek.headset.utils;

public class PopViewPosition{
    public int left;
    public int top;
    public int right;
    public int bottom;

    @Override
    public String toString() {
        return "PopViewPosition{" +
                "left=" + left +
                ", top=" + top +
                ", right=" + right +
                ", bottom=" + bottom +
                '}';
    }
}
