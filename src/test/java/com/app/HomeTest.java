/*
 * Tests HomeActivity after it has launched and loaded its first page. The tests cover paging the
 * video grid with a pull from the bottom, a next page after an offline start, opening a device
 * video from the picker or the camera, and the store links on the more-apps page. Results are read
 * from the top activity's intent, from systemIntents and from toasts.
 */
package com.app;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.app.adapter.VideoListAdapter;
import com.app.model.VideoItem;
import com.app.model.VideoListItem;
import com.app.videoringtone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home grid, device videos, more apps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        // The permissions are granted before the launch, so HomeActivity finds them already held.
        shadowOf(phone.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        phone.launch(HomeActivity.class, null);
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
        // The first page from the stub backend holds 15 videos.
        assertEquals(15, grid.getAdapter().getItemCount());
        grid.scrollToPosition(14); // a user scrolls to the end first
        phone.settle();
        // An array lets the anonymous observer record the start and count of the last insert.
        final int[] inserted = new int[2];
        grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        // With top false the finger pulls up from the bottom edge, which asks for the next page.
        phone.pull("swipyLayout", false);
        assertEquals(18, grid.getAdapter().getItemCount());
        // Three items inserted at position 15 show that the next page is appended as a range.
        assertArrayEquals(new int[]{15, 3}, inserted);

        // After the scroll, the second shown image is not adapter position 1, so the position is
        // read from its view holder.
        int position = grid.findContainingViewHolder(phone.find("image", 1)).getAdapterPosition();
        phone.tap("image", 1);
        Intent intent = phone.top().getIntent();
        assertTrue(phone.top() instanceof VideoPlayActivityNew);
        assertEquals("allVideo", intent.getStringExtra("type"));
        assertEquals(position, intent.getIntExtra("position", -1));
        // The player receives the whole 18-item list. Item 15, the first of the second page, is
        // "Goal Cheer".
        List<VideoItem> videos = (List<VideoItem>) intent.getSerializableExtra("RandomVideo");
        assertEquals(18, videos.size());
        assertEquals("Goal Cheer", videos.get(15).getVideoRingName());
    }

    /** A next page after an offline first page keeps the empty grid's message; a failed media insert gives no Uri. */
    @Test
    public void nextPageAfterOfflineFirstPage() {
        phone.online(false);
        phone.launch(HomeActivity.class, null);
        phone.settle();
        phone.online(true);
        phone.pull("swipyLayout", false);
        // Although the next page is fetched online, the grid started empty and its no-data view
        // stays visible.
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.lvNoData).getVisibility());

        // The adapter is built with an empty list only to call getImageUri. Phone's MediaScanner
        // returns null from insert, so no Uri comes back.
        VideoListAdapter adapter = new VideoListAdapter(phone.app, new ArrayList<>(), null);
        assertNull(adapter.getImageUri(phone.app, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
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
        // picker_list is an AdapterView, so the tap clicks row 0, which is holiday.mp4, the one
        // video that boot places in the movies folder.
        phone.tap("picker_list", 0);
        assertPlaysDeviceVideo(phone.deviceVideo.getPath());
        phone.back();

        phone.tap("imgCamera", 0); // the phone's camera records into the app's file and hands RESULT_OK back
        // The capture intent resolves to the camera package, so Phone files it in systemIntents,
        // copies the stub clip to EXTRA_OUTPUT and hands RESULT_OK back.
        Intent capture = phone.systemIntents.get(phone.systemIntents.size() - 1);
        File recorded = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertTrue(recorded.getParent().endsWith("VideoRingtone") && recorded.length() > 0);
        assertPlaysDeviceVideo(recorded.getPath());
    }

    @Test
    public void moreAppsOpenStoreLinks() {
        // Page 1 of the view pager is the more-apps list, with three entries.
        phone.swipe("viewPager", 1);
        RecyclerView apps = (RecyclerView) phone.find("rc_view", 0);
        assertEquals(3, apps.getAdapter().getItemCount());

        phone.tap("btn_install", 0);
        Intent store = phone.systemIntents.get(phone.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.flashalert", store.getDataString());

        // The third app has no store link, so a toast appears instead of an intent.
        phone.tap("btn_install", 2);
        assertEquals("No playstore link found", ShadowToast.getTextOfLatestToast());
    }
}
