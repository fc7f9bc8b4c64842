/*
 * Holds the settings of one progress tip or dialog, filled through a Builder whose many setter
 * names are aliases writing the same few fields. Several getters are aliases too: duration, state,
 * completed, showAgain and showing each have more than one reader, and showing has three setters.
 * build hands out the builder's own instance, so a Builder must not be reused for a second tip;
 * later calls would change the first one.
 */
package adapter;

/**
 * One tip of the top tip bar and the progress dialogs: a title and text, a type that tells the
 * views which tip it is, a progress out of a maximum, a state, and how long it stays shown
 * (0 keeps it until it is hidden). The builder takes the names its callers use.
 */
public class ProgressInfo {
    private String title;
    private String text;
    private int type;
    private long duration;
    private int progress;
    /**
     * Progress is out of 100 unless setMax or setMaxProgress on the builder changes it.
     */
    private int max = 100;
    private int state;
    /**
     * cancelable, canceledOnTouchOutside and showProgress default to true; every other flag
     * defaults to false.
     */
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean showAgain;
    private boolean completed;
    private boolean showProgress = true;
    /**
     * A runtime flag that the builder never sets; setShowing, setShown and setVisible all write
     * it.
     */
    private boolean showing;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * A tip of the given type showing progress (out of 100) and text for duration ms.
     */
    public static ProgressInfo create(int type, int progress, String text, long duration) {
        // Leaves the title null, max at 100, state at 0 and the flags at their defaults. For
        // example, create(2, 40, text, 3000) is a type-2 tip at 40 of 100 with a 3000 ms duration.
        return builder().setType(type).setProgress(progress).setText(text).setDuration(duration).build();
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    /**
     * Casts the long duration to int; getShowDuration, getDismissDelay and getHideAfter return it
     * as a long, unchanged.
     */
    public int getDuration() {
        return (int) duration;
    }

    public long getShowDuration() {
        return duration;
    }

    public long getDismissDelay() {
        return duration;
    }

    public long getHideAfter() {
        return duration;
    }

    /**
     * True for any positive duration; 0 and negative values both count as not auto-dismissing.
     */
    public boolean isAutoDismiss() {
        return duration > 0;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Unlike most fields, progress can still change after build.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getMax() {
        return max;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isShowAgain() {
        return showAgain;
    }

    public boolean isRestoreAfterDismiss() {
        return showAgain;
    }

    public void setShowAgain(boolean showAgain) {
        this.showAgain = showAgain;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isComplete() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public boolean isShown() {
        return showing;
    }

    public void setShown(boolean shown) {
        this.showing = shown;
    }

    public boolean isVisible() {
        return showing;
    }

    public void setVisible(boolean visible) {
        this.showing = visible;
    }

    public static class Builder {
        /**
         * Each Builder creates one instance with itself, and build returns that instance.
         */
        private final ProgressInfo info = new ProgressInfo();

        public Builder title(String title) {
            info.title = title;
            return this;
        }

        public Builder setTitle(String title) {
            return title(title);
        }

        public Builder text(String text) {
            info.text = text;
            return this;
        }

        public Builder setText(String text) {
            return text(text);
        }

        public Builder message(String message) {
            return text(message);
        }

        public Builder setMessage(String message) {
            return text(message);
        }

        public Builder type(int type) {
            info.type = type;
            return this;
        }

        public Builder setType(int type) {
            return type(type);
        }

        public Builder duration(long duration) {
            info.duration = duration;
            return this;
        }

        public Builder setDuration(long duration) {
            return duration(duration);
        }

        public Builder setProgress(int progress) {
            info.progress = progress;
            return this;
        }

        public Builder setMax(int max) {
            info.max = max;
            return this;
        }

        public Builder setMaxProgress(int max) {
            return setMax(max);
        }

        public Builder state(int state) {
            info.state = state;
            return this;
        }

        public Builder setStatus(int state) {
            return state(state);
        }

        public Builder cancelable(boolean cancelable) {
            info.cancelable = cancelable;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            return cancelable(cancelable);
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            info.canceledOnTouchOutside = canceled;
            return this;
        }

        public Builder showAgain(boolean showAgain) {
            info.showAgain = showAgain;
            return this;
        }

        public Builder showComplete(boolean completed) {
            info.completed = completed;
            return this;
        }

        public Builder showProgress(boolean showProgress) {
            info.showProgress = showProgress;
            return this;
        }

        public Builder progress(int progress) {
            return setProgress(progress);
        }

        /**
         * Writes the cancelable flag, so hiding the close button also makes the tip
         * non-cancelable.
         */
        public Builder showCloseButton(boolean show) {
            return cancelable(show);
        }

        /**
         * False keeps the tip until it is hidden, as a duration of 0 does.
         */
        public Builder autoDismiss(boolean autoDismiss) {
            // True leaves the duration untouched. Call this after duration or its aliases, because
            // a later duration call overwrites the 0 it sets.
            if (!autoDismiss) {
                info.duration = 0;
            }
            return this;
        }

        public Builder delay(long duration) {
            return duration(duration);
        }

        public Builder hideAfter(long duration) {
            return duration(duration);
        }

        public Builder setEstimate(long duration) {
            return duration(duration);
        }

        /**
         * Writes type, like setType.
         */
        public Builder setMode(int type) {
            return type(type);
        }

        /**
         * Writes state, like setStatus.
         */
        public Builder setStyle(int state) {
            return state(state);
        }

        public ProgressInfo build() {
            // Returns the same object on every call, not a copy.
            return info;
        }
    }
}
