/*
 * Shows a Lottie animation centred in a frame that switches between four configured types: headset
 * and phone, each with a still state and a looping state. Each type maps through configs to a
 * background resource, an animation file id and a start, end and initial frame. setType records
 * the new type, copies it to an optional peer button and posts applyTypeChange, which swaps the
 * background and calls playAnimation. playAnimation plays a one-shot transition between the old
 * and new frame ranges and, for a looping target, starts an endless loop once that transition ends
 * or is cancelled.
 */
package com.garritia.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import res.DisplaySettings;
import util.DensityUtil;

public class DeviceButton extends FrameLayout {

    /**
     * Starts at 0, which has no entry in configs.
     */
    public int type;
    public int backgroundRes;
    /**
     * Key into animationFiles of the loaded composition; 0 means nothing is loaded yet, which
     * playAnimation treats as its first call.
     */
    public int currentAnimationId;
    /**
     * Per type, a SparseIntArray keyed 0 background, 1 animation id, 2 start frame, 3 end frame, 4
     * initial frame.
     */
    public SparseArray<SparseIntArray> configs;
    public LottieAnimationView animationView;
    public SparseArray<String> animationFiles;
    public DeviceButton peerButton;

    public DeviceButton(Context context) {
        super(context);
        initAnimationView();
        initConfigs();
    }

