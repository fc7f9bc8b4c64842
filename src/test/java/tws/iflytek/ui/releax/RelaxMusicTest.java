package tws.iflytek.ui.releax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static tws.iflytek.ui.earphone.ConnectedEarphoneApp.await;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.home.DiscoverFragment;
import app.home2.ClickFilter;
import standin.ApiServer;
import tws.iflytek.headset.dev.AppThreadErrors;
import tws.iflytek.headset.dev.ShowApp;
import headset.control.TwsSdkControl;
import tws.iflytek.headset.R;
import tws.iflytek.headset.player.simpleplayer.SimplePlayerService;
import tws.iflytek.ui.TwsHomeActivity;
import tws.iflytek.ui.earphone.ConnectedEarphoneApp;

/** Relax music as a user with earphones plays it: the discover tab's music button, the list, the player. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = ConnectedEarphoneApp.class)
public class RelaxMusicTest {

    private static final String RAIN = "http://127.0.0.1:1/rain.mp3";

    @Rule public AppThreadErrors appThreads = new AppThreadErrors();

    @Before
    public void setUp() throws Exception {
        ApiServer.start(0).keepSession("token-of-an-earlier-run", "13800000000");
        ApiServer.start(0).addMusic("relax", "m1", "Rain", RAIN);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RAIN), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        // The phone is online: on Wi-Fi, which reaches the internet.
        ShowApp.goOnline();
    }

    @After
    public void tearDown() {
        ApiServer.stop();
        ConnectedEarphoneApp.end();
    }

    @Test
    public void theDiscoverTabsMusicButtonOpensTheListWhoseChosenItemPlaysPausesOnTheMediaKeyAndStopsAtTheTimer() throws Exception {
        TwsHomeActivity home = (TwsHomeActivity) ConnectedEarphoneApp.home();
        ConnectedEarphoneApp.connect();
        home.tabLayout.selectTab(home.tabLayout.getTabAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DiscoverFragment discover = (DiscoverFragment) home.pagerAdapter.getFragment(2);
        tap(discover.rightImage);
        MusicActivity music = (MusicActivity) ConnectedEarphoneApp.next();
        // the user taps the first item's play button as the list shows it, before the screen plays that
        // item on its own half a second after it opens (tapped while that play is still on its way to
        // the player, the item is played again half a second later, undoing a media key pressed between)
        await(() -> music.fragments != null && playButton(music.fragments.get(0)) != null);
        MusicItemFragment relax = music.fragments.get(0);
        playButton(relax).performClick();
        // the app's player reaches its service once the bind is answered
        await(() -> player() != null && player().isPlaying());
        SimplePlayerService service = player();
        assertEquals(DataSource.toDataSource(RAIN), shadowOf(service.player.mediaPlayer).getDataSource());
        // the track is heard once its player is prepared
        await(() -> service.player.mediaPlayer.isPlaying());
        assertEquals("Rain", RelaxManager.getInstance().getPlayingEntity().getName());

        // a drag across the seek strip (the list under it reads the gesture), half its width to the right,
        // moves the music on by half its length
        View strip = relax.getView().findViewById(R.id.seek_touch_view);
        int[] at = new int[2];
        strip.getLocationOnScreen(at);
        float y = at[1] + strip.getHeight() / 2f;
        float from = at[0] + strip.getWidth() / 4f;
        float to = from + strip.getWidth() / 2f;
        View list = relax.getView().findViewById(R.id.relax_list);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, to, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, to, y, 0));
        await(() -> shadowOf(service.player.mediaPlayer).getCurrentPositionRaw() >= 300_000);

        // the notification's favourite action keeps the playing track among the favourites, its unfavourite action takes it out
        RelaxEntity rain = RelaxManager.getInstance().getPlayingEntity();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("tws.iflytek.headset.notification.fav"));
        await(() -> RelaxManager.getInstance().getMusicType(5).getMMusicList().contains(rain));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("tws.iflytek.headset.notification.unfav"));
        await(() -> !RelaxManager.getInstance().getMusicType(5).getMMusicList().contains(rain));

        // the earphones' play/pause key pauses the music (the receiver answers it once the app sees them linked and the music on)
        await(() -> TwsSdkControl.getInstance().isConnected2() && RelaxManager.getInstance().isPlaying());
        Intent key = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE));
        RuntimeEnvironment.getApplication().sendBroadcast(key);
        await(() -> service.isPaused());
        RuntimeEnvironment.getApplication().sendBroadcast(key);
        await(() -> service.isPlaying());

        // the sleep timer, set to its last second, stops the music (it ticks on its own timer thread at once)
        RelaxManager.getInstance().getCountdownTimer().startWith(1);
        await(() -> !service.isActive() && !RelaxManager.getInstance().isPlaying());
    }

    private static SimplePlayerService player() {
        return ReflectionHelpers.getField(audio.headset.MixedPlayer.getInstance(), "service");
    }

    private static View playButton(MusicItemFragment list) {
        return list.getView() == null ? null : list.getView().findViewById(R.id.relax_list).findViewById(R.id.play_pause_layout);
    }

    /** A tap a second after the last (the app's click filter reads the wall clock). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        ClickFilter.reset();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
