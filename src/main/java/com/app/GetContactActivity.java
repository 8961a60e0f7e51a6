/*
 * Loads every stored contact once, shows them in a vertical RecyclerView through ContactAdapter,
 * and re-filters that list through the adapter's Filter on each edit of the search box. The
 * adapter's onObjectClick callback opens an SMS compose screen addressed to the chosen contact
 * with a fixed invitation text, while its onClick callback is left empty.
 */
package com.app;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.app.RoomsDB.DatabaseClient;
import com.app.adapter.ContactAdapter;
import com.app.model.ContactDTO;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityGetContactBinding;

import java.util.ArrayList;

/**
 * Lists the stored contacts, filtered by the search box; a row's button invites that contact by
 * SMS.
 */
public class GetContactActivity extends AppCompatActivity {
    private static final String TAG = "GetContactActivity";
    private ActivityGetContactBinding binding;
    private ArrayList<ContactDTO> contactList;
    private Toolbar toolbar;
    private ContactAdapter contactAdapter;
    /**
     * Color strings from the contact_colors array, handed to the adapter together with the list.
     */
    private String[] contactColors;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_contact);
        setView();
    }

    /**
     * Must run after onCreate assigns binding, because every view wired here comes from it.
     */
    public void setView() {
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Invite Contacts");
        contactColors = getResources().getStringArray(R.array.contact_colors);
        // A copy of the DAO result taken once, so contacts added to the database later only appear
        // when the activity is created again.
        contactList = new ArrayList<>(DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().getAll());
        contactAdapter = new ContactAdapter(this, contactList, contactColors, "", new OnRecyclerClick() {
            @Override
            public void onClick(int pos, View view, int type) {
            }

            @Override
            public void onObjectClick(int pos, View view, int type, ContactDTO contact) {
                // The smsto scheme with the number as its opaque part opens a compose screen for
                // that number, and sms_body prefills the text.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", contact.getNumber(), null));
                intent.putExtra("sms_body", "Set videos as your ringtone with " + getString(R.string.app_name) + ". Try it!");
                startActivity(intent);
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
                // android.widget.Filter does the matching on a worker thread and publishes the
                // result on the UI thread; a newer text replaces a request that has not started
                // yet.
                contactAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


}
