/*
 * Shows relax-music entries in a RecyclerView as an endless loop: with two or more entries it
 * reports Integer.MAX_VALUE items and binds position i to entry i modulo the entry count. Add and
 * remove keep entries unique by case-insensitive id and choose between narrow and full change
 * notices. Each bound row reads shared RelaxManager state for its countdown and playback display.
 * It also registers long-lived listeners that update the row by posting to its views. Clicks go
 * out through ItemActionListener, and the first suitable on-screen control area is kept as an
 * anchor rectangle.
 */
package tws.iflytek.ui.releax;

import android.app.Activity;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import headset.control.ConnectionUtils;
import log.AppLogger;
import app.relax.EmptyPlayerCallback;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.CountdownTimer;

public class RelaxListAdapter extends RecyclerView.Adapter<RelaxListAdapter.ViewHolder> {
    public Activity activity;
    /**
     * Stored by setPause; binding only logs it.
     */
    public boolean paused;
    /**
     * Set by PlaybackStateListener: true after a refresh, false after a reset.
     */
    public boolean playing;
    /**
     * Title view of the most recently bound row, which need not be the one on screen.
     */
    public TextView currentTitle;
    /**
     * Counts stored entries separately; getItemCount does not read it.
     */
    public int itemCount;
    public List<RelaxEntity> entities = new ArrayList<>();

    /**
     * Screen rectangle of the first suitable control area; null until a bind measures one.
     */
    public RectF anchorRect = null;
    public ItemActionListener listener;
    /**
     * Last inflated row view; its width limits which control positions may become the anchor.
     */
    public View inflatedView;

    public RelaxListAdapter(Activity mContext, ItemActionListener listener) {
        this.activity = mContext;
        itemCount = entities.size();
        this.listener = listener;
    }

