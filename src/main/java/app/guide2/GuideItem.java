/*
 * Pairs a tip builder with a click listener.
 */
package app.guide2;

import android.view.View;

public class GuideItem {
    public GuideTipBuilder tip;
    public View.OnClickListener clickListener;
}
