// Stand-in for the multimedia picker library (com.zet.enterprises.multimediapicker), written from the app's calls.
package com.zet.enterprises.multimediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zet.enterprises.multimediapicker.model.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the video files of the public Movies folder; tapping one finishes with RESULT_OK and a
 * "selectedImages" ParcelableArrayList holding that file.
 */
public class GalleryPickerActivity extends Activity {

    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList(".mp4", ".3gp", ".mkv", ".webm");

    private final List<File> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picker_activity);
        String title = getIntent().getStringExtra(MultimediaPicker.EXTRA_TITLE);
        if (title != null) {
            ((TextView) findViewById(R.id.picker_title)).setText(title);
        }

        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles();
        List<String> names = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && name.contains(".")
                        && VIDEO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.')))) {
                    videos.add(file);
                    names.add(file.getName());
                }
            }
        }

        ListView list = findViewById(R.id.picker_list);
        list.setEmptyView(findViewById(R.id.picker_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<Image> selected = new ArrayList<>();
                selected.add(new Image(videos.get(position).getPath()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("selectedImages", selected));
                finish();
            }
        });
    }
}
