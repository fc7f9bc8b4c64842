/*
 * Immutable data for a multi-page guide: a title and a completion-button text as resource ids,
 * plus an ordered list of pages. Each page holds an image, title, description, optional bullets, a
 * tip and a permission-card flag. Constructors set every value once, and callers read them through
 * public final fields or the matching getters.
 */
package tws.iflytek.ui.guide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 操作指南页面数据。
 */
public final class GuideConfig {

    public final int titleRes;
    public final int completeTextRes;
    public final List<GuidePage> pages;

    public GuideConfig(int titleRes, int completeTextRes, List<GuidePage> pages) {
        this.titleRes = titleRes;
        this.completeTextRes = completeTextRes;
        // The caller's list is wrapped as a read-only view, not copied, so later changes to that
        // list still show through; unlike bullets, null is not replaced with an empty list here.
        this.pages = Collections.unmodifiableList(pages);
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getCompleteTextRes() {
        return completeTextRes;
    }

    public List<GuidePage> getPages() {
        return pages;
    }

    public static final class GuidePage {
        public final int imageRes;
        public final int titleRes;
        public final int descriptionRes;
        public final List<GuideBullet> bullets;
        public final int tipRes;
        public final boolean showPermissionCard;

        public GuidePage(int imageRes, int titleRes, int descriptionRes,
                         List<GuideBullet> bullets, int tipRes, boolean showPermissionCard) {
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
            // A null bullet list becomes an empty list, so readers can iterate without a null
            // check. A non-null list is copied first, so later edits to the caller's list never
            // reach this page.
            this.bullets = bullets == null
                    ? Collections.emptyList()
                    : Collections.unmodifiableList(new ArrayList<>(bullets));
            this.tipRes = tipRes;
            this.showPermissionCard = showPermissionCard;
        }

        public int getImageRes() {
            return imageRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

        public int getDescriptionRes() {
            return descriptionRes;
        }

        public List<GuideBullet> getBullets() {
            return bullets;
        }

        public int getTipRes() {
            return tipRes;
        }

        public boolean isShowPermissionCard() {
            return showPermissionCard;
        }
    }

    /**
     * One bullet line on a page, pairing a text resource with an icon resource.
     */
    public static final class GuideBullet {
        public final int textRes;
        public final int iconRes;

        public GuideBullet(int textRes, int iconRes) {
            this.textRes = textRes;
            this.iconRes = iconRes;
        }

        public int getTextRes() {
            return textRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }
}
