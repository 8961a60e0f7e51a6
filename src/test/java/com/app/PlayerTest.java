package com.app;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.app.RoomsDB.DatabaseClient;
import com.app.adapter.VideoPlayAdapter;
import com.app.adapter.randomVideoPlayAdapter;
import com.app.model.ContactDTO;
import com.app.model.VideoItem;
import com.app.model.VideoListItem;
import com.app.utils.BaseApp;
import com.app.videoringtone.R;
import com.app.videoringtone.services.FileDownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The players: VideoPlayActivityNew, the old VideoPlayActivity, FragmentVideoPlay pages. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        phone.store("Alice Smith", "5550101", null, false);
        phone.store("Bob Jones", "5550102", "/own.mp4", true);
        phone.store("Carol White", "5550103", null, false);
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    private String url(int i) {
        return phone.backend.url() + "media/video.mp4?v=" + i;
    }

    private ArrayList<VideoItem> videos() {
        ArrayList<VideoItem> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            VideoItem v = new VideoItem();
            v.setVideoContentUrl(url(i));
            list.add(v);
        }
        return list;
    }

    private Intent allVideo(int position) {
        return new Intent().putExtra("type", "allVideo").putExtra("RandomVideo", videos()).putExtra("position", position);
    }

    /** Taps Set ringtone; returns the ringtone screen's intent and goes back. */
    private Intent setRingtone() {
        phone.tap("btnSetRingtone", 0);
        Intent shown = phone.top().getIntent();
        assertEquals(SetRingtoneContactActivity.class.getName(), shown.getComponent().getClassName());
        phone.back();
        return shown;
    }

    @Test
    public void setRingtonePassesTheShownVideo() {
        phone.launch(VideoPlayActivityNew.class, allVideo(1));
        phone.settle();
        assertEquals(url(1), setRingtone().getStringExtra("videoPath"));
        phone.swipe("rvVideo", 2);
        assertEquals(url(2), setRingtone().getStringExtra("videoPath"));
    }

    @Test
    public void setAsAllOnAWebVideoDownloadsTheShownOneOnce() {
        phone.launch(VideoPlayActivityNew.class, allVideo(0));
        phone.settle();
        phone.swipe("rvVideo", 2);
        phone.find("btnSetAsAll", 0).performClick();
        Intent service = shadowOf(phone.app).getNextStartedService();
        assertEquals(FileDownLoadService.class.getName(), service.getComponent().getClassName());
        assertEquals(url(2), service.getStringExtra("url"));
        assertEquals("SetAsAll", service.getStringExtra("setAsAll"));
        phone.find("btnSetAsAll", 0).performClick();
        assertNull(shadowOf(phone.app).getNextStartedService());
    }

    @Test
    public void deviceVideoIsCopiedAndSetOnAllButPersonalContacts() throws Exception {
        VideoListItem item = new VideoListItem();
        item.setVideoContentUrl(phone.deviceVideo.getPath());
        phone.launch(VideoPlayActivityNew.class, new Intent()
                .putExtra("arrayList", new ArrayList<>(Arrays.asList(item))).putExtra("from", "deviceVideo"));
        phone.settle();
        Intent ringtone = setRingtone();
        assertEquals(phone.deviceVideo.getPath(), ringtone.getStringExtra("videoPath"));
        assertEquals("deviceVideo", ringtone.getStringExtra("from"));

        phone.tap("btnSetAsAll", 0);
        File copy = new File(phone.app.getFilesDir(), "video/SetAsAll.mp4");
        assertArrayEquals(Files.readAllBytes(phone.deviceVideo.toPath()), Files.readAllBytes(copy.toPath()));
        List<ContactDTO> all = DatabaseClient.getInstance(phone.app).getAppDatabase().taskDao().getAll();
        assertEquals(copy.getPath(), all.get(0).getRingtone());
        assertEquals("/own.mp4", all.get(1).getRingtone());
        assertEquals(copy.getPath(), all.get(2).getRingtone());
        assertEquals(copy.getPath(), BaseApp.getInstance().getPreferences().getVideoData());
        assertNull(shadowOf(phone.app).getNextStartedService());
    }

    @Test
    public void oldPlayerOpensOnThePassedListAndPassesTheShownVideo() {
        VideoPlayActivity player = phone.launch(VideoPlayActivity.class, allVideo(1));
        phone.settle();
        RecyclerView list = player.findViewById(R.id.rvVideo);
        assertEquals(3, list.getAdapter().getItemCount());
        VideoView shown = (VideoView) phone.find("video_view", 0);
        assertEquals(url(1), shadowOf(shown).getVideoPath());
        assertEquals(url(1), setRingtone().getStringExtra("videoPath"));
        phone.swipe("rvVideo", 2);
        assertEquals(url(2), setRingtone().getStringExtra("videoPath"));
    }

    /** A drag over half a page, held still and let go: no page is whole while the pager snaps. */
    @Test
    public void setAsAllBetweenPagesDoesNothing() {
        phone.launch(VideoPlayActivityNew.class, allVideo(0));
        phone.settle();
        View list = phone.find("rvVideo", 0);
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y - list.getHeight() * 0.04f * Math.min(i, 10), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, x, y - list.getHeight() * 0.4f, 0));
        phone.find("btnSetAsAll", 0).performClick();
        assertNull(shadowOf(phone.app).getNextStartedService());
    }

    /** A channel search's one video (Sports' third) opens the player, which fetches the whole category. */
    private Intent categoryIntent() {
        VideoListItem surf = new VideoListItem();
        surf.setVideoRingId("603");
        return new Intent().putExtra("arrayList", new ArrayList<>(Arrays.asList(surf))).putExtra("categoryId", 6);
    }

    @Test
    public void categoryPlayersShowAndActOnTheFetchedList() {
        List<Class<? extends Activity>> players = Arrays.asList(VideoPlayActivityNew.class, VideoPlayActivity.class);
        for (Class<? extends Activity> player : players) {
            RecyclerView list = phone.launch(player, categoryIntent()).findViewById(R.id.rvVideo);
            phone.settle();
            assertEquals(3, list.getAdapter().getItemCount());
            assertEquals(2, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
            phone.swipe("rvVideo", 1);
            setRingtone();
            phone.back();
        }
        System.setProperty("api.url", phone.backend.url() + "missing/"); // the backend answers 404
        for (Class<? extends Activity> player : players) {
            phone.launch(player, categoryIntent());
            phone.settle();
            assertEquals("Not Found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        phone.find("btnSetRingtone", 0).performClick(); // the old player, with no list shown: no crash
    }

    /** A ViewPager in a FragmentActivity, as the pager adapters' callers host them. */
    private ViewPager pager(FragmentActivity host) {
        ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        return pager;
    }

    private VideoView shownVideo(ViewPager pager) {
        phone.settle();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i).findViewById(R.id.video_view);
        throw new AssertionError("no page shown");
    }

    @Test
    public void pagerPagePlaysItsItemsVideo() {
        ArrayList<VideoListItem> items = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            VideoListItem v = new VideoListItem();
            v.setVideoContentUrl(url(i));
            items.add(v);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = pager(host);
        pager.setAdapter(new VideoPlayAdapter(host.getSupportFragmentManager(), items));
        pager.setCurrentItem(1);
        VideoView video = shownVideo(pager);
        assertEquals(url(1), shadowOf(video).getVideoPath());
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        assertTrue(video.isPlaying());
        assertEquals(View.GONE, ((View) video.getParent().getParent()).findViewById(R.id.icon_video_play).getVisibility());

        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager random = pager(other);
        random.setAdapter(new randomVideoPlayAdapter(other.getSupportFragmentManager(), videos()));
        random.setCurrentItem(2);
        assertEquals(url(2), shadowOf(shownVideo(random)).getVideoPath());
    }
}
