/*
 * Runs at start: checkPermissions either starts the contact load or asks for the missing
 * permissions, and EasyPermissions calls it again through its annotation once every requested
 * permission is granted. The load runs on a background thread and opens the next screen from
 * onPostExecute on the main thread. A permanent denial sends the user to the app settings, and
 * coming back from there repeats the check.
 */
package com.app;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.app.RoomsDB.DatabaseClient;
import com.app.interfaceRooms.ContactRooms;
import com.app.model.ContactDTO;
import com.app.videoringtone.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Asks the permissions the app needs. Once they are granted it stores the phone's contacts when
 * the contacts table is empty, with the next weekly load date for SplashActivity, then opens
 * HomeActivity.
 */
public class PermissionActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code shared by the request, the annotation and the callbacks routed through
     * EasyPermissions.
     */
    private static final int RC_PERMISSION = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash2);
        checkPermissions();
    }

    @AfterPermissionGranted(RC_PERMISSION)
    private void checkPermissions() {
        String[] perms = {Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        // ANSWER_PHONE_CALLS exists only from API 26, so it is asked for only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            perms = new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS};
        }
        if (EasyPermissions.hasPermissions(this, perms)) {
            new LoadContacts().execute();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.permission_rationale), RC_PERMISSION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the result to EasyPermissions, which calls the granted and denied callbacks and
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial that can still be asked again leaves the screen waiting with nothing loaded.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app settings screen opened by AppSettingsDialog
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            checkPermissions();
        }
    }

    private class LoadContacts extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            ContactRooms dao = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao();
            // Loading happens only when the table is empty, so later launches keep the stored
            // contacts and their ringtones.
            if (dao.getAll().isEmpty()) {
                List<ContactDTO> contacts = new ArrayList<>();
                Cursor cur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                if (cur != null) {
                    while (cur.moveToNext()) {
                        ContactDTO contact = new ContactDTO();
                        // Columns 0 and 1 follow the projection order, name then number.
                        contact.setName(cur.getString(0));
                        contact.setNumber(cur.getString(1));
                        contact.setRingtone("");
                        // Rows without a name are dropped, and contains uses ContactDTO.equals, so
                        // a name and number seen before is skipped; the check scans the list, so
                        // cost grows with the square of the row count.
                        if (!TextUtils.isEmpty(contact.getName()) && !contacts.contains(contact)) {
                            contacts.add(contact);
                            dao.insert(contact);
                        }
                    }
                    cur.close();
                }
                // SplashActivity reloads the contacts on this date, seven days from now.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                // Written only after a fresh load, as day-month-year with two-digit day and month;
                // commit writes synchronously, here off the main thread.
                getSharedPreferences("dateSet", MODE_PRIVATE).edit()
                        .putString("contact_update", new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime())).commit();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread whether or not contacts were loaded; finish removes this
            // screen so Back does not return to it.
            startActivity(new Intent(PermissionActivity.this, HomeActivity.class));
            finish();
        }
    }
}
