/*
 * Drives the contact screens under Robolectric through the Phone helper. setUp boots the phone and
 * stores four contacts in the app's Room table: the three in Phone.CONTACTS, then "Cher". Each
 * test launches SetRingtoneContactActivity or GetContactActivity, settles, and reads one view id
 * from every list row. It then taps a row's button and checks either the stored ContactDTO or the
 * last intent that no activity of the app answered.
 */
package com.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.app.adapter.ContactAdapter;
import com.app.interfaceRooms.ContactRooms;
import com.app.model.ContactDTO;
import com.app.RoomsDB.DatabaseClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    private Phone phone;
    private ContactRooms dao;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        dao = DatabaseClient.getInstance(phone.app).getAppDatabase().taskDao();
        // Phone.CONTACTS alternates name and number, so the loop steps by two and stores Alice
        // Smith, Bob Jones and Carol White with an empty ringtone and no personal ring. Cher
        // follows as the fourth row.
        for (int i = 0; i < Phone.CONTACTS.length; i += 2) phone.store(Phone.CONTACTS[i], Phone.CONTACTS[i + 1], "", false);
        phone.store("Cher", "5550104", "", false);
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    /**
     * Scans every stored row for an exact name match. It throws AssertionError with that name when
     * none matches, which fails the test.
     */
    private ContactDTO stored(String name) {
        for (ContactDTO c : dao.getAll()) if (c.getName().equals(name)) return c;
        throw new AssertionError(name);
    }

    /**
     * Takes the row count from the adapter, then asks Phone.find for the i-th view with this id.
     * Phone.find only collects shown views with a visible area, so every row must be laid out on
     * screen or find throws.
     */
    private List<String> rows(String id) {
        List<String> texts = new ArrayList<>();
        int n = ((RecyclerView) phone.find("recyclerView", 0)).getAdapter().getItemCount();
        for (int i = 0; i < n; i++) texts.add(((TextView) phone.find(id, i)).getText().toString());
        return texts;
    }

    /** A web video, Set on Bob downloads it and makes it his own ringtone. */
    @Test
    public void setOnContactGivesItTheWebVideo() {
        String url = phone.backend.url() + "media/video.mp4";
        phone.launch(SetRingtoneContactActivity.class, new Intent().putExtra("videoPath", url));
        phone.settle();
        // Four rows, one per stored contact. With a videoPath extra every row button reads "Set".
        assertEquals(Arrays.asList("Set", "Set", "Set", "Set"), rows("imgInvite"));

        // Rows follow storage order, so row 1 is Bob Jones.
        phone.tap("imgInvite", 1);
        ContactDTO bob = stored("Bob Jones");
        // The web video is expected under filesDir/video, named after the last segment of the URL.
        File video = new File(phone.app.getFilesDir(), "video/video.mp4");
        assertEquals(video.getPath(), bob.getRingtone());
        assertTrue(bob.isPersonalRing() && video.length() > 0);
        assertFalse(stored("Alice Smith").isPersonalRing());
    }

    /** Through ContactAdapter's filter, a device video is set directly on the contact picked in the filtered list. */
    @Test
    public void searchFiltersByNameAndSetPicksTheFilteredContact() {
        String path = phone.deviceVideo.getPath();
        phone.launch(SetRingtoneContactActivity.class, new Intent().putExtra("videoPath", path).putExtra("from", "deviceVideo"));
        phone.settle();

        // "SMITH" matches "Alice Smith" only, so the filter ignores case. With search false, type
        // only sets the text and sends no IME action.
        phone.type("edtSearch", "SMITH", false);
        assertEquals(Arrays.asList("AS"), rows("tvFlName"));
        // "o" appears in "Bob Jones" and "Carol White" but not in "Alice Smith" or "Cher".
        phone.type("edtSearch", "o", false);
        assertEquals(Arrays.asList("BJ", "CW"), rows("tvFlName"));

        // Row 1 of the filtered list is Carol, not Bob, so the tap must map the filtered position
        // to its contact.
        phone.tap("imgInvite", 1);
        // A device video is stored as its own path, with no download.
        assertEquals(path, stored("Carol White").getRingtone());
        assertTrue(stored("Carol White").isPersonalRing());
        assertFalse(stored("Bob Jones").isPersonalRing());

        phone.type("edtSearch", "", false);
        assertEquals(4, ((RecyclerView) phone.find("recyclerView", 0)).getAdapter().getItemCount());
    }

    /** The invite list with ContactAdapter's initials, and the row button texts that contact. */
    @Test
    public void inviteStartsSmsToThatNumber() {
        phone.launch(GetContactActivity.class, null);
        phone.settle();
        // Initials come from the first letter of each word, so the one-word "Cher" gives "C".
        assertEquals(Arrays.asList("AS", "BJ", "CW", "C"), rows("tvFlName"));
        assertEquals(Arrays.asList("Invite", "Invite", "Invite", "Invite"), rows("imgInvite"));

        // Row 2 is Carol White, whose number is 5550103.
        phone.tap("imgInvite", 2);
        // Phone.step files intents that resolve outside the app's package into systemIntents, so
        // the SMS intent is the last entry there.
        Intent sms = phone.systemIntents.get(phone.systemIntents.size() - 1);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:5550103", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("Video Ringtone"));
    }

    /** ContactAdapter: initials of a name with a leading space or of no name, and a filter that swaps rows only on the main thread. */
    @Test
    public void oddNamesAndFilterOnTheMainThread() {
        dao.deleteContactDTO();
        phone.store(" Dan Lee", "5550105", "", false);
        phone.store(" ", "5550106", "", false);
        phone.launch(GetContactActivity.class, null);
        phone.settle();
        // The leading space in " Dan Lee" still gives "DL", and a name of one space gives an empty
        // string.
        assertEquals(Arrays.asList("DL", ""), rows("tvFlName"));

        // Android runs performFiltering off the main thread: the shown rows wait for publishResults
        RecyclerView.Adapter adapter = ((RecyclerView) phone.find("recyclerView", 0)).getAdapter();
        // "DAN" would match only Dan Lee. The count stays 2 because performFiltering alone must
        // not swap the adapter's rows.
        ReflectionHelpers.callInstanceMethod(((ContactAdapter) adapter).getFilter(), "performFiltering", ClassParameter.from(CharSequence.class, "DAN"));
        assertEquals(2, adapter.getItemCount());
    }
}
