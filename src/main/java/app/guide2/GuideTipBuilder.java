/*
 * Inflates a guide tip layout and places it next to a highlighted target inside a
 * FrameLayout-based guide overlay. createView inflates the layout and runs the onInflated and
 * onAttached hooks. It then computes gravity and margins in calculateMargins from the position
 * bits and the highlight rectangle, lets onPositioned adjust them, and adds them to the view's
 * layout params. highLight must be set before createView, because calculateMargins reads its
 * rectangle.
 */
package app.guide2;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garritia.extension.guide.core.GuideController;
import com.garritia.extension.guide.model.HighLight;

import debug.Logger;

public class GuideTipBuilder {

    public int layoutRes;
    /**
     * 提示放在哪个位置
     */
    public int position;
    /**
     * Gap in pixels between the target edge and the tip; it stays 0 with the two-argument
     * constructor.
     */
    public int offset;
    /**
     * 如果位置在左上、左下、右上、右下时，对齐方式
     * (1: start, 2: center, 4: end)
     */
    public int alignment = 2;
    public HighLight highLight;
    public Runnable dismissRunnable;
    public int[] padding;

    public GuideTipBuilder(int layoutRes, int position, int offset) {
        this.layoutRes = layoutRes;
        this.position = position;
        this.offset = offset;
    }

    public GuideTipBuilder(int layoutRes, int position) {
        this.layoutRes = layoutRes;
        this.position = position;
    }

    public int[] getPadding() {
        return padding;
    }

    public Runnable getDismissRunnable() {
        return dismissRunnable;
    }

    /**
     * 创建提示的view
     *
     * @param parent 引导页的根布局，如FrameLayout
     */
    public final View createView(ViewGroup parent, GuideController controller) {

        // Inflating against the parent without attaching gives the view layout params generated by
        // that parent, so the FrameLayout cast below needs a FrameLayout parent.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);

        onInflated(contentView);

        onAttached(contentView, controller);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();

        // Margins are computed after the hooks, so content the hooks change is included in the
        // measured size.
        MarginInfo info = calculateMargins(position, parent, contentView);

        Logger.log(info.toString());

        onPositioned(info, parent, contentView);

        params.gravity = info.gravity;
        // The computed margins are added to any margins from the layout XML instead of replacing
        // them.
        params.leftMargin += info.leftMargin;
        params.topMargin += info.topMargin;
        params.rightMargin += info.rightMargin;
        params.bottomMargin += info.bottomMargin;
        contentView.setLayoutParams(params);

        return contentView;
    }

    @Deprecated
    public void onInflated(View content) {

    }

    public void onAttached(View content, GuideController controller) {

    }

    public void onPositioned(MarginInfo info, ViewGroup parent, View content) {

    }

    public final MarginInfo calculateMargins(int position, ViewGroup parent, View contentView) {
        MarginInfo info = new MarginInfo();
        RectF target = highLight.getHighLightRect(parent);
        int px;
        int py;
        // Measuring with 0 specs means UNSPECIFIED, so the tip is sized to its content.
        contentView.measure(0, 0);
        // Bit 0x10 turns on vertical alignment for left and right tips, and bit 0x01 turns on
        // horizontal alignment for top and bottom tips. Both bits are masked off before the
        // switch, so 0x21 is a top tip with horizontal alignment. Values outside the four cases
        // leave every margin and the gravity at 0.
        boolean isTopHint = (position & 0x10) != 0;
        boolean isLeftHint = (position & 1) != 0;
        switch (position & ~0x11) {
            case 32: // top
                info.gravity = Gravity.BOTTOM;
                // With bottom gravity, the margin is measured up from the parent's bottom. For a
                // 1000 px parent, target.top 400 and offset 20, the margin is 620, so the tip ends
                // 20 px above the target.
                info.bottomMargin = (int) (parent.getHeight() - target.top + offset);
                px = 0;
                // Without the flag, px stays 0 and the tip's left edge lines up with the target's
                // left edge. Alignment 1 starts the tip at the target's centre, and alignment 4
                // ends it there.
                if (isLeftHint) {
                    if (alignment == 1) {
                        px = (int) target.width() / 2;
                    } else if (alignment == 2) {
                        // Negative when the tip is wider. A 300 px tip over a 100 px target
                        // gives px -100; a 100 px tip over a 300 px target gives px 100.
                        px = ((int) target.width() - contentView.getMeasuredWidth()) / 2;
                    } else if (alignment == 4) {
                        px = (int) target.width() / 2 - contentView.getMeasuredWidth();
                    }
                }
                info.leftMargin = (int) target.left + px;

                break;
            case 4: // right
                // The tip's left edge sits offset pixels past the target's right edge.
                info.leftMargin = (int) (target.right + offset);
                py = 0;
                if (isTopHint) {
                    if (alignment == 1) {
                        py = (int) target.height() / 2;
                    } else if (alignment == 2) {
                        py = ((int) target.height() - contentView.getMeasuredHeight()) / 2;
                    } else if (alignment == 4) {
                        py = (int) target.height() / 2 - contentView.getMeasuredHeight();
                    }
                }
                info.topMargin = (int) target.top + py;

                break;
            case 64: // bottom
                // The tip's top edge sits offset pixels below the target's bottom edge.
                info.topMargin = (int) (target.bottom + offset);
                px = 0;
                if (isLeftHint) {
                    if (alignment == 1) {
                        px = (int) target.width() / 2;
                    } else if (alignment == 2) {
                        px = ((int) target.width() - contentView.getMeasuredWidth()) / 2;
                    } else if (alignment == 4) {
                        px = (int) target.width() / 2 - contentView.getMeasuredWidth();
                    }
                }
                info.leftMargin = (int) target.left + px;

                break;
            case 2: // left
                info.gravity = Gravity.RIGHT;
                // Right gravity measures the margin from the parent's right edge. For a 1080 px
                // parent, target.left 300 and offset 16, the margin is 796.
                info.rightMargin = (int) (parent.getWidth() - target.left + offset);
                py = 0;
                if (isTopHint) {
                    if (alignment == 1) {
                        py = (int) target.height() / 2;
                    } else if (alignment == 2) {
                        py = ((int) target.height() - contentView.getMeasuredHeight()) / 2;
                    } else if (alignment == 4) {
                        py = (int) target.height() / 2 - contentView.getMeasuredHeight();
                    }
                }
                info.topMargin = (int) target.top + py;
                break;
        }
        return info;
    }


    /**
     * Fields a case does not set stay 0, so they add nothing to the view's margins in createView.
     */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;

        @Override
        public String toString() {
            return "MarginInfo{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    ", rightMargin=" + rightMargin +
                    ", bottomMargin=" + bottomMargin +
                    ", gravity=" + gravity +
                    '}';
        }
    }

}
