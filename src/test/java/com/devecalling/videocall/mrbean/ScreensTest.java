/*
 * Tests the app's screens: the main menu with its permission checks and share button, the scripted
 * chat, the incoming and accepted voice call, the incoming and accepted video call, and the
 * more-apps page. Tests open screens with open, click views by id and read the next started intent
 * through nextScreen. Ad behavior is read from static Appodeal fields, which setUp resets before
 * each test. A media provider gives every source a RING_MS duration, so advancing the main looper
 * by RING_MS is expected to bring a ring or call to its end.
 */
package com.devecalling.videocall.mrbean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.appodeal.ads.Appodeal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The duration in ms given to every media source. Tests also advance the looper by this much
     * to let a ring or call run out.
     */
    private static final long RING_MS = 2000;
    private Application app;

    @Before
    public void setUp() {
        // The host's media decoder: every raw file plays for RING_MS.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo((int) RING_MS, 0));
        app = RuntimeEnvironment.getApplication();
        // Both fields are static, so without this reset, values left by one test would carry into
        // the next.
        Appodeal.loadedTypes = 0;
        Appodeal.shows.clear();
    }

    /**
     * setup() drives the activity through creation and resume, so its views and media players
     * exist before the test touches them.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Returns null when nothing was started, and Intent.class as a marker for an intent with no
     * component, such as a share or browser view. Otherwise it returns the class of the target
     * activity. Each call takes one intent off the shadow's queue, so a second call moves on to
     * the next one.
     */
    private static Class<?> nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : (next.getComponent() == null ? Intent.class : classOf(next));
    }

    /**
     * A component naming a class missing from the test classpath fails the test instead of
     * returning null.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Registers an activity whose filter matches the action, the default category and the given
     * MIME type or scheme, so that an implicit intent sent by the share or privacy button
     * resolves. Before this call no handler resolves, and the screen only shows its toast.
     */
    private void installHandler(String action, String type, String scheme) {
        ComponentName handler = new ComponentName("org.example.viewer", "org.example.viewer.Handler");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(handler);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            if (type != null) {
                filter.addDataType(type);
            }
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(handler, filter);
    }

    @Test
    public void mainMenuOpensEachScreenAndShowsALoadedInterstitial() {
        // With both permissions granted, each call button opens its screen instead of asking for
        // permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = open(MainActivity.class);
        assertTrue(Appodeal.initialized);
        int[] buttons = {R.id.btn_chat, R.id.btn_voice_call, R.id.btn_video_call, R.id.btn_more_apps};
        List<Class<?>> screens = Arrays.asList(Chat_Room.class, Waiting_Call.class, Waiting_video.class, MoreApps.class);
        for (int i = 0; i < buttons.length; i++) {
            // This is set before every click, not once, so each button sees the same loaded state
            // whatever the previous show did to it.
            Appodeal.loadedTypes = 3;
            click(main, buttons[i]);
            assertEquals(screens.get(i), nextScreen(main));
        }
        // More apps shows no ad; the three others each showed the loaded interstitial.
        assertEquals(Arrays.asList("3@MainActivity", "3@MainActivity", "3@MainActivity"), Appodeal.shows);
    }

    @Test
    public void withPermissionsDeniedNoScreenOpensAndThePermissionsAreRequested() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MainActivity main = open(MainActivity.class);
        // Only the three call buttons are checked. Each click may start nothing but the system
        // permission request, and must ask for exactly CALL_PERMISSIONS in that order.
        for (int button : new int[]{R.id.btn_chat, R.id.btn_voice_call, R.id.btn_video_call}) {
            click(main, button);
            // Only the system's permission request starts.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started.getAction());
            }
            String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
            assertEquals(Arrays.asList(MainActivity.CALL_PERMISSIONS), Arrays.asList(asked));
        }
        // One permission is not enough.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Because checkPermissionsForVideo is static and takes the activity, the checks can be
        // made without any click.
        assertFalse(MainActivity.checkPermissionsForVideo(main));
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(MainActivity.checkPermissionsForVideo(main));
    }

    @Test
    public void shareSendsTheAppNameAndStoreLinkOrToastsWhenNoAppTakesIt() {
        MainActivity main = open(MainActivity.class);
        // No handler is installed yet, so nothing starts and the toast text is the only outcome.
        click(main, R.id.btn_share);
        assertNull(nextScreen(main));
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());

        // From here on, the send intent resolves, and the same share text is expected from both
        // the main screen and the accepted-call screen.
        installHandler(Intent.ACTION_SEND, "text/plain", null);
        Accept_Call call = open(Accept_Call.class);
        for (Activity screen : new Activity[]{main, call}) {
            click(screen, R.id.btn_share);
            Intent sent = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            assertEquals("Mr Bean Video Call ** Install from this link : "
                            + "https://play.google.com/store/apps/details?id=com.devecalling.videocall.mrbean",
                    sent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    @Test
    public void chatShowsFifteenMessagesInOrderThenStops() {
        Chat_Room chat = open(Chat_Room.class);
        View[] messages = {chat.messageView1, chat.messageView2, chat.messageView3, chat.messageView4,
                chat.messageView5, chat.messageView6, chat.messageView7, chat.messageView8, chat.messageView9,
                chat.messageView10, chat.messageView11, chat.messageView12, chat.messageView13,
                chat.messageView14, chat.messageView15};
        // Each message must still be hidden, then appear within MESSAGE_DELAY_MS in 100 ms looper
        // steps while the next one stays hidden. So the fifteen are revealed one at a time and in
        // order.
        for (int shown = 0; shown < messages.length; shown++) {
            assertEquals(View.GONE, messages[shown].getVisibility());
            // The loop stops as soon as the message is visible, so MESSAGE_DELAY_MS only bounds
            // the wait. A message that takes longer fails the next assertion.
            for (long waited = 0; waited < Chat_Room.MESSAGE_DELAY_MS && messages[shown].getVisibility() != View.VISIBLE; waited += 100) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertEquals(View.VISIBLE, messages[shown].getVisibility());
            if (shown + 1 < messages.length) {
                assertEquals(View.GONE, messages[shown + 1].getVisibility());
            }
            // The first three fade in; the rest just appear.
            assertEquals(shown < 3 ? Arrays.asList(chat.showAnimation) : Arrays.asList(), shadowOf(messages[shown]).getAnimations());
        }
        // After the fifteenth message nothing more may be scheduled: the looper is idle and its
        // next task time is zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void chatButtonsCallOpenPolicyAndTheActionDialog() {
        Chat_Room chat = open(Chat_Room.class);
        Appodeal.loadedTypes = 3;
        click(chat, R.id.btn_call);
        assertEquals(Waiting_Call.class, nextScreen(chat));
        assertEquals(Arrays.asList("3@Chat_Room"), Appodeal.shows);

        // With no handler for https views, the privacy button only shows the toast. After
        // installHandler it opens the privacy_policy string as the intent's data.
        click(chat, R.id.btn_privacy);
        assertNull(nextScreen(chat));
        assertEquals("There is no app available for this task", ShadowToast.getTextOfLatestToast());
        installHandler(Intent.ACTION_VIEW, null, "https");
        click(chat, R.id.btn_privacy);
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(chat.getString(R.string.privacy_policy), view.getDataString());

        // The send button and the message field each open an alert dialog. Its negative button has
        // to cancel the dialog, not only dismiss it, because the cancel listener set here must
        // fire.
        for (int action : new int[]{R.id.btn_send, R.id.message_input}) {
            click(chat, action);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            boolean[] cancelled = {false};
            dialog.setOnCancelListener(d -> cancelled[0] = true);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(cancelled[0]);
            assertFalse(dialog.isShowing());
        }
        chat.finish();
    }

    @Test
    public void incomingVoiceCallRingsAndIsAcceptedDeclinedOrLeftUnanswered() {
        Waiting_Call accepted = open(Waiting_Call.class);
        // The ringtone player is already STARTED once the screen is created. Three fresh screens
        // cover the three endings.
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(accepted.mediaPlayer).getState());
        click(accepted, R.id.btn_accept);
        assertEquals(Accept_Call.class, nextScreen(accepted));
        assertTrue(accepted.isFinishing());

        Waiting_Call declined = open(Waiting_Call.class);
        // The player is held before the click because the screen's field is null afterwards.
        MediaPlayer ring = declined.mediaPlayer;
        Appodeal.loadedTypes = 3;
        click(declined, R.id.btn_decline);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertNull(declined.mediaPlayer);
        assertEquals(Arrays.asList("3@Waiting_Call"), Appodeal.shows);
        assertTrue(declined.isFinishing());

        Waiting_Call unanswered = open(Waiting_Call.class);
        ring = unanswered.mediaPlayer;
        // Advancing by RING_MS lets the ring reach its end, which must release the player and
        // finish the screen without any click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RING_MS));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(unanswered.isFinishing());
    }

    @Test
    public void voiceCallButtonsAndTheEndOfTheCall() {
        Accept_Call call = open(Accept_Call.class);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(call.callPlayer).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(call.ringtonePlayer).getState());
        // Stopping the ringtone leaves the voice track playing.
        click(call, R.id.btn_stop_ringtone);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.ringtonePlayer).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(call.callPlayer).getState());

        // Opening the chat stops the voice track but keeps this screen alive, unlike ending the
        // call, which finishes it.
        click(call, R.id.btn_chat);
        assertEquals(Chat_Room.class, nextScreen(call));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(call.callPlayer).getState());
        assertFalse(call.isFinishing());

        Accept_Call home = open(Accept_Call.class);
        Appodeal.loadedTypes = 3;
        click(home, R.id.btn_end_call);
        assertEquals(MainActivity.class, nextScreen(home));
        assertTrue(home.isFinishing());
        assertEquals(Arrays.asList("3@Accept_Call"), Appodeal.shows);
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(home.callPlayer).getState());

        Accept_Call ended = open(Accept_Call.class);
        // Held before idling: after RING_MS this voice player must be released, the ringtone field
        // must be null and the screen must be finishing.
        MediaPlayer voice = ended.callPlayer;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(RING_MS));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(voice).getState());
        assertNull(ended.ringtonePlayer);
        assertTrue(ended.isFinishing());
    }

    @Test
    public void videoCallIsAcceptedOrDeclinedAndItsClipLoops() {
        Waiting_video declined = open(Waiting_video.class);
        MediaPlayer ring = declined.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ring).getState());
        click(declined, R.id.btn_decline);
        // The decline adds nothing to shows, since the accept below is expected to leave exactly
        // one entry.
        assertEquals(MainActivity.class, nextScreen(declined));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ring).getState());
        assertTrue(declined.isFinishing());

        Waiting_video accepted = open(Waiting_video.class);
        Appodeal.loadedTypes = 3;
        click(accepted, R.id.btn_accept);
        assertEquals(Accept_Video.class, nextScreen(accepted));
        assertEquals(Arrays.asList("3@Waiting_video"), Appodeal.shows);
        assertTrue(accepted.isFinishing());

        Accept_Video video = open(Accept_Video.class);
        VideoView clip = video.findViewById(R.id.video_view);
        // The clip is the raw video_call resource, addressed through the app's package name.
        assertEquals("android.resource://com.devecalling.videocall.mrbean/" + R.raw.video_call,
                shadowOf(clip).getVideoURIString());
        // The prepared listener is called by hand with a new player and must turn looping on.
        MediaPlayer player = new MediaPlayer();
        shadowOf(clip).getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());
        Appodeal.loadedTypes = 3;
        click(video, R.id.btn_chat);
        assertEquals(Chat_Room.class, nextScreen(video));
        // shows keeps its earlier entry, because only setUp clears it, and only between tests.
        assertEquals(Arrays.asList("3@Waiting_video", "3@Accept_Video"), Appodeal.shows);
        assertTrue(video.isFinishing());
    }

    @Test
    public void moreAppsGoesBackToTheMainScreen() {
        MoreApps more = open(MoreApps.class);
        click(more, R.id.btn_main);
        assertEquals(MainActivity.class, nextScreen(more));
    }
}
