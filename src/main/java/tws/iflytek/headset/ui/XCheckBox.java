/*
 * Image-based checkbox that flips a checked flag when a touch ends and shows one of four images,
 * chosen by whether it is enabled and whether it is checked. The caller supplies a map from State
 * to drawable resource id through setStateList. Until that map is set, setChecked only stores the
 * flag and setEnabled leaves the image alone. Drawables are loaded through a cache of weak
 * references keyed by resource id, and any drawable that has been collected is reloaded.
 */
package tws.iflytek.headset.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("AppCompatCustomView")
public class XCheckBox extends ImageView {

    /**
     * Weak values let unused drawables be garbage collected. An entry whose drawable is gone is
     * replaced on its next lookup.
     */
    public Map<Integer, WeakReference<Drawable>> drawableCache;
    public EnumMap<State, Integer> stateDrawableIds;
    public boolean checked;

    public XCheckBox(Context context) {
        super(context);
        initListeners();
    }

    public XCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public final void initListeners() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Toggles only on ACTION_UP and only while enabled. Returning false leaves the
                // event unconsumed, so normal ImageView touch handling, such as click listeners,
                // still runs.
                if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
                    checked = !checked;
                    XCheckBox.this.setChecked(checked);
                }

                return false;
            }
        });
        drawableCache = new HashMap<>();
    }

    /**
     * Looks up the drawable by resource id. When the entry is missing or its drawable has been
     * collected, it loads the drawable through getResources().getDrawable and stores a new weak
     * reference.
     */
    public final Drawable getCachedDrawable(int imageId) {
        WeakReference<Drawable> reference = drawableCache.get(imageId);
        if (reference == null || reference.get() == null) {
            Drawable drawable = getResources().getDrawable(imageId);
            reference = new WeakReference<>(drawable);
            drawableCache.put(imageId, reference);
        }
        return reference.get();
    }

    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (stateDrawableIds == null) {
            return;
        }

        Drawable drawable = null;
        // stateDrawableIds.get returns null for any State absent from the map, and unboxing that
        // null to the int parameter throws. A map passed to setStateList therefore needs all four
        // combinations.
        if (isEnabled()) {
            if (checked) {
                drawable = getCachedDrawable(stateDrawableIds.get(State.ENABLED_AND_CHECKED));
            } else {
                drawable = getCachedDrawable(stateDrawableIds.get(State.ENABLED_AND_UNCHECKED));
            }
        } else {
            if (checked) {
                drawable = getCachedDrawable(stateDrawableIds.get(State.DISABLED_AND_CHECKED));
            } else {
                drawable = getCachedDrawable(stateDrawableIds.get(State.DISABLED_AND_UNCHECKED));
            }
        }

        if (drawable != null) {
            setImageDrawable(drawable);
        }
    }

    public boolean isCheckedState() {
        return checked;
    }

    public final void setStateList(EnumMap<State, Integer> stateList) {
        stateDrawableIds = stateList;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        if (stateDrawableIds == null) {
            return;
        }

        // Reapplies the current checked flag so the image switches between the enabled and
        // disabled variants.
        setChecked(isCheckedState());
    }
}
