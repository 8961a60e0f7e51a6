/*
 * Shows a full-screen incoming-call screen over the lock screen that plays a video as the ringtone
 * and lets the user answer or end the call by dragging a button onto a drop target. onCreate reads
 * the caller number from the intent, looks up a display name in the contacts provider, and picks
 * the video from the stored contacts whose number matches, falling back to the saved default
 * video. Once the video is prepared it is fitted to the screen and started together with a ripple
 * animation. Dropping Accept calls acceptCall2 and dropping Reject calls rejectCall, each choosing
 * a mechanism by API level. Other code can close the screen by sending CALL_END to the static
 * handler, and finish stops the video and sets the ring volume from Common.OLD_STATE.
 */
package com.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.service.notification.NotificationListenerService;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.app.RoomsDB.DatabaseClient;
import com.app.model.ContactDTO;
import com.app.utils.BaseApp;
import com.app.utils.Common;
import com.app.utils.CommonMethod;
import com.app.utils.RippleBackground;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityIncomingCallBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class IncomingCallActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "IncomingCallActivity";
    TelephonyManager telephonyManager;
    AudioManager audioManager;
    /**
     * Stays empty when the intent carries no extras, so the contact lookup and number comparison
     * below still receive a string.
     */
    String number = "";
    Button btnAccept, btnReject;
    /**
     * Static and replaced on every onCreate, so a CALL_END message finishes the most recently
     * created instance; that instance clears it when destroyed.
     */
    public static Handler handler;
    /**
     * This instance's own handler, kept so that onDestroy can tell whether the static field still
     * belongs to it.
     */
    private Handler ownHandler;
    /**
     * The only message code the handler reacts to; any other code is ignored.
     */
    public static final int CALL_END = 100;
    TelecomManager telecomManager;
    ActivityIncomingCallBinding binding;
    int OLD_STATE = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // setFlags with the same value as mask changes only this one flag and leaves the other
            // window flags alone.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Publishes this instance's handler before anything else, so a CALL_END sent during the
        // rest of setup is queued for this screen.
        initHandler();

        // These four flags keep the display on, turn it on, show the window above the keyguard and
        // dismiss a non-secure keyguard, so the call screen appears on a locked device.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_call);
        // The VideoView is a SurfaceView, and both z-order settings take effect only when set
        // before its window is attached, which is why they come right after inflation.
        binding.videoView.setZOrderOnTop(true);
        binding.videoView.setZOrderMediaOverlay(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            number = getIntent().getStringExtra("number");
            String name = getContactName(number, this);
            Log.d(TAG, "onCreate: " + number + " /" + "name: " + name);
            // An empty name means the lookup found no matching contact, so the number becomes the
            // title and the second line is hidden.
            if (name.equals("")) {
                binding.tvUserName.setText(number + "");
                binding.tvUserNumber.setVisibility(View.GONE);
            } else {
                binding.tvUserName.setText(name + "");
                binding.tvUserNumber.setVisibility(View.VISIBLE);
                binding.tvUserNumber.setText(number + "");
            }

        }
        btnAccept = findViewById(R.id.btn_accept);

        btnReject = findViewById(R.id.btn_reject);

        // Each button starts a drag when pressed, and the drop target's listener decides from the
        // dragged view whether to answer or reject.
        btnAccept.setOnTouchListener(new MyTouchListener());
        btnReject.setOnTouchListener(new MyTouchListener());
        binding.layoutCall.imgDrop.setOnDragListener(new MyDragListener());
        btnAccept.setOnClickListener(this);
        btnReject.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop this stays null; acceptCall2 and rejectCall read it only on API 26
            // and 28 or higher.
            telecomManager = (TelecomManager) getSystemService(Context.TELECOM_SERVICE);
        }
        String url = "";
        ArrayList<ContactDTO> contactList = new ArrayList<>();
        contactList.addAll(DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().getAll());
        if (contactList.size() > 0) {
            // The loop does not stop at a match, so when two stored numbers both compare equal to
            // the caller, the later contact's ringtone wins.
            for (int i = 0; i < contactList.size(); i++) {
                if (PhoneNumberUtils.compare(contactList.get(i).getNumber(), number)) {
                    url = contactList.get(i).getRingtone();
                    Log.d(TAG, "onCreate: contactList: compare " + contactList.get(i).isPersonalRing() + " / " + contactList.get(i).getRingtone());
                }
            }
        }
        // Covers both no matching contact and a match whose stored ringtone is empty.
        if (url.equals("")) {
            url = BaseApp.getInstance().getPreferences().getVideoData();
            Log.d(TAG, "onCreate: call pref: " + BaseApp.getInstance().getPreferences().getVideoData());
        }
        Log.d(TAG, "onCreate: url: " + url);
        Uri video = Uri.parse(url);
        binding.videoView.setVideoURI(video);
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared(mp);
            }
        });
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    }

    private void onVideoPrepared(@NonNull MediaPlayer mp) {
        // Adjust the size of the video
        // so it fits on the screen
        float videoWidth = mp.getVideoWidth();
        float videoHeight = mp.getVideoHeight();
        // If the player reports no video size, 0/0 gives NaN, the comparison below is false, and
        // the width ends up as 0.
        float videoProportion = videoWidth / videoHeight;
        int screenWidth = CommonMethod.getScreenWidth(this);
        int screenHeight = CommonMethod.getScreenHeight(this);
        float screenProportion = (float) screenWidth / screenHeight;
        ViewGroup.LayoutParams lp = binding.videoView.getLayoutParams();

        // The side that limits is filled. For example, a 1920x1080 video (1.78) on a 1080x1920
        // screen (0.5625) becomes 1080 wide and 1080/1.78 = 607 high, while a 360x720 video (0.5)
        // on the same screen becomes 0.5*1920 = 960 wide and 1920 high.
        if (videoProportion > screenProportion) {
            lp.width = screenWidth;
            lp.height = (int) (screenWidth / videoProportion);
        } else {
            lp.width = (int) (videoProportion * screenHeight);
            lp.height = screenHeight;
        }
        binding.videoView.setLayoutParams(lp);

        // Playback and the ripple start only here, after preparation, because the video size is
        // unknown before then.
        binding.videoView.start();
        binding.videoView.invalidate();
        RippleBackground rippleBackground = findViewById(R.id.rippleBG1);
        rippleBackground.startRippleAnimation();
    }

    private void initHandler() {
        // The handler binds to the looper of the thread running onCreate, so finish runs on the UI
        // thread.
        handler = ownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case CALL_END:
                        IncomingCallActivity.this.finish();
                        break;
                }
                // Returning false lets Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    /**
     * PhoneLookup matches the number regardless of formatting and returns the first row's display
     * name; the result is "" when nothing matches or the query returns no cursor.
     */
    public String getContactName(String phoneNumber, Context context) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        String[] projection = new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME};

        String contactName = "";
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                contactName = cursor.getString(0);
            }
            cursor.close();
        }

        return contactName;
    }

    /**
     * On a press, starts a drag that carries the button itself as local state and hides the button
     * so that only its shadow moves; every other action returns false.
     */
    private final class MyTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                ClipData data = ClipData.newPlainText("", "");
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                view.startDrag(data, shadowBuilder, view, 0);
                view.setVisibility(View.INVISIBLE);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on either button only stops the video; answering and rejecting happen when a
        // button is dropped on the target.
        stopVideo();
        switch (v.getId()) {
            case R.id.btn_reject:
                break;
            case R.id.btn_accept:
                break;
        }
    }

    /**
     * Picks a mechanism by API level: from API 26 it uses TelecomManager, but only when
     * ANSWER_PHONE_CALLS is granted, and otherwise does nothing and leaves the screen open.
     */
    private void acceptCall2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED) {
                telecomManager.acceptRingingCall();
                finish();
            }
        }
        // On API 23 to 25 it presses the headset hook on the telecom media session.
        // getActiveSessions requires this app's notification listener to be enabled, and any
        // exception, including a refused listener, is swallowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Context context = getApplicationContext();
            MediaSessionManager mediaSessionManager = (MediaSessionManager) context.getSystemService(Context.MEDIA_SESSION_SERVICE);
            if (mediaSessionManager != null) {
                try {
                    List<MediaController> mediaControllerList = mediaSessionManager.getActiveSessions(new ComponentName(getApplicationContext(), NotificationReceiverService.class));
                    for (MediaController mediaController : mediaControllerList) {
                        if ("com.android.server.telecom".equals(mediaController.getPackageName())) {
                            // Simulate a headset hook press on the telecom session to answer the call
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                            mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                            finish();
                            break;
                        }
                    }
                } catch (Exception e) {
                }

            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // Only on HTC devices with no wired headset does it first send an ordered
                // broadcast reporting a headset unplug; a failure to send is ignored.
                if (Build.MANUFACTURER.equalsIgnoreCase("HTC")) {
                    AudioManager audioManager = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));
                    if (audioManager != null && !audioManager.isWiredHeadsetOn()) {
                        Intent headsetUnplugged = new Intent(Intent.ACTION_HEADSET_PLUG);
                        headsetUnplugged.addFlags(Intent.FLAG_RECEIVER_REGISTERED_ONLY);
                        headsetUnplugged.putExtra("state", 0);
                        headsetUnplugged.putExtra("name", "Orasi");
                        try {
                            sendOrderedBroadcast(headsetUnplugged, null);
                        } catch (Exception ignored) {

                        }
                    }
                }
                // The catch below runs only if exec itself throws, not when the started command
                // fails. This path never calls finish.
                Runtime.getRuntime().exec("input keyevent " +
                        Integer.toString(KeyEvent.KEYCODE_HEADSETHOOK));
            } catch (Exception e) {
                // The fallback broadcasts a down and then an up of the headset hook, both limited
                // to receivers that hold CALL_PRIVILEGED.
                Intent buttonDown = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                        Intent.EXTRA_KEY_EVENT,
                        new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
                Intent buttonUp = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(
                        Intent.EXTRA_KEY_EVENT,
                        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                sendOrderedBroadcast(buttonDown, "android.permission.CALL_PRIVILEGED");
                sendOrderedBroadcast(buttonUp, "android.permission.CALL_PRIVILEGED");
            }
        }
    }

    /**
     * The notification listener that the manifest declares and the user enables; getActiveSessions
     * takes it as the component. Static, so that the system can create it.
     */
    @SuppressLint("OverrideAbstract")
    public static class NotificationReceiverService extends NotificationListenerService {
        /**
         * The system creates the service through this public no-argument constructor, which only
         * logs.
         */
        public NotificationReceiverService() {
            Log.d(TAG, "NotificationReceiverService: ");
        }
    }

    private class MyDragListener implements View.OnDragListener {
        /**
         * These drawables load once, when onCreate builds the listener, and are reused for every
         * drag.
         */
        Drawable enterShapeGreen = getResources().getDrawable(R.drawable.shape_border_green);
        Drawable enterShapeRed = getResources().getDrawable(R.drawable.shape_border_red);
        Drawable enterShapeWhite = getResources().getDrawable(R.drawable.shape_border_white);

        @Override
        public boolean onDrag(final View view, DragEvent event) {
            // Only the end of a drag does any work. Returning true for every event keeps this view
            // subscribed, which is what lets it accept ACTION_DROP and later receive
            // ACTION_DRAG_ENDED. getResult is true when the drop landed on this target.
            if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                if (event.getResult()) {
                    final View draggedView = (View) event.getLocalState();

                    // Posting runs the work on the UI thread after the current drag dispatch
                    // completes.
                    draggedView.post(new Runnable() {
                        @Override
                        public void run() {
                            // The button passed as local state in MyTouchListener tells accept
                            // from reject.
                            if (draggedView.getId() == R.id.btn_accept) {
                                view.setBackground(enterShapeGreen);
                                Log.d(TAG, "run: rec");
                                acceptCall2();
                            } else {
                                Log.d(TAG, "run: end");
                                view.setBackground(enterShapeRed);
                                draggedView.setBackground(enterShapeRed);
                                rejectCall();
                            }
                            // A refused reject leaves the call ringing, so its button shows again.
                            draggedView.setVisibility(isFinishing() || draggedView.getId() == R.id.btn_accept ? View.INVISIBLE : View.VISIBLE);

                        }
                    });

                } else {
                    // The drop missed the target, so the button is shown again and the target goes
                    // back to white.
                    final View draggedView = (View) event.getLocalState();
                    draggedView.post(new Runnable() {
                        @Override
                        public void run() {
                            draggedView.setVisibility(View.VISIBLE);
                        }
                    });
                    view.setBackground(enterShapeWhite);
                }
            }
            return true;
        }
    }

    @Override
    public void finish() {
        // Stops the video before closing on every route, whether a button press, a CALL_END
        // message or a successful accept or reject.
        stopVideo();
        // Sets the ring stream to Common.OLD_STATE with no flags, so no volume UI appears.
        audioManager.setStreamVolume(AudioManager.STREAM_RING, Common.OLD_STATE, 0);
        super.finish();
    }

    public void stopVideo() {
        // stopPlayback is skipped when the video is not playing.
        if (binding.videoView != null && binding.videoView.isPlaying()) {
            binding.videoView.stopPlayback();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // If a newer instance has already replaced the static handler, it is left untouched. For
        // example, when A is created, then B, then A is destroyed, the handler stays B's.
        if (handler == ownHandler) {
            handler = null;
        }
    }

    @SuppressLint({"MissingPermission", "NewApi"})
    public void acceptCall() {
        telecomManager.acceptRingingCall();
        finish();
    }

    /**
     * Ends the call through TelecomManager from API 28, which needs ANSWER_PHONE_CALLS; below that
     * reaches endCall through the hidden getITelephony method by reflection. Any failure is only
     * printed; the screen stays open and the drop shows the Reject button again.
     */
    @SuppressLint({"MissingPermission", "NewApi"})
    private void rejectCall() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                telecomManager.endCall();
                finish();
                return;
            }

            // getDeclaredMethod finds only methods declared on the exact runtime class, not
            // inherited ones, so the lookup depends on that concrete class.
            Method m = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            Object telephonyService = m.invoke(telephonyManager);

            // The same exact-class lookup is applied to whatever object getITelephony returned.
            Method endCallMethod = Class.forName(telephonyService.getClass().getName()).getDeclaredMethod("endCall");
            endCallMethod.setAccessible(true);
            endCallMethod.invoke(telephonyService);

            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls answerRingingCall through public reflection; a missing manager is thrown so that it
     * lands in the same catch, and every failure is only printed. It does not finish the screen.
     */
    private void acceptCall1() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        try {

            if (tm == null)
                throw new NullPointerException("tm == null");


            tm.getClass().getMethod("answerRingingCall").invoke(tm);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
