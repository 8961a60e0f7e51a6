/*
 * Main screen that, on creation, makes sure a default ringtone video is stored, wires the switch
 * and buttons, and walks the user through the permissions the app needs.
 * methodRequiresTwoPermission is the single setup entry point. onCreate calls it, EasyPermissions
 * calls it again through @AfterPermissionGranted once every requested permission is granted, and
 * onActivityResult calls it on return from the app settings screen. Runtime permissions come
 * first, then the overlay permission through checkDrawOverlayPermission; below Android O the
 * notification listener setting is also checked. onActivityResult sorts returning screens by
 * request code, and a video picked in the gallery replaces the stored ringtone video.
 */
package com.app;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.app.utils.BaseApp;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityMainBinding;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;


public class MainActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {

    private static final String TAG = "MainActivity";
    public static final int RC_PERMISSION = 100;
    /**
     * Request code for the overlay settings screen opened by checkDrawOverlayPermission;
     * showGingerbreadUsersSecurityPopup reuses it for a permission request, whose answer arrives
     * in onRequestPermissionsResult instead of onActivityResult.
     */
    public static final int REQUEST_CODE = 101;
    private ActivityMainBinding binding;
    /**
     * Request code for the video picker; its result carries the picked items under the
     * selectedImages extra.
     */
    private static final int RESULT_LOAD_IMAGE = 111;
    public Handler handler;
    /**
     * Preferences file checkbox holding the switch state under isEnabled; et is the editor reused
     * for each write.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Setup and permission requests live in one method so EasyPermissions can rerun all of it
        // after a grant.
        methodRequiresTwoPermission();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d(TAG, "onRequestPermissionsResult: " + permissions.length);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Because of the annotation this can run several times, so every step here must tolerate
     * repetition; the listeners are simply replaced each time.
     */
    @AfterPermissionGranted(RC_PERMISSION)
    private void methodRequiresTwoPermission() {

        sp = getSharedPreferences("checkbox", MODE_PRIVATE);
        // Seeds isEnabled with false on first run; commit writes it synchronously, before the read
        // below.
        if (!sp.contains("isEnabled")) {
            et = sp.edit();
            et.putBoolean("isEnabled", false);
            et.commit();
        }
        boolean isEnabled = sp.getBoolean("isEnabled", false);
        // The checked state is restored before the listener is attached, so this restore does not
        // write the value back.
        binding.switchEvent.setChecked(isEnabled);
        binding.switchEvent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                et = sp.edit();
                et.putBoolean("isEnabled", isChecked).commit();

            }
        });

        // With no video stored yet, the bundled raw video becomes the default, addressed as an
        // android.resource URI built from the package name and the resource id.
        if (BaseApp.getInstance().getPreferences().getVideoData().isEmpty()) {
            BaseApp.getInstance().getPreferences().saveUserData("android.resource://" + getPackageName() + "/" + R.raw.a0s_aaatheruleseditdo_011);
        }
        binding.btnGallery.setOnClickListener(this);
        binding.btDefault.setOnClickListener(this);
        binding.btnGetContact.setOnClickListener(this);

        // From Android O the set also includes ANSWER_PHONE_CALLS; the overlay permission is only
        // asked for once all runtime permissions are held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS};
            if (EasyPermissions.hasPermissions(this, perms)) {
                checkDrawOverlayPermission();

            } else {
                // If this request ends with all granted, the annotation reruns this method and
                // reaches checkDrawOverlayPermission; a denial goes to onPermissionsDenied.
                EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), RC_PERMISSION, perms);
            }
        } else {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {

                    // The secure setting lists enabled notification listeners as one string; a
                    // null value, or one without this package name, means the app is not enabled,
                    // and the listener settings screen opens with code 121.
                    String notificationListenerString = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
                    String packageName = getPackageName();
                    if (notificationListenerString == null || !notificationListenerString.contains(packageName)) {
                        Log.d(TAG, "methodRequiresTwoPermission: permission disabled");
                        // ask for permission
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        startActivityForResult(intent, 121);
                    } else {
                        Log.d(TAG, "methodRequiresTwoPermission: permission enabled");
                        // don't ask again
                    }
                }
                // Runs whether or not the notification listener screen was opened above.
                checkDrawOverlayPermission();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), RC_PERMISSION, perms);
            }
        }
    }

    /**
     * Asks for MODIFY_PHONE_STATE only while it is denied; the answer comes through
     * onRequestPermissionsResult and so reaches EasyPermissions with REQUEST_CODE.
     */
    public void showGingerbreadUsersSecurityPopup() {
        if (this.checkCallingOrSelfPermission("android.permission.MODIFY_PHONE_STATE") == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.MODIFY_PHONE_STATE"}, MainActivity.REQUEST_CODE);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial that is not permanent shows nothing here; the request is repeated the next time
        // methodRequiresTwoPermission runs.
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Shown only for permanently denied permissions. Returning from settings arrives with
            // request code AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
            new AppSettingsDialog.Builder(this).build().show();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            // Coming back from app settings restarts the whole setup, so permissions granted there
            // are picked up.
            methodRequiresTwoPermission();

        } else if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        } else if (requestCode == 121) {
            // Return from the notification listener settings: the setting is read again and only
            // logged, whatever the result code.
            Log.d(TAG, "onActivityResult: 121: " + resultCode);
            String notificationListenerString = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
            String packageName = getPackageName();
            if (notificationListenerString == null || !notificationListenerString.contains(packageName)) {
                Log.d(TAG, "methodRequiresTwoPermission: permission disabled");
            } else {
                Log.d(TAG, "methodRequiresTwoPermission: permission enabled");
            }
        } else if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {

            // The picker returns its picks as parcelable Image items; only the first path is kept,
            // and saving it replaces the default video stored in methodRequiresTwoPermission.
            ArrayList<Image> selectedImages = data.getParcelableArrayListExtra("selectedImages");

            // Handle result
            Log.d(TAG, "onActivityResult: " + selectedImages.get(0).getPath());
            BaseApp.getInstance().getPreferences().saveUserData(selectedImages.get(0).getPath());
        }
    }

    /**
     * Returns true when overlays are allowed, either by the platform below Android M or by the
     * user setting; otherwise it opens this app's overlay settings page with REQUEST_CODE and
     * returns false, and the answer arrives in onActivityResult.
     */
    public boolean checkDrawOverlayPermission() {
        /** check if we already  have permission to draw over other apps */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            if (!Settings.canDrawOverlays(this)) {
                /** if not construct intent to request permission */
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                /** request permission via start activity for result */
                startActivityForResult(intent, REQUEST_CODE);
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnGallery) {


            ArrayList<Image> imageList = new ArrayList<>();

            // Opens the picker for videos only, with a limit of one pick, no camera and an empty
            // starting selection; the result returns with RESULT_LOAD_IMAGE.
            MultimediaPicker.create(this)
                    .folderMode(true)
                    .folderTitle("Folder")
                    .imageTitle("Tap to select")
                    .setOnlyImages(false)
                    .setOnlyVideos(true)
                    .single()
                    .multi()
                    .limit(1)
                    .showCamera(false)
                    .imageDirectory("Camera")
                    .origin(imageList)
                    .start(RESULT_LOAD_IMAGE);
        } else if (v.getId() == R.id.btDefault) {

        } else if (v.getId() == R.id.btnGetContact) {
            // Opens the contact list screen.
            Intent i = new Intent(this, GetContactActivity.class);
            startActivity(i);
        }
    }
}
