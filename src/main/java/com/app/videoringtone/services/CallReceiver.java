/*
 * Reacts to the call events that PhonecallReceiver decodes, to show a video screen during incoming
 * calls. An incoming call triggers it only when the raw state extra is ringing or off-hook and the
 * isEnabled flag in the checkbox preferences is true. It then saves the ring volume and sets it to
 * zero, and one second later starts IncomingCallActivity with the broadcast's extras plus the
 * number. Below Android O, this package must also appear among the enabled notification listeners.
 * An incoming end, an outgoing end or a missed call each sends CALL_END to the activity's static
 * handler under the same flag, which every handler that uses it rereads first.
 */
package com.app.videoringtone.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.app.IncomingCallActivity;
import com.app.utils.Common;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CallReceiver extends PhonecallReceiver {
    private final static String TAG = "CallReceiver";
    /**
     * Held per receiver instance, so it carries only the value read by the handler that is
     * running.
     */
    boolean enabledVideo;

    @Override
    protected void onIncomingCallStarted(final Context ctx, final String number, Date start, Intent intent) {
        Log.d(TAG, "onIncomingCallStarted: ");

        Log.d(TAG, "flag1");
        // Checks the broadcast's own state extra rather than the state the base class decoded.
        String state = intent.getStringExtra("state");
        Log.d(TAG, state);
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING) || state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
            Log.d("Ringing", "Phone is ringing");
            // A missing stored flag counts as false, so nothing happens until isEnabled is saved
            // as true.
            SharedPreferences preferences = ctx.getSharedPreferences("checkbox", Context.MODE_PRIVATE);
            enabledVideo = preferences.getBoolean("isEnabled", false);
            Log.d(TAG, "onIncomingCallStarted: " + enabledVideo);
            // Before Android O, notification listener access is also required
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // The check is a plain substring match of the package name against the setting's
                // text; a null setting skips the whole branch.
                String enabledListeners = Settings.Secure.getString(ctx.getContentResolver(), "enabled_notification_listeners");
                String packageName = ctx.getPackageName();
                if (enabledListeners != null && enabledListeners.contains(packageName) && enabledVideo) {
                    final AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager != null) {
                        // Stores the old ring volume in the shared Common.OLD_STATE before setting
                        // the stream to 0; flags 0 shows no volume UI.
                        Common.OLD_STATE = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                    }

                    Log.d(TAG, "onIncomingCallStarted: " + "number: " + number);
                    final Intent activityIntent = new Intent(ctx, IncomingCallActivity.class);
                    // Carries every extra of the phone broadcast, then adds the number under the
                    // key "number".
                    activityIntent.putExtras(intent);
                    activityIntent.putExtra("number", number);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // NEW_TASK is needed to start an activity from a receiver context; SINGLE_TOP
                    // with CLEAR_TOP reuses an IncomingCallActivity already on top instead of
                    // stacking a second one.
                    activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The start is delayed by 1000 ms. Each ringing call creates its own Timer and
                    // thread, cancelled once its one task has run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, not on the main thread.
                            ctx.startActivity(activityIntent);
                            timer.cancel();
                        }
                    }, 1000);

                }
            } else if (enabledVideo) {


                // From Android O on, only the flag is checked; the steps are the same as in the
                // branch above.
                final AudioManager audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager != null) {
                    Common.OLD_STATE = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
                }

                Log.d(TAG, "onIncomingCallStarted: " + "number: " + number);
                final Intent activityIntent = new Intent(ctx, IncomingCallActivity.class);
                activityIntent.putExtras(intent);
                activityIntent.putExtra("number", number);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ctx.startActivity(activityIntent);
                        timer.cancel();
                    }
                }, 1000);


            }
        }

    }

    @Override
    protected void onOutgoingCallStarted(Context ctx, String number, Date start, Intent intent) {
        // An outgoing call start only logs; it changes no volume and shows no screen.
        Log.d(TAG, "onOutgoingCallStarted: ");

    }

    @Override
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end, Intent intent) {

        Log.d(TAG, "onIncomingCallEnded: ");
        SharedPreferences preferences = ctx.getSharedPreferences("checkbox", Context.MODE_PRIVATE);
        enabledVideo = preferences.getBoolean("isEnabled", false);
        // CALL_END is sent only while the activity's static handler is set and the flag is on.
        // The other end events below do the same.
        if (IncomingCallActivity.handler != null && enabledVideo) {
            IncomingCallActivity.handler.sendEmptyMessage(IncomingCallActivity.CALL_END);
        }

    }

    @Override
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end, Intent intent) {
        Log.d(TAG, "onOutgoingCallEnded: ");

        SharedPreferences preferences = ctx.getSharedPreferences("checkbox", Context.MODE_PRIVATE);
        enabledVideo = preferences.getBoolean("isEnabled", false);
        if (IncomingCallActivity.handler != null && enabledVideo) {
            IncomingCallActivity.handler.sendEmptyMessage(IncomingCallActivity.CALL_END);
        }
    }

    @Override
    protected void onMissedCall(Context ctx, String number, Date start, Intent intent) {
        // The base class calls this when ringing goes straight to idle.
        Log.d(TAG, "onMissedCall: ");
        SharedPreferences preferences = ctx.getSharedPreferences("checkbox", Context.MODE_PRIVATE);
        enabledVideo = preferences.getBoolean("isEnabled", false);
        if (IncomingCallActivity.handler != null && enabledVideo) {
            IncomingCallActivity.handler.sendEmptyMessage(IncomingCallActivity.CALL_END);
        }
    }

    @SuppressLint("OverrideAbstract")
    public class NotificationReceiverService extends NotificationListenerService {
        public NotificationReceiverService() {
            Log.d(TAG, "NotificationReceiverService: ");
        }
    }
}
