/*
 * Checks the incoming-call path on a booted Phone. Ringing broadcasts open IncomingCallActivity
 * only while the checkbox preference is on; the screen shows the contact's name, number and video,
 * the ring stream is muted, and the volume comes back once the call goes idle. Other tests drive
 * the accept and reject drags, the declared notification listener, MainService's overlay window,
 * and PhonecallReceiver's mapping of state broadcasts to call events. setUp resets the receiver
 * with an idle broadcast, sets the ring volume to 5, saves a default video and stores two
 * contacts, only one of them with its own video; tearDown shuts the phone down after each test.
 */
package com.app;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.service.notification.NotificationListenerService;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.utils.BaseApp;
import com.app.videoringtone.R;
import com.app.videoringtone.services.CallReceiver;
import com.app.videoringtone.services.MainService;
import com.app.videoringtone.services.PhonecallReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Arrays;
import java.util.Date;

import static android.telephony.TelephonyManager.EXTRA_STATE_IDLE;
import static android.telephony.TelephonyManager.EXTRA_STATE_OFFHOOK;
import static android.telephony.TelephonyManager.EXTRA_STATE_RINGING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    private Phone phone;
    private AudioManager audio;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        new CallReceiver().onReceive(phone.app, state(EXTRA_STATE_IDLE, null)); // PhonecallReceiver's state outlives a test
        audio = (AudioManager) phone.app.getSystemService(Context.AUDIO_SERVICE);
        // 5 is the volume the tests expect back after a call; ring() checks it drops to 0 while
        // ringing.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // A contact with an empty ringtone plays this URI, as Alice's call below shows.
        BaseApp.getInstance().getPreferences().saveUserData("file:///default.mp4");
        phone.store("Alice Smith", "5550101", "", false);
        phone.store("Bob Jones", "5550102", "/data/bob.mp4", false);
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    private static Intent state(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }

    private void switchTo(boolean on) {
        // commit writes synchronously, so the next broadcast already sees the new value.
        phone.app.getSharedPreferences("checkbox", Context.MODE_PRIVATE).edit().putBoolean("isEnabled", on).commit();
    }

    /**
     * Sends a ringing broadcast and checks the screen it opens: the number in the intent, the
     * shown name, the VideoView's URI, and a muted ring stream; it returns the activity so the
     * caller can end the call.
     */
    private IncomingCallActivity ring(String number, String name, String video) {
        phone.phoneState(EXTRA_STATE_RINGING, number);
        IncomingCallActivity call = (IncomingCallActivity) phone.top();
        assertEquals(number, call.getIntent().getStringExtra("number"));
        assertEquals(name, ((TextView) call.findViewById(R.id.tvUserName)).getText().toString());
        assertEquals(video, shadowOf((VideoView) call.findViewById(R.id.videoView)).getVideoURIString());
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_RING));
        return call;
    }

    /** A call from a stored number shows its video screen, only with the switch on; hanging up closes it. */
    @Test
    public void incomingCallPlaysTheContactsVideo() {
        switchTo(true);
        IncomingCallActivity call = ring("5550102", "Bob Jones", "/data/bob.mp4");
        assertEquals("5550102", ((TextView) call.findViewById(R.id.tvUserNumber)).getText().toString());
        phone.phoneState(EXTRA_STATE_IDLE, null);
        assertTrue(call.isFinishing());
        assertNull(phone.top());
        // Going idle must restore the volume saved before ringing, the 5 from setUp.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));

        ring("5550101", "Alice Smith", "file:///default.mp4"); // no ringtone of her own: the default
        phone.phoneState(EXTRA_STATE_IDLE, null);
        assertNull(phone.top());

        // With the switch off a call opens nothing and leaves the ring volume alone.
        switchTo(false);
        // The same number that opened a screen above now opens none.
        phone.phoneState(EXTRA_STATE_RINGING, "5550102");
        assertNull(phone.top());
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    /** Accept dropped on the target answers and closes the call screen; a drop elsewhere shows it again. */
    @Test
    public void acceptDroppedOnTheTargetAnswers() {
        switchTo(true);
        shadowOf(phone.app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        IncomingCallActivity call = ring("5550102", "Bob Jones", "/data/bob.mp4");
        // A drop on the reject button, not on the drop target, must leave the call screen open
        // with accept shown again.
        phone.drag("btn_accept", "btn_reject");
        assertEquals(View.VISIBLE, phone.find("btn_accept", 0).getVisibility());
        assertFalse(call.isFinishing());
        phone.drag("btn_accept", "imgDrop");
        assertTrue(call.isFinishing());
        assertNull(phone.top());
    }

    /** Reject dropped on the target ends the call and closes the call screen. */
    @Test
    public void rejectDroppedOnTheTargetEndsTheCall() {
        switchTo(true);
        shadowOf(phone.app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS);
        IncomingCallActivity call = ring("5550102", "Bob Jones", "/data/bob.mp4");
        phone.drag("btn_reject", "imgDrop");
        assertTrue(call.isFinishing());
    }

    /** The notification listener that answering on API 23 to 25 needs: the system finds it and can create it. */
    @Test
    public void notificationListenerIsDeclaredAndCanBeCreated() throws Exception {
        // Looks the listener up by its service action, as the system does; exactly one must be
        // declared, and it must require the bind permission.
        List<ResolveInfo> found = phone.app.getPackageManager().queryIntentServices(new Intent(NotificationListenerService.SERVICE_INTERFACE), 0);
        assertEquals(1, found.size());
        assertEquals(Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, found.get(0).serviceInfo.permission);
        // Creating it checks that the class named in the manifest loads and that its onCreate runs
        // without throwing.
        Robolectric.buildService(Class.forName(found.get(0).serviceInfo.name).asSubclass(Service.class)).create();
    }

    /** MainService puts one call window over other apps, which keeps BACK; a call button stops it, taking the window away. */
    @Test
    public void mainServiceOverlayIsRemovedByAButton() {
        phone.app.startService(new Intent(phone.app, MainService.class));
        // settle lets the start request run, so the created service is in phone.services.
        phone.settle();
        Service service = phone.services.get(0);
        service.onStartCommand(new Intent(phone.app, MainService.class), 0, 2); // started again while it shows
        assertNotNull(service.onBind(new Intent())); // what the job scheduler binds to
        ShadowWindowManagerImpl windows = Shadow.extract(phone.app.getSystemService(Context.WINDOW_SERVICE));
        // One window after two starts: the repeat start must not add another.
        assertEquals(1, windows.getViews().size());
        View overlay = windows.getViews().get(0);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
        // true means the overlay consumed BACK rather than passing it on.
        assertTrue(overlay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        overlay.findViewById(R.id.btn_reject).performClick();
        assertTrue(shadowOf(service).isStoppedBySelf());
        service.onDestroy(); // the system's, after stopSelf
        // The window list is empty only once onDestroy has run.
        assertTrue(windows.getViews().isEmpty());
    }

    /** PhonecallReceiver's rules: which state changes make which call events. */
    @Test
    public void stateChangesMakeCallEvents() {
        final List<String> events = new ArrayList<>();
        // Each overridden hook records a short string, so the whole order of events can be
        // compared as one list.
        PhonecallReceiver receiver = new PhonecallReceiver() {
            protected void onIncomingCallStarted(Context c, String n, Date s, Intent i) { events.add("in " + n); }
            protected void onOutgoingCallStarted(Context c, String n, Date s, Intent i) { events.add("out " + n); }
            protected void onIncomingCallEnded(Context c, String n, Date s, Date e, Intent i) { events.add("in end " + n); }
            protected void onOutgoingCallEnded(Context c, String n, Date s, Date e, Intent i) { events.add("out end " + n); }
            protected void onMissedCall(Context c, String n, Date s, Intent i) { events.add("missed " + n); }
        };
        // Nine broadcasts: ringing twice for 101 and then idle is one missed call, the second
        // ringing adding nothing; ringing, offhook, idle for 102 is an answered incoming call; a
        // null state stands for an outgoing-call broadcast for 109, which its offhook and idle
        // then end.
        String[][] broadcasts = {{EXTRA_STATE_RINGING, "5550101"}, {EXTRA_STATE_RINGING, "5550101"}, {EXTRA_STATE_IDLE, null},
                {EXTRA_STATE_RINGING, "5550102"}, {EXTRA_STATE_OFFHOOK, null}, {EXTRA_STATE_IDLE, null},
                {null, "5550109"}, {EXTRA_STATE_OFFHOOK, null}, {EXTRA_STATE_IDLE, null}};
        for (String[] b : broadcasts)
            receiver.onReceive(phone.app, b[0] != null ? state(b[0], b[1])
                    : new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, b[1]));
        // Offhook adds no event of its own; only starts, ends and the missed call are recorded.
        assertEquals(Arrays.asList("in 5550101", "missed 5550101", "in 5550102", "in end 5550102", "out 5550109", "out end 5550109"),
                events);
    }
}
