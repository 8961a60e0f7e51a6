/*
 * Launch screen that refreshes the local contact table from the phone's contacts at most once
 * every seven days, then moves on to PermissionActivity. setView checks the contacts and storage
 * permissions, then compares now with the due date kept under contact_update in the dateSet
 * preferences. When a load is due, LoadContacts reads the stored contacts in the background, and
 * getContactList queries the contacts provider and inserts entries not yet in the database.
 * onPostExecute then pushes the due date seven days ahead and starts PermissionActivity. Every
 * other path starts it after a two second delay.
 */
package com.app;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.WindowManager;

import com.app.RoomsDB.DatabaseClient;
import com.app.model.ContactDTO;
import com.app.videoringtone.R;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SplashActivity extends AppCompatActivity {

    private static final String TAG = "SplashActivity";
    /**
     * Contacts read from the provider on this run, one entry per phone number.
     */
    private ArrayList<ContactDTO> contactList;
    /**
     * Snapshot of the database contacts taken in doInBackground; getContactList inserts only when
     * it is non-null and non-empty.
     */
    private ArrayList<ContactDTO> DBContactList;
    private SharedPreferences spDate;
    private SharedPreferences.Editor etDate;
    /**
     * Set in setView and reused in onPostExecute, so the next due date is counted from the same
     * moment and written in the same format.
     */
    Calendar calendar;
    DateFormat dateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // let the window extend beyond the screen decorations
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            );
        }
        setContentView(R.layout.activity_splash2);
        setView();
    }

    public void setView() {
        // The contacts permission and both storage permissions are needed here. Without them, the
        // splash goes to PermissionActivity after two seconds.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            /* contact add  */
            spDate = getSharedPreferences("dateSet", MODE_PRIVATE);
            // Due date in dd-MM-yyyy, or empty when no load has finished yet.
            String dateMatch = spDate.getString("contact_update", "");

            calendar = Calendar.getInstance();
            // Day-first pattern; the same formatter writes the next due date, so values this class
            // stores parse back here.
            dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            Date date = calendar.getTime();
            String todayDate = dateFormat.format(date);
            Log.d(TAG, "date Match: " + todayDate + " / " + dateMatch);

            // Contacts load once the stored date is today or past. This class writes that date
            // only after a load, setting it seven days ahead.
            Date dueDate = dateFormat.parse(dateMatch, new ParsePosition(0));
            // parse with a ParsePosition returns null instead of throwing on a missing or
            // malformed date, which skips the load. A parsed date is midnight, so a due date equal
            // to today is not after now and counts as due.
            if (dueDate != null && !dueDate.after(date)) {
                // Navigation waits for onPostExecute, so the splash stays up until the contacts
                // are in.
                new LoadContacts().execute();

            } else {
                // Not due yet: the stored contacts are kept as they are.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent i = new Intent(SplashActivity.this, PermissionActivity.class);
                        startActivity(i);
                        finish();
                    }
                }, 2000);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent i = new Intent(SplashActivity.this, PermissionActivity.class);
                    startActivity(i);
                    finish();
                }
            }, 2000);
        }

    }

    /**
     * Reads every contact that has a phone number, one ContactDTO for each of its numbers.
     */
    public void getContactList() {
        contactList = new ArrayList<>();
        ContentResolver cr = getContentResolver();
        // The selection keeps only contacts whose HAS_PHONE_NUMBER is 1.
        String[] PROJECTION = new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER};
        String selection = ContactsContract.Contacts.HAS_PHONE_NUMBER + "='1'";
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION, selection, null, null);
        // An empty result skips the loop; the cursor is closed either way.
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                ContactDTO contactDTO = new ContactDTO();
                String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                int columnIndex = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                if (columnIndex > -1)
                    contactDTO.setName(cur.getString(columnIndex));
                String PROJECTIONPhone[] = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                // Phone rows are looked up per contact by CONTACT_ID, one extra query for each
                // contact.
                Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTIONPhone, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?", new String[]{String.valueOf(id)}, null);
                if (pCur.moveToFirst()) {
                    while (!pCur.isAfterLast()) {
                        int pcolumnIndex = pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        if (pcolumnIndex > -1) {
                            // A fresh ContactDTO is made for each number, carrying over the name,
                            // so a contact with two numbers gives two entries with the same name
                            // and an empty ringtone.
                            String name = contactDTO.getName();
                            contactDTO = new ContactDTO();
                            contactDTO.setName(name);
                            contactDTO.setNumber(pCur.getString(pcolumnIndex));
                            contactDTO.setRingtone("");
                            pCur.moveToNext();
                            // contains uses ContactDTO's equals to decide what a duplicate is;
                            // duplicates are neither listed again nor inserted.
                            if (!contactList.contains(contactDTO)) {
                                contactList.add(contactDTO);
                                // Inserts happen only when the database already held contacts at
                                // load time and lacks this entry; with an empty database the
                                // entries are only collected in contactList.
                                if (DBContactList != null && DBContactList.size() > 0) {
                                    if (!DBContactList.contains(contactDTO)) {
                                        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                                                .taskDao()
                                                .insert(contactDTO);
                                        Log.d(TAG, "getContactList: add DB: " + contactDTO.getName() + " / " + contactDTO.getNumber());
                                    }
                                }
                            }
                        }
                    }
                }
                // Each phone cursor is closed before the next contact's query.
                pCur.close();
            }
        }
        cur.close();
    }

    /**
     * Runs the database read and the provider query off the main thread; onPostExecute runs on the
     * main thread, where the preference write and navigation happen.
     */
    private class LoadContacts extends AsyncTask<Void, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... voids) {
            // All three branches call getContactList; only a non-empty table fills DBContactList
            // first, which is what enables inserting.
            if (DatabaseClient.getInstance(getApplicationContext()).getAppDatabase() != null) {
                if (DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().getAll().size() > 0) {
                    DBContactList = new ArrayList<>();
                    DBContactList.addAll(DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().getAll());
                    getContactList();
                } else {
                    getContactList();
                }
            } else {
                getContactList();
            }


            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.d(TAG, "onPostExecute: after: " + contactList.size());
            // The due date becomes seven days after the moment captured in setView: a load on day
            // N stores day N+7, and setView loads again from that day on.
            calendar.add(Calendar.DAY_OF_YEAR, 7);
            Date date = calendar.getTime();
            String newDate = dateFormat.format(date);
            etDate = spDate.edit();
            etDate.putString("contact_update", newDate);
            // commit writes synchronously, so the new date is stored before this activity
            // finishes.
            etDate.commit();
            Intent i = new Intent(SplashActivity.this, PermissionActivity.class);
            startActivity(i);
            finish();
        }
    }
}
