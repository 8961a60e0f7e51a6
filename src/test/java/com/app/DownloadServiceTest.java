/*
 * Tests FileDownLoadService. Each start carries a url, a fileName and, when present, a contact and
 * a "setAsAll" choice. The service fetches from the stub backend into filesDir/video/fileName and
 * writes that path into contact ringtones. With "SetAsAll" it also writes the path to the
 * preferences' video data. setUp stores Alice and Carol without ringtones, and Bob with a personal
 * "/own.mp4", which shows that downloads for all contacts leave personal ones alone.
 */
package com.app;

import android.content.Intent;

import com.app.RoomsDB.DatabaseClient;
import com.app.interfaceRooms.ContactRooms;
import com.app.model.ContactDTO;
import com.app.utils.BaseApp;
import com.app.videoringtone.services.FileDownLoadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** FileDownLoadService: the download and where its path is stored. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private Phone phone;
    private ContactRooms contacts;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        contacts = DatabaseClient.getInstance(phone.app).getAppDatabase().taskDao();
        phone.store("Alice Smith", "5550101", null, false);
        phone.store("Bob Jones", "5550102", "/own.mp4", true);
        phone.store("Carol White", "5550103", null, false);
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    /** Starts the service as the screens do and lets it finish; returns where the file should land. */
    private File download(String fileName, ContactDTO contact, String setAsAll) {
        phone.app.startService(intent(phone.backend.url() + "media/video.mp4", fileName, contact, setAsAll));
        phone.settle();
        return new File(phone.app.getFilesDir(), "video/" + fileName);
    }

    /**
     * Extras are omitted rather than set to null, so the service sees them as absent.
     */
    private Intent intent(String url, String fileName, ContactDTO contact, String setAsAll) {
        Intent intent = new Intent(phone.app, FileDownLoadService.class).putExtra("url", url).putExtra("fileName", fileName);
        if (contact != null) intent.putExtra("contact", contact);
        if (setAsAll != null) intent.putExtra("setAsAll", setAsAll);
        return intent;
    }

    @Test
    public void downloadForOneContactMakesItPersonal() throws Exception {
        // getAll returns rows in storage order, so index 0 is Alice and index 2 is Carol.
        File file = download("mine.mp4", contacts.getAll().get(0), null);
        // The downloaded bytes must equal the stub clip, which is read relative to the working
        // directory.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/video.mp4")), Files.readAllBytes(file.toPath()));
        List<ContactDTO> all = contacts.getAll();
        assertEquals(file.getPath(), all.get(0).getRingtone());
        assertTrue(all.get(0).isPersonalRing());
        // A download for one contact leaves every other contact unchanged.
        assertNull(all.get(2).getRingtone());
        assertEquals("", BaseApp.getInstance().getPreferences().getVideoData());
    }

    @Test
    public void downloadWithoutContactGoesToAllButPersonalAndSetAsAllMakesItTheDefault() {
        // With neither a contact nor setAsAll, each non-personal contact gets the file, and none
        // is marked personal.
        File file = download("all.mp4", null, null);
        List<ContactDTO> all = contacts.getAll();
        assertEquals(file.getPath(), all.get(0).getRingtone());
        assertFalse(all.get(0).isPersonalRing());
        // Bob keeps his own ringtone because his row is personal.
        assertEquals("/own.mp4", all.get(1).getRingtone());
        assertEquals(file.getPath(), all.get(2).getRingtone());
        assertEquals("", BaseApp.getInstance().getPreferences().getVideoData());

        // The same all-contacts download with "SetAsAll" also stores the path as the default video
        // data.
        file = download("SetAsAll.mp4", null, "SetAsAll");
        assertEquals(file.getPath(), contacts.getAll().get(2).getRingtone());
        assertEquals(file.getPath(), BaseApp.getInstance().getPreferences().getVideoData());
    }

    @Test
    public void unreachableBackendChangesNoContact() {
        // With the backend stopped, both the single-contact start and the SetAsAll start fail, so
        // neither a contact nor the preference may change.
        phone.backend.stop();
        download("lost.mp4", contacts.getAll().get(0), null);
        download("lost.mp4", null, "SetAsAll");
        List<ContactDTO> all = contacts.getAll();
        assertNull(all.get(0).getRingtone());
        assertFalse(all.get(0).isPersonalRing());
        assertNull(all.get(2).getRingtone());
        assertEquals("", BaseApp.getInstance().getPreferences().getVideoData());
    }

    /** The running service: a failed start assigns no file, and each start keeps its own contact and choice. */
    @Test
    public void eachStartOfTheRunningServiceKeepsItsOwnTarget() {
        // The service is built directly, so one instance receives all five starts and the start
        // ids are passed by hand.
        FileDownLoadService service = Robolectric.buildService(FileDownLoadService.class).create().get();
        String video = phone.backend.url() + "media/video.mp4", all = phone.app.getFilesDir() + "/video/all.mp4";
        ContactDTO alice = contacts.getAll().get(0), carol = contacts.getAll().get(2);
        // This first start succeeds and sets all.mp4 on Alice and Carol as well as on the
        // preference.
        service.onStartCommand(intent(video, "all.mp4", null, "SetAsAll"), 0, 1);
        phone.settle();
        service.onStartCommand(intent(phone.backend.url() + "media/none.mp4", "none.mp4", alice, null), 0, 2); // an error reply
        phone.settle();
        // "nowhere" is not a usable URL, so Carol must keep all.mp4.
        service.onStartCommand(intent("nowhere", "lost.mp4", carol, null), 0, 3);
        phone.settle();
        List<ContactDTO> now = contacts.getAll();
        assertEquals(all, now.get(0).getRingtone());
        assertEquals(all, now.get(2).getRingtone());
        assertFalse(now.get(0).isPersonalRing() || now.get(2).isPersonalRing());

        // These two starts are made back to back, and each result must go to its own target. Alice
        // gets alice.mp4 as a personal ring, Carol gets later.mp4, and the preference keeps
        // all.mp4 because neither start asks for SetAsAll.
        service.onStartCommand(intent(video, "alice.mp4", alice, null), 0, 4);
        service.onStartCommand(intent(video, "later.mp4", null, null), 0, 5); // before the one above has finished
        phone.settle();
        now = contacts.getAll();
        assertEquals(phone.app.getFilesDir() + "/video/alice.mp4", now.get(0).getRingtone());
        assertTrue(now.get(0).isPersonalRing());
        assertEquals(phone.app.getFilesDir() + "/video/later.mp4", now.get(2).getRingtone());
        assertEquals(all, BaseApp.getInstance().getPreferences().getVideoData());
    }
}
