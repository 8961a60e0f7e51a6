/*
 * Inflates the activity_default_video layout and does nothing else: it reads no intent extras and
 * keeps no state.
 */
package com.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.app.videoringtone.R;

public class DefaultVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_video);
    }
}
