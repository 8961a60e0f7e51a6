package com.app;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.app.adapter.ContactAdapter;
import com.app.model.ContactDTO;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityGetContactBinding;

import java.util.ArrayList;

/**
 * Screen bound to activity_get_contact; onCreate only sets up the binding.
 */
public class GetContactActivity extends AppCompatActivity {
    private static final String TAG = "GetContactActivity";
    private ActivityGetContactBinding binding;
    private ArrayList<ContactDTO> contactList;
    private Toolbar toolbar;
    private ContactAdapter contactAdapter;
    private String[] getColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout, makes it the content view, and keeps the generated binding for
        // typed view access.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_contact);

    }


}