    public DeviceButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeviceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every constructor creates animationView and configs, which playAnimation relies on.
     */
    public DeviceButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAnimationView();
        initConfigs();
    }

    public static LottieAnimationView getAnimationView(DeviceButton button) {
        return button.animationView;
    }

    private void applyTypeChange(int oldType, int newType) {
        playAnimation(oldType, newType);
        int background = getBackgroundRes(newType);
        // backgroundRes starts at 0, so the first change sets any non-zero background; later calls
        // skip setBackgroundResource when the resource is unchanged.
        if (backgroundRes != background) {
            backgroundRes = background;
            setBackgroundResource(background);
        }
    }

    /**
     * Each getter returns 0 when configs is null or the type has no entry, and SparseIntArray.get
     * also yields 0 for an absent key, so an unknown type resolves to background 0, animation 0
     * and frame 0.
     */
    public final int getBackgroundRes(int type) {
        return configs != null && configs.get(type) != null ? configs.get(type).get(0) : 0;
    }

    public final int getAnimationId(int type) {
        return configs != null && configs.get(type) != null ? configs.get(type).get(1) : 0;
    }

    public final int getEndFrame(int type) {
        return configs != null && configs.get(type) != null ? configs.get(type).get(3) : 0;
    }

    public final int getStartFrame(int type) {
        return configs != null && configs.get(type) != null ? configs.get(type).get(2) : 0;
    }

    public final int getInitialFrame(int type) {
        return configs != null && configs.get(type) != null ? configs.get(type).get(4) : 0;
    }

    public final void initAnimationView() {
        animationView = new LottieAnimationView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(getContext(), 24.0f));
        layoutParams.gravity = Gravity.CENTER;
        animationView.setLayoutParams(layoutParams);
        animationView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        animationView.setCacheComposition(true);
        addView(animationView);
    }

    public void initConfigs() {
        animationFiles = new SparseArray<String>() {
            {
                put(1, "lottie/anim_f2f_headset.json");
                put(2, "lottie/anim_f2f_phone.json");
            }
        };
        // 0: 背景, 1: 动画, 2: 起始帧, 3: 结束帧, 4: 初始帧
        setConfigs(new SparseArray<SparseIntArray>() {
            {
                // 耳机，静止
                put(1, new SparseIntArray() {
                    {
                        // Types 1 and 2 hold frames 0 to 5 and rest on frame 0; types 3 and 4 loop
                        // over frames 5 to 65 from frame 5, so the still range ends where the loop
                        // begins.
                        put(1, 1);
                        put(0, DisplaySettings.HEADSET_BACKGROUND);
                        put(2, 0);
                        put(3, 5);
                        put(4, 0);
                    }
                });
                // 手机，静止
                put(2, new SparseIntArray() {
                    {
                        put(1, 2);
                        put(0, DisplaySettings.PHONE_BACKGROUND);
                        put(2, 0);
                        put(3, 5);
                        put(4, 0);
                    }
                });
                // 耳机，循环
                put(3, new SparseIntArray() {
                    {
                        put(1, 1);
                        put(0, DisplaySettings.HEADSET_BACKGROUND);
                        put(2, 5);
                        put(3, 65);
                        put(4, 5);
                    }
                });
                // 手机，循环
                put(4, new SparseIntArray() {
                    {
                        put(1, 2);
                        put(0, DisplaySettings.PHONE_BACKGROUND);
                        put(2, 5);
                        put(3,65);
                        put(4,5);
                    }
                });
            }
        });
    }

    public final void playAnimation(int oldType, int newType) {
        // Lottie reports this cancel to any listener still attached from an earlier call.
        animationView.cancelAnimation();
        int newAnimationId = getAnimationId(newType);
        // On the first call only the target's file and initial frame are set, with no playback;
        // e.g. a first change to 3 shows frame 5 of the headset file and no loop starts.
        if (currentAnimationId == 0) {
            currentAnimationId = newAnimationId;
            animationView.setAnimation(animationFiles.get(currentAnimationId));
            animationView.setFrame(getInitialFrame(newType));
            return;
        }
        if (newAnimationId != currentAnimationId) {
            currentAnimationId = newAnimationId;
            animationView.setAnimation(animationFiles.get(newAnimationId));
        }
        animationView.setRepeatCount(0);
        // Leaving a looping type plays the target's range backwards from the old initial frame: 3
        // to 1 sets range 0..5, frame 5 and speed -1, running from 5 down to 0. Otherwise the old
        // type's range plays forward: 1 to 3 plays frames 0..5 from 0.
        if (oldType == 3 || oldType == 4) {
            animationView.setSpeed(-1.0f);
            animationView.setMinAndMaxFrame(getStartFrame(newType), getEndFrame(newType));
            animationView.setFrame(getInitialFrame(oldType));
        } else {
            animationView.setSpeed(1.0f);
            animationView.setMinAndMaxFrame(getStartFrame(oldType), getEndFrame(oldType));
            animationView.setFrame(getInitialFrame(oldType));
        }
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            // Lets end and cancel together act only once; the listener then removes itself so
            // later transitions don't call it.
            public boolean finished;

            public final void finish(int newType) {
                if (finished) {
                    return;
                }
                finished = true;
                DeviceButton.this.animationView.removeAnimatorListener(this);
                // Only looping targets go on, restarting at their initial frame with infinite
                // repeat; a still target keeps the frame the transition stopped on.
                if (newType == 3 || newType == 4) {
                    DeviceButton.this.animationView.setRepeatCount(LottieDrawable.INFINITE);
                    DeviceButton.this.animationView.setMinAndMaxFrame(getStartFrame(newType), getEndFrame(newType));
                    DeviceButton.this.animationView.setFrame(getInitialFrame(newType));
                    DeviceButton.this.animationView.playAnimation();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                finish(newType);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                finish(newType);
            }
        });
        // While the view isn't shown and the target is still, the transition is skipped: the
        // listener just added is dropped and the view jumps to the target's range and initial
        // frame.
        if (!animationView.isShown() && (newType == 1 || newType == 2)) {
            animationView.removeAllAnimatorListeners();
            animationView.setMinAndMaxFrame(getStartFrame(newType), getEndFrame(newType));
            animationView.setFrame(getInitialFrame(newType));
        } else {
            animationView.playAnimation();
        }
    }

    public void setPeerButton(DeviceButton button) {
        peerButton = button;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int newType) {
        if (this.type == newType) {
            return;
        }
        switchType(type, newType);
        this.type = newType;
        // type is assigned before the peer is updated, so two buttons that name each other stop
        // after one round: the peer's call back into this button returns on the equality check.
        if (peerButton != null) {
            peerButton.setType(newType);
        }
    }

    public final void setConfigs(SparseArray<SparseIntArray> configs) {
        this.configs = configs;
    }

    public void switchType(int oldType, int newType) {
        // oldType is captured now; post runs the background and animation calls later on the UI
        // thread.
        post(() -> applyTypeChange(oldType, newType));
    }

}
