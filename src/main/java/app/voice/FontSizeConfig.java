/*
 * Maps a stored font-size level to concrete pixel sizes for text, spacing and icons. The level
 * runs from 0 to 4, with 2 as the default, and every getter reads it from SettingsCache on each
 * call. A setFontLevel therefore takes effect on the next lookup without any refresh. Each getter
 * indexes one five-entry table by that level and converts the entry: text-like sizes go through
 * sp2px, and icon, padding and margin sizes go through dip2px. A lazily created shared instance
 * gives access, but all state lives in the settings store and the static tables.
 */
package app.voice;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.utils.AndroidUtil;
import settings.SettingsCache;

public class FontSizeConfig
{
    /**
     * Created on the first getInstance call; it holds no state of its own.
     */
    public static FontSizeConfig instance;
    /**
     * Every table has five entries, one per level, so the level must lie in 0 to 4 or the lookup
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] smallTextSizes = {12, 14, 16, 20, 24};
    public static final int[] mediumTextSizes = {14, 16, 18, 20, 22};
    public static final int[] largeTextSizes = {15, 17, 19, 23, 27};

    public static final int[] captionSizes = {10, 12, 14, 18, 22};
    public static final int[] subtitleSizes = {12, 14, 16, 18, 20};
    public static final int[] iconDpSizes = {4, 6, 8, 10, 12};
    public static final int[] paddingDpSizes = {12, 16, 20, 24, 28};
    public static final int[] lineHeightSizes = {10, 12, 16, 16, 16};
    public static final int[] hintSizes = {8, 10, 12, 12, 12};
    public static final int[] marginDpSizes = {8, 10, 12, 16, 20};
    /**
     * Plain multipliers returned without pixel conversion; they shrink as the level grows, from
     * 1.33 at level 0 to 1.18 at level 4.
     */
    public static final float[] lineSpacingScales = {1.33f, 1.29f, 1.27f, 1.23f, 1.18f};

    /**
     * Synchronized so two threads cannot create two instances on first use.
     */
    public static synchronized FontSizeConfig getInstance()
    {
        if (instance == null)
        {
            instance = new FontSizeConfig();
        }
        return instance;
    }

    public int getMediumTextPx()
    {
        int fontSizeLevel = getFontLevel();
        // At the default level 2 this is 18 before conversion to pixels.
        int textSizePx = mediumTextSizes[fontSizeLevel];
        textSizePx = AndroidUtil.sp2px(BaseApp.getAppContext(), textSizePx);
        return textSizePx;
    }

    // type: 0 small, 1 medium, 2 large
    public int getTextPx(int type)
    {
        int fontSizeLevel = getFontLevel();
        int textSizePx;
        // At level 2, small gives 16, medium 18 and large 19 before conversion.
        switch (type)
        {
            case 0:
                textSizePx = smallTextSizes[fontSizeLevel];
                break;
            case 1:
                textSizePx = mediumTextSizes[fontSizeLevel];
                break;
            case 2:
                textSizePx = largeTextSizes[fontSizeLevel];
                break;
            // Any other type falls back to size 0, which is still passed through sp2px.
            default:
                textSizePx = 0;
        }
        textSizePx = AndroidUtil.sp2px(BaseApp.getAppContext(), textSizePx);
        return textSizePx;
    }

    public float getLineSpacingScale()
    {
        int fontSizeLevel = getFontLevel();
        float lineSpacingScale = lineSpacingScales[fontSizeLevel];
        return lineSpacingScale;
    }


    public int getMarginPx()
    {
        int fontSizeLevel = getFontLevel();
        int marginDp = marginDpSizes[fontSizeLevel];
        // Margins, icons and padding are layout lengths, so they go through dip2px rather than
        // sp2px.
        int marginPx = AndroidUtil.dip2px(BaseApp.getAppContext(), marginDp);
        return marginPx;
    }

    public int getIconPx()
    {
        int fontSizeLevel = getFontLevel();
        int iconDp = iconDpSizes[fontSizeLevel];
        int iconPx = AndroidUtil.dip2px(BaseApp.getAppContext(), iconDp);
        return iconPx;
    }

    public int getPaddingPx()
    {
        int fontSizeLevel = getFontLevel();
        int paddingDp = paddingDpSizes[fontSizeLevel];
        int paddingPx = AndroidUtil.dip2px(BaseApp.getAppContext(), paddingDp);
        return paddingPx;
    }

    public int getLineHeightPx()
    {
        int fontSizeLevel = getFontLevel();
        int lineHeight = lineHeightSizes[fontSizeLevel];
        // Line height, hint, subtitle and caption sizes scale through sp2px like the text sizes.
        lineHeight = AndroidUtil.sp2px(BaseApp.getAppContext(), lineHeight);
        return lineHeight;
    }

    public int getHintPx()
    {
        int fontSizeLevel = getFontLevel();
        int hintPx = hintSizes[fontSizeLevel];
        hintPx = AndroidUtil.sp2px(BaseApp.getAppContext(), hintPx);
        return hintPx;
    }

    public int getSubtitlePx()
    {
        int fontSizeLevel = getFontLevel();
        int subtitleSize = subtitleSizes[fontSizeLevel];
        subtitleSize = AndroidUtil.sp2px(BaseApp.getAppContext(), subtitleSize);
        return subtitleSize;
    }

    public int getCaptionPx()
    {
        int fontSizeLevel = getFontLevel();
        int captionSize = captionSizes[fontSizeLevel];
        captionSize = AndroidUtil.sp2px(BaseApp.getAppContext(), captionSize);
        return captionSize;
    }

    public int getFontLevel()
    {
        // Read fresh each time; a missing setting yields 2, the middle entry of every table.
        int fontSizeLevel = SettingsCache.getInstance().getInt(
                "tws.iflytek.headsetIFLY_RECORD_FONT_SIZE", 2);
        return fontSizeLevel;
    }

    public void setFontLevel(int fontSizeLevel)
    {
        // Stored unchecked; callers must keep it within 0 to 4, because every getter indexes the
        // tables with it.
        SettingsCache.getInstance().putInt("tws.iflytek.headsetIFLY_RECORD_FONT_SIZE", fontSizeLevel);
    }
}
