/*
 * Tests the channel list against a local VideoBackend started for each test on a free port, from a
 * copy of the stub data whose channel array is rotated so the empty channel falls on the first
 * page. The helpers open VideoListActivity and read each row's title by creating and binding a
 * holder for every position. The tests cover search and opening the player, the adapter's filter,
 * loading later pages after an offline or failed request, and the alert the list shows for a
 * backend refusal or for no network. Tests repoint the api.url system property to make requests go
 * elsewhere.
 */
package com.app;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.app.adapter.AllVideoChanelListAdapter;
import com.app.model.VideoListItem;
import com.app.stubs.VideoBackend;
import com.app.videoringtone.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** VideoListActivity, AllVideoChanelListAdapter's filter, and the backend's error paths as the list shows them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    private Phone phone;
    private VideoBackend backend;

    /** The backend's data with the empty channel (Festival) served first, so that page 1 holds it. */
    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        JsonObject data = new JsonParser().parse(new FileReader("stubs/data/backend.json")).getAsJsonObject();
        JsonArray channels = data.getAsJsonArray("channels");
        // Moving the first element to the end six times rotates the array by six; with eight
        // channels A to H, for example, the order becomes G, H, A to F.
        for (int i = 0; i < 6; i++) channels.add(channels.remove(0));
        File dir = Files.createTempDirectory("backend").toFile();
        Files.write(new File(dir, "backend.json").toPath(), data.toString().getBytes("UTF-8"));
        for (String media : new String[]{"thumb.png", "video.mp4"})
            Files.copy(new File("stubs/data", media).toPath(), new File(dir, media).toPath());
        // The property is only set while the backend starts, then cleared.
        System.setProperty("stubs.data", dir.getPath());
        // Port 0 lets the system pick a free port; url() gives the address handed to the app
        // through api.url.
        backend = VideoBackend.start(0);
        System.clearProperty("stubs.data");
        System.setProperty("api.url", backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
        phone.shutdown();
    }

    private RecyclerView openList() {
        phone.launch(VideoListActivity.class, null);
        phone.settle();
        return (RecyclerView) phone.find("recyclerView", 0);
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding holders by hand reads every adapter item, including rows the RecyclerView
            // has not laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.textView)).getText().toString());
        }
        return titles;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void channelsSearchAndOpenPlayer() {
        RecyclerView list = openList();
        // Festival is not among the rows, even though page 1 holds it.
        assertEquals(Arrays.asList("Nature", "Comedy", "Love", "Dance"), titles(list));

        phone.type("edtSearch", "waves", true);
        // "waves" yields Nature and Sports, so the search reaches Sports, which is not among the
        // first page's rows.
        assertEquals(Arrays.asList("Nature", "Sports"), titles(list));
        list.scrollToPosition(1);
        phone.settle();
        phone.pull("swipyLayout", false); // search results take no channel pages
        assertEquals(Arrays.asList("Nature", "Sports"), titles(list));
        // Walks up from the image to the first clickable ancestor, the view that carries the row's
        // click handling.
        View sports = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image);
        while (!sports.isClickable()) sports = (View) sports.getParent();
        sports.performClick();
        phone.settle();

        assertTrue(phone.top() instanceof VideoPlayActivityNew);
        Intent intent = phone.top().getIntent();
        // The player gets the channel id 6, start position 0 and the channel's video list, whose
        // first entry is Surf Waves.
        assertEquals(6, intent.getIntExtra("categoryId", 0));
        assertEquals(0, intent.getIntExtra("position", -1));
        List<VideoListItem> videos = (List<VideoListItem>) intent.getSerializableExtra("arrayList");
        assertEquals("Surf Waves", videos.get(0).getVideoRingName());

        phone.back();
        phone.type("edtSearch", "zzz", true);
        assertEquals(0, list.getAdapter().getItemCount());
        // A search with no matches empties the list and shows a toast.
        assertEquals("No any videos found.", ShadowToast.getTextOfLatestToast());
    }

    private static void filter(AllVideoChanelListAdapter adapter, String query) throws InterruptedException {
        final boolean[] done = {false};
        // Remembers the row count, so the check below proves that performFiltering alone changes
        // no shown rows.
        int shown = adapter.getItemCount();
        // Android runs performFiltering off the main thread: the shown rows wait for publishResults
        ReflectionHelpers.callInstanceMethod(adapter.getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, query));
        assertEquals(shown, adapter.getItemCount());
        adapter.getFilter().filter(query, count -> done[0] = true);
        // Idles the main looper every 10 ms so the posted results arrive; after 500 rounds, about
        // 5 seconds, it returns and the caller's asserts report the failure.
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void filterMatchesChannelOrVideoNameOnce() throws Exception {
        RecyclerView list = openList();
        AllVideoChanelListAdapter adapter = (AllVideoChanelListAdapter) list.getAdapter();

        // "beat" matches video names in Love and Dance, and "COMEDY" matches a channel name
        // regardless of case; each channel appears once however many of its videos match.
        filter(adapter, "beat");
        assertEquals(Arrays.asList("Love", "Dance"), titles(list));
        filter(adapter, "COMEDY");
        assertEquals(Arrays.asList("Comedy"), titles(list));
        // An empty query restores the first page in its original order.
        filter(adapter, "");
        assertEquals(Arrays.asList("Nature", "Comedy", "Love", "Dance"), titles(list));
    }

    /** A next page after an offline first page, and a next page that failed, loaded again on the next pull. */
    @Test
    public void nextPagesAfterFailures() throws Exception {
        // The first page is requested offline, so the pulls that follow must load the pages
        // themselves.
        phone.online(false);
        phone.launch(VideoListActivity.class, null);
        phone.settle();
        RecyclerView list = phone.top().findViewById(R.id.recyclerView);
        phone.online(true);
        phone.pull("swipyLayout", false);
        phone.pull("swipyLayout", true);
        list.scrollToPosition(3);
        phone.settle();

        String url = System.getProperty("api.url");
        // Binding and then closing a ServerSocket gives a port with nothing listening, so the next
        // pull fails to connect.
        ServerSocket closed = new ServerSocket(0);
        System.setProperty("api.url", "http://localhost:" + closed.getLocalPort() + "/");
        closed.close();
        phone.pull("swipyLayout", false);
        System.setProperty("api.url", url);
        // With the real address back, this pull must fetch the page that failed, which brings the
        // list to the six titles below.
        phone.pull("swipyLayout", false);
        assertEquals(Arrays.asList("Nature", "Comedy", "Love", "Dance", "Cartoon", "Sports"), titles(list));
    }

    private void assertShowsError(String message) {
        // Resetting before the launch means the latest dialog is the one this launch shows.
        ShadowAlertDialog.reset();
        phone.launch(VideoListActivity.class, null);
        phone.settle();
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(View.GONE, phone.top().findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void backendErrorsShowMessages() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        refusing.createContext("/", exchange -> {
            // A 200 response whose body reports status false; the list must show it as an error,
            // not as data.
            byte[] body = "{\"status\":false,\"message\":\"Invalid page\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        System.setProperty("api.url", "http://" + refusing.getAddress().getHostString() + ":" + refusing.getAddress().getPort() + "/");
        assertShowsError("Please try again");
        refusing.stop(0);

        phone.online(false);
        // Being offline gives a different message from a refused request.
        assertShowsError("You are offline Please check your internet connection.");
    }
}
