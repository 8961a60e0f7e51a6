/*
 * Contact picker that assigns a video, passed in through the intent extras type, videoPath and
 * from, as one contact's ringtone. setView reads the extras, loads all stored contacts from the
 * database DAO into a ContactAdapter, and filters that list as the search text changes. Tapping a
 * contact reaches setRingtone through the adapter's onObjectClick callback. A from value of
 * deviceVideo stores the path on the contact at once; any other value hands the URL to
 * FileDownLoadService to fetch first. A success dialog follows in both cases.
 */
package com.app;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.RoomsDB.DatabaseClient;
import com.app.adapter.ContactAdapter;
import com.app.model.ContactDTO;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.SetVideoRingtoneActivityBinding;
import com.app.videoringtone.services.FileDownLoadService;

import java.util.ArrayList;

public class SetRingtoneContactActivity extends AppCompatActivity {

    private static final String TAG = "GetContactActivity";
    public SetVideoRingtoneActivityBinding binding;
    public ArrayList<ContactDTO> contactList;
    private String[] contactColors;
    private ContactAdapter contactAdapter;
    /**
     * Set in setView from videoPath: for a path ending in /clips/ring.mp4 it is ring.mp4, and a
     * path with no slash is used whole, because lastIndexOf gives -1 and -1 + 1 is 0.
     */
    String fileName;
    private Toolbar toolbar;

    String type;
    String videoPath;
    /**
     * Defaults to empty, so a missing from extra selects the download branch of setRingtone rather
     * than failing on equalsIgnoreCase.
     */
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.set_video_ringtone_activity);
        setView();
    }

    public void setView() {
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Set Ringtone");
        // videoPath must be present in the intent, since fileName is cut from it below without a
        // null check.
        type = getIntent().getStringExtra("type");
        videoPath = getIntent().getStringExtra("videoPath");
        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }
        // A web video is downloaded under the last part of its URL.
        fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
        contactColors = getResources().getStringArray(R.array.contact_colors);
        // The adapter gets its own list built from every stored contact, which it then filters and
        // redraws.
        contactList = new ArrayList<>(DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().getAll());
        // Only onObjectClick is acted on, handing the tapped ContactDTO to setRingtone.
        contactAdapter = new ContactAdapter(this, contactList, contactColors, "setRingtone", new OnRecyclerClick() {
            @Override
            public void onClick(int pos, View view, int type) {
            }

            @Override
            public void onObjectClick(int pos, View view, int type, ContactDTO contact) {
                setRingtone(contact);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(contactAdapter);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change refilters the adapter with the full current search text.
                contactAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Gives the contact this video as its own ringtone. A device video is a local file, stored as
     * it is; a web video is downloaded by FileDownLoadService, which then stores it on the contact.
     */
    public void setRingtone(ContactDTO contact) {
        // The contact is updated through the DAO with personal ring turned on and the path as its
        // ringtone, then the list is redrawn to show the change.
        if (from.equalsIgnoreCase("deviceVideo")) {
            contact.setPersonalRing(true);
            contact.setRingtone(videoPath);
            DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().update(contact);
            contactAdapter.notifyDataSetChanged();
        } else {
            // The URL, the target file name and the contact go to the service as intent extras.
            Intent intent = new Intent(this, FileDownLoadService.class);
            intent.putExtra("url", videoPath);
            intent.putExtra("fileName", fileName);
            intent.putExtra("contact", contact);
            startService(intent);
        }
        // The dialog shows right away in both branches, before any download has finished.
        SweetAlertDialog confirmDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        confirmDialog.setTitleText("Video Set");
        confirmDialog.setContentText("Video Ringtone is set for incoming calls.");
        confirmDialog.show();
        // The confirm button is looked up after show(), once the dialog's views exist, and
        // recolored with the accent color.
        Button btn = confirmDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
    }

}