    /**
     * Ignores an entity whose id matches a stored one, ignoring case.
     */
    public void addEntity(RelaxEntity entity) {
        if (findEntity(entity) != null) {
            return;
        }

        entities.add(entity);
        int index = entities.size() - 1;
        itemCount++;
        notifyItemInserted(index);

        // The first and second entities also trigger a full rebind after the insert notice.
        if (entities.size() <= 2) {
            // With a second entry the reported count jumps from 1 to Integer.MAX_VALUE, which a
            // single insert notice does not describe.
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the position in the stored list, not an adapter position, or -1 when no id matches.
     */
    public int indexOfEntity(RelaxEntity entity) {
        for (int i = 0; i < entities.size(); i++) {
            if (entities.get(i).getId().equalsIgnoreCase(entity.getId())) return i;
        }
        return -1;
    }

    /**
     * Returns the stored instance with the same id, which may be a different object from the
     * argument.
     */
    public final RelaxEntity findEntity(RelaxEntity entity) {
        if (!entities.isEmpty()) {
            for (int i = 0; i < entities.size(); i++) {
                if (entities.get(i).getId().equalsIgnoreCase(entity.getId())) {
                    return entities.get(i);
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Zero or one entry is shown as is; from two entries on, the list repeats without end.
        // Example: with 3 entries, position 7 binds entry 7 % 3 = 1.
        if (entities.size() == 1 || entities.size() == 0) {
            return entities.size();
        }
        return Integer.MAX_VALUE;
    }

    public List<RelaxEntity> getEntities() {
        return this.entities;
    }

    @Override
    public RelaxListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        inflatedView = LayoutInflater.from(activity).inflate(R.layout.relax_music_item, viewGroup, false);
        return new RelaxListAdapter.ViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RelaxListAdapter.ViewHolder viewHolder, int i) {
        // Guards the modulo below, which would divide by zero with no entries.
        if (entities.size() == 0) return;
        AppLogger.logDebug("RelaxListAdapter", "onBindViewHolder  " + paused);
        String name = TextUtils.isEmpty(entities.get(i % entities.size()).getName()) ? AndroidUtil.getString(R.string.unknow_song) : entities.get(i % entities.size()).getName();
        viewHolder.bgView.setBackgroundColor(activity.getResources().getColor(R.color.relax_bg_nomal));
        viewHolder.nameView.setText(name);
        viewHolder.nameView.setSelected(true);
        currentTitle = viewHolder.nameView;
        if (entities.get(i % entities.size()).isFav()) {
            viewHolder.favIcon.setImageResource(R.mipmap.icon_ms_faved);
        } else {
            viewHolder.favIcon.setImageResource(R.mipmap.icon_ms_unfav);
        }

        // The fav click reads the entity back from this tag, so it acts on what was last bound to
        // this recycled view.
        viewHolder.favLayout.setTag(entities.get(i % entities.size()));
        // Shows the alarm-on area while the shared countdown timer is running and the alarm-off
        // area while it is idle.
        if (RelaxManager.getInstance().getCountdownTimer().isIdle()) {
            viewHolder.alarmOnLayout.setVisibility(View.GONE);
            viewHolder.alarmOffLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.alarmOnLayout.setVisibility(View.VISIBLE);
            viewHolder.alarmOffLayout.setVisibility(View.GONE);
        }
        if (!RelaxManager.getInstance().getCountdownTimer().isIdle()) {
            int remainTime = (int) RelaxManager.getInstance().getCountdownTimer().getRemaining();
            // Formats the remaining value as two-digit minutes and seconds, treating it as
            // seconds: 605 gives 10:05 and 59 gives 00:59. Minutes are not capped, so 6000 gives
            // 100:00.
            String tip = (remainTime / 60 >= 10 ? (remainTime / 60 + "") : ("0" + remainTime / 60)) + ":" + (remainTime % 60 >= 10 ? (remainTime % 60 + "") : ("0" + remainTime % 60));
            viewHolder.alarmText.setText(tip);
        }
        // Each holder registers its listeners once. They hold the holder and adapter only weakly.
        if (!viewHolder.listenersAdded) {
            viewHolder.listenersAdded = true;
            // Because holders are recycled, these listeners keep updating whichever entry the
            // holder shows later. The flag stops a rebind from adding a second pair.
            RelaxManager.getInstance().getCountdownTimer().addListener(new AlarmCountdownListener(viewHolder));
            RelaxManager.getInstance().addListener(new PlaybackStateListener(viewHolder, this));
        }


        // Click handlers are set again on every bind, replacing the previous ones on the recycled
        // views.
        viewHolder.alarmOffLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlarmToggle();
            }
        });
        viewHolder.alarmOnLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlarmToggle();
            }
        });
        viewHolder.favLayout.setOnClickListener(v -> {
            if (listener != null) {
                RelaxEntity e = (RelaxEntity) v.getTag();
                if (e != null) {
                    // The index comes from equals on the stored list, not from the adapter
                    // position.
                    listener.onItemClick(e, entities.indexOf(e));
                }
            }
        });
        // Measures after layout. The rectangle is taken once, and only when the control sits at
        // positive screen coordinates with x less than the inflated row's width.
        viewHolder.controlBg.post(new Runnable() {
            @Override
            public void run() {
                int[] out = new int[2];
                viewHolder.controlBg.getLocationOnScreen(out);
                int x = out[0];
                int y = out[1];
                if (x > 0 && y > 0 && anchorRect == null && x < inflatedView.getWidth()) {
                    anchorRect = new RectF(x, y, x + viewHolder.controlBg.getWidth(), y + viewHolder.controlBg.getHeight());
                }
            }
        });

        viewHolder.bgLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlarmClick();
            }
        });
        // The play/pause area is shown only until RelaxManager reports that music has started.
        if (!RelaxManager.getInstance().isMusicStarted()) {
            viewHolder.playPauseLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.playPauseLayout.setVisibility(View.GONE);
        }
        viewHolder.playPauseLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAlarmClick();
            }
        });
        // Checks the headset connection 100 ms after binding.
        viewHolder.noDeviceTipLayout.postDelayed(() -> refreshPlayButton(viewHolder), 100);



    }

    /**
     * Without a connected headset, shows the no-device tip, hides the controls while keeping their
     * space, and resets the shared countdown timer as part of binding the row.
     */
    public static void refreshPlayButton(ViewHolder viewHolder) {
        if (!ConnectionUtils.isHeadsetConnected()) {
            viewHolder.noDeviceTipLayout.setVisibility(View.VISIBLE);
            viewHolder.controlBg.setVisibility(View.INVISIBLE);
            RelaxManager.getInstance().getCountdownTimer().reset();
        } else {
            viewHolder.noDeviceTipLayout.setVisibility(View.GONE);
            viewHolder.controlBg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Player callbacks that flag the adapter's playing state, hide the row title on refresh and
     * show it again on reset. The weak references let the holder and adapter be collected while
     * this listener stays registered.
     */
    public static class PlaybackStateListener extends EmptyPlayerCallback {
        public WeakReference<RelaxListAdapter.ViewHolder> holderRef;
        public WeakReference<RelaxListAdapter> adapterRef;

        public PlaybackStateListener(RelaxListAdapter.ViewHolder holder, RelaxListAdapter adapter) {
            holderRef = new WeakReference<RelaxListAdapter.ViewHolder>(holder);
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onRefresh() {
            super.onRefresh();
            final RelaxListAdapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.playing = true;
            }
            final ViewHolder holder = holderRef.get();
            if (holder == null || holder.nameView == null || adapter.activity == null) {
                return;
            }
            // The visibility change is posted so it runs on the thread that owns the view.
            holder.nameView.post(() -> hideControl(holder));
        }

        @Override
        public void onReset() {
            super.onReset();
            final RelaxListAdapter adapter = adapterRef.get();
            if (adapter != null) {
                adapter.playing = false;
            }
            final ViewHolder holder = holderRef.get();
            if (holder == null || holder.nameView == null || adapter.activity == null) {
                return;
            }
            holder.nameView.post(() -> showControl(holder));
        }

        public static void hideControl(RelaxListAdapter.ViewHolder holder) {
            holder.nameView.setVisibility(View.INVISIBLE);
        }

        public static void showControl(RelaxListAdapter.ViewHolder holder) {
            holder.nameView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Mirrors the shared countdown timer into one row. Ticks update the time text, start and reset
     * switch between the on and off areas, and pause leaves the row unchanged.
     */
    public static class AlarmCountdownListener implements CountdownTimer.CountdownListener {
        public WeakReference<RelaxListAdapter.ViewHolder> holderRef;

        public AlarmCountdownListener(RelaxListAdapter.ViewHolder holder) {
            holderRef = new WeakReference<RelaxListAdapter.ViewHolder>(holder);
        }

        @Override
        public void onTick(long countdownTime, String type) {
            if (holderRef.get() == null) {
                return;
            }
            holderRef.get().alarmOnLayout.post(() -> updateCountdown(countdownTime));
        }

        @Override
        public void onStart(long totalTime, String type) {
            if (holderRef.get() == null) {
                return;
            }
            holderRef.get().alarmOnLayout.post(() -> showAlarmOn());
        }

        @Override
        public void onPause(long countdownTime, String type) {

        }

        @Override
        public void onReset(String type) {
            if (holderRef.get() == null) {
                return;
            }
            holderRef.get().alarmOffLayout.post(() -> showAlarmOff());
        }

        /**
         * Forces the on area visible on each tick, so a row bound while idle switches over once
         * ticking begins. Uses the binding's minutes-and-seconds format: 125 gives 02:05.
         */
        private void updateCountdown(long millis) {
            RelaxListAdapter.ViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            holder.alarmOnLayout.setVisibility(View.VISIBLE);
            holder.alarmOffLayout.setVisibility(View.GONE);
            long time = millis;
            String tip = (time / 60 >= 10 ? (time / 60 + "") : ("0" + time / 60)) + ":" + (time % 60 >= 10 ? (time % 60 + "") : ("0" + time % 60));
            AppLogger.logDebug("RelaxListAdapter", "onTick:" + tip);
            if (holder.alarmText != null) {
                holder.alarmText.setText(tip);
            }
        }

        private void showAlarmOff() {
            RelaxListAdapter.ViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            holder.alarmOnLayout.setVisibility(View.GONE);
            holder.alarmOffLayout.setVisibility(View.VISIBLE);
        }

        private void showAlarmOn() {
            RelaxListAdapter.ViewHolder holder = holderRef.get();
            if (holder == null) {
                return;
            }
            holder.alarmOnLayout.setVisibility(View.VISIBLE);
            holder.alarmOffLayout.setVisibility(View.GONE);
        }


    }

    /**
     * An inner class, so each holder refers to its adapter. Views are looked up once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public FrameLayout rootLayout;
        public ImageView favIcon;
        public LinearLayout favLayout;

        public LinearLayout alarmOnLayout;
        public LinearLayout alarmOffLayout;
        public TextView alarmText;

        public LinearLayout noDeviceTipLayout;
        public ImageView bgImage;
        public View bgView;

        public RelativeLayout bgLayout;
        public RelativeLayout playPauseLayout;

        public View controlBg;
        /**
         * Set on first bind, so timer and player listeners are registered once per holder.
         */
        public boolean listenersAdded;

        public ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.songname_tv);
            rootLayout = view.findViewById(R.id.rootview);
            favIcon = view.findViewById(R.id.faved);
            favLayout = view.findViewById(R.id.faved_lay);

            alarmOnLayout = view.findViewById(R.id.alarmon_lay);
            alarmOffLayout = view.findViewById(R.id.alarmoff_lay);

            alarmText = view.findViewById(R.id.tv_alarm);
            noDeviceTipLayout = view.findViewById(R.id.layoutTopNoDeviceTip);
            bgImage = view.findViewById(R.id.image_bg);
            bgView = view.findViewById(R.id.view_bg);
            playPauseLayout = view.findViewById(R.id.play_pause_layout);
            controlBg = view.findViewById(R.id.control_bg);
            bgLayout = view.findViewById(R.id.bg_layout);
        }
    }


    public void removeEntity(RelaxEntity entity) {
        // Swaps in the stored instance, because indexOf and remove compare with equals rather than
        // by id.
        if (findEntity(entity) != null) {
            entity = findEntity(entity);
        }
        int index = entities.indexOf(entity);
        if (index < 0) return;
        entities.remove(entity);
        // When the counter is already zero, returns after removal without notifying.
        if (itemCount == 0) return;
        itemCount--;
        // If an earlier item was removed and more than one remains, only that slot is notified.
        // Otherwise a full refresh is triggered.
        if (entities.size() > 1 && index < entities.size()) {
            // Example: removing index 0 from A, B, C leaves two entries, and 0 < 2, so only slot 0
            // is notified. Removing C at index 2 fails 2 < 2 and refreshes everything. So does any
            // removal that leaves one entry, where the count drops from Integer.MAX_VALUE to 1.
            this.notifyItemRemoved(index);
        } else {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Stores the flag and rebinds every row.
     */
    public void setPause(boolean paused) {
        this.paused = paused;
        this.notifyDataSetChanged();
        AppLogger.logDebug("RelaxListAdapter", "setPause ");
    }


    /**
     * Null until a bind has measured a suitable control area.
     */
    public RectF getAnchorRect() {
        return anchorRect;
    }


    /**
     * onAlarmToggle comes from both alarm areas, and onAlarmClick from the background and
     * play/pause areas. onItemClick comes from the favourite area, with the entity and its list
     * index.
     */
    public interface ItemActionListener {
        void onAlarmToggle();

        void onAlarmClick();

        void onItemClick(RelaxEntity entity, int index);
    }
}
