// Stand-in for the multimedia picker library (com.zet.enterprises.multimediapicker), written from the app's calls.
package com.zet.enterprises.multimediapicker;

import android.app.Activity;
import android.content.Intent;

import com.zet.enterprises.multimediapicker.model.Image;

import java.util.ArrayList;

/**
 * Builder for the picker screen. This stand-in always shows one flat list of the videos in the
 * public Movies folder and returns the single one tapped, so the folder, camera, directory, limit
 * and preselection options are accepted without effect; imageTitle heads the list.
 */
public class MultimediaPicker {

    static final String EXTRA_TITLE = "title";

    private final Activity activity;
    private String title;

    private MultimediaPicker(Activity activity) {
        this.activity = activity;
    }

    public static MultimediaPicker create(Activity activity) {
        return new MultimediaPicker(activity);
    }

    public MultimediaPicker folderMode(boolean folderMode) {
        return this;
    }

    public MultimediaPicker folderTitle(String folderTitle) {
        return this;
    }

    public MultimediaPicker imageTitle(String imageTitle) {
        title = imageTitle;
        return this;
    }

    public MultimediaPicker setOnlyImages(boolean onlyImages) {
        return this;
    }

    public MultimediaPicker setOnlyVideos(boolean onlyVideos) {
        return this;
    }

    public MultimediaPicker single() {
        return this;
    }

    public MultimediaPicker multi() {
        return this;
    }

    public MultimediaPicker limit(int limit) {
        return this;
    }

    public MultimediaPicker showCamera(boolean showCamera) {
        return this;
    }

    public MultimediaPicker imageDirectory(String directory) {
        return this;
    }

    public MultimediaPicker origin(ArrayList<Image> images) {
        return this;
    }

    /** Opens GalleryPickerActivity; the choice comes back as RESULT_OK with the "selectedImages" list. */
    public void start(int requestCode) {
        Intent intent = new Intent(activity, GalleryPickerActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivityForResult(intent, requestCode);
    }
}
