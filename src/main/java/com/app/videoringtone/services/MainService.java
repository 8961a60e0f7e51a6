package com.app.videoringtone.services;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.JobIntentService;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityIncomingCallBinding;

/**
 * Shows the incoming-call layout as a full-screen window over other apps. Either call button
 * removes it.
 */
public class MainService extends JobIntentService implements View.OnTouchListener, View.OnClickListener {

    /**
     * JobIntentService needs the same job id for every enqueueWork call on this class.
     */
    static final int SERVICE_JOB_ID = 50;
    private final static String TAG = "MainService";
    private View floatyView;
    private WindowManager windowManager;
    ActivityIncomingCallBinding binding;


    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // A start while the overlay shows keeps that one window.
        if (binding == null) {
            addOverlayView();
        }

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    /**
     * Add overlay view for the service.
     */
    private void addOverlayView() {
        // Defining the layout parameters.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                0,
                0,
                // Both types take touches; from Android O only the application overlay may be added.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0,
                PixelFormat.TRANSLUCENT);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        // Consumes BACK key-downs. BACK key-ups and all other keys get the default handling.
        FrameLayout interceptorLayout = new FrameLayout(this) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                // Only fire on the ACTION_DOWN event, or you'll get two events (one for _DOWN, one for _UP)
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    // Check if the BACK button is pressed
                    if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                        Log.v(TAG, "BACK Button Pressed");

                        // As we've taken action, we'll return true to prevent other apps from consuming the event as well
                        return true;
                    }
                }
                // Otherwise don't intercept the event
                return super.dispatchKeyEvent(event);
            }
        };


        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the view for the service

        if (inflater != null) {
            // With attachToRoot true, the inflated view is added to interceptorLayout, and that
            // layout is what gets added to the window, so that it sees the BACK key.
            binding =
                    DataBindingUtil.inflate(inflater, R.layout.activity_incoming_call, interceptorLayout, true);
        }



        // Setting up the click listeners for the call buttons.
        binding.layoutCall.btnAccept.setOnClickListener(this);
        binding.layoutCall.btnReject.setOnClickListener(this);

        // Adding the view to the window.
        floatyView = interceptorLayout;
        windowManager.addView(floatyView, params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check and the reset to null make the view removal run only once, even if
        // onDestroy is reached again.
        if (binding != null) {
            windowManager.removeView(floatyView);
            binding = null;
        }
    }

    /**
     * Returns true for every touch, so the event is always consumed here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Either call button stops the service, whose onDestroy removes the overlay.
        if (v == binding.layoutCall.btnAccept) {

            Log.v(TAG, "onTouch...");

            stopSelf();

            return true;
        } else if (v == binding.layoutCall.btnReject) {
            Log.v(TAG, "onTouch...");

            stopSelf();
        }

        return true;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onClick(View v) {
        // Both buttons do the same thing and stop the service, which removes the overlay.
        if (v == binding.layoutCall.btnAccept) {

            Log.v(TAG, "onTouch...");

            stopSelf();
        } else if (v == binding.layoutCall.btnReject) {
            Log.v(TAG, "onTouch...");

            stopSelf();
        }
    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {

        enqueueWork(context, MainService.class, SERVICE_JOB_ID, work);
    }
}
