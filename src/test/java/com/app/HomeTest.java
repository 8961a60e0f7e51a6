package com.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.app.model.VideoItem;
import com.app.model.VideoListItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3, 4 and 13: the home grid, device videos, more apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Phone phone;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = phone.launch(HomeActivity.class, null);
        phone.settle();
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gridPagesAndOpensPlayer() {
        RecyclerView grid = (RecyclerView) phone.find("recyclerView", 0);
        assertEquals(15, grid.getAdapter().getItemCount());
        grid.scrollToPosition(14); // a user scrolls to the end first
        phone.settle();
        phone.pull("swipyLayout", false);
        assertEquals(18, grid.getAdapter().getItemCount());

        int position = grid.findContainingViewHolder(phone.find("image", 1)).getAdapterPosition();
        phone.tap("image", 1);
        Intent intent = phone.top().getIntent();
        assertTrue(phone.top() instanceof VideoPlayActivityNew);
        assertEquals("allVideo", intent.getStringExtra("type"));
        assertEquals(position, intent.getIntExtra("position", -1));
        List<VideoItem> videos = (List<VideoItem>) intent.getSerializableExtra("RandomVideo");
        assertEquals(18, videos.size());
        assertEquals("Goal Cheer", videos.get(15).getVideoRingName());
    }

    @SuppressWarnings("unchecked")
    private void assertPlaysDeviceVideo(String path) {
        assertTrue(phone.top() instanceof VideoPlayActivityNew);
        Intent intent = phone.top().getIntent();
        assertEquals("deviceVideo", intent.getStringExtra("from"));
        List<VideoListItem> items = (List<VideoListItem>) intent.getSerializableExtra("arrayList");
        assertEquals(1, items.size());
        assertEquals(path, items.get(0).getVideoContentUrl());
    }

    @Test
    public void deviceVideoFromPickerAndCamera() throws Exception {
        phone.tap("imgGallery", 0);
        ListView picker = (ListView) phone.find("picker_list", 0);
        picker.performItemClick(picker.getChildAt(0), 0, 0);
        phone.settle();
        assertPlaysDeviceVideo(phone.deviceVideo.getPath());
        phone.back();

        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Record";
        shadowOf(phone.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        phone.tap("imgCamera", 0);
        Intent capture = phone.systemIntents.get(phone.systemIntents.size() - 1);
        File recorded = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        Files.copy(phone.deviceVideo.toPath(), recorded.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(home).callOnActivityResult(1888, Activity.RESULT_OK, null); // the camera is done
        phone.settle();
        assertPlaysDeviceVideo(recorded.getPath());
    }

    /** The phone's media scanner, asked by Intent about a file:// EXTRA_OUTPUT: it answers with the file's Uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        // nothing else is asked of it
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void moreAppsOpenStoreLinks() {
        phone.swipe("viewPager", 1);
        RecyclerView apps = (RecyclerView) phone.find("rc_view", 0);
        assertEquals(3, apps.getAdapter().getItemCount());

        phone.tap("btn_install", 0);
        Intent store = phone.systemIntents.get(phone.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.flashalert", store.getDataString());

        phone.tap("btn_install", 2);
        assertEquals("No playstore link found", ShadowToast.getTextOfLatestToast());
    }
}
