package com.app;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.app.adapter.ContactAdapter;
import com.app.model.ContactDTO;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.SetVideoRingtoneActivityBinding;

import java.util.ArrayList;

public class SetRingtoneContactActivity extends AppCompatActivity {

    /**
     * The tag reads "GetContactActivity", so this screen's logs appear under that name.
     */
    private static final String TAG = "GetContactActivity";
    /**
     * Static fields outlive the activity and are shared by all instances. Each onCreate replaces
     * binding.
     */
    public static SetVideoRingtoneActivityBinding binding;
    public static ArrayList<ContactDTO> contactList;
    private String[] getColor;
    private ContactAdapter contactAdapter;
    String fileName;
    private Toolbar toolbar;

    String type;
    String videoPath;
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.set_video_ringtone_activity);

    }

}
