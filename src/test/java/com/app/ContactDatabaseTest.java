/*
 * Checks the Room contact table through the DAO from DatabaseClient. The test inserts, reads,
 * updates and deletes a row, then clears all rows, and reads the ringtone by its SQL column name
 * to confirm how it is stored.
 */
package com.app;

import android.database.Cursor;

import com.app.RoomsDB.AppDatabase;
import com.app.RoomsDB.DatabaseClient;
import com.app.interfaceRooms.ContactRooms;
import com.app.model.ContactDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContactDatabaseTest {

    /**
     * Gives each field a distinct value, the last name built from the first, so the read-back
     * checks can tell the columns apart.
     */
    private static ContactDTO contact(String name, String number) {
        ContactDTO c = new ContactDTO();
        c.setName(name);
        c.setLname("L" + name);
        c.setNumber(number);
        c.setRingtone("");
        c.setFirstTime(true);
        return c;
    }

    /** Every DAO call keeps all the columns, the ringtone under "ringpath". */
    @Test
    public void contactsTableKeepsEveryColumn() {
        AppDatabase db = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).getAppDatabase();
        ContactRooms dao = db.taskDao();
        dao.insert(contact("Alice", "5550101"));
        dao.insert(contact("Bob", "5550102"));
        List<ContactDTO> all = dao.getAll();
        assertEquals(2, all.size());
        ContactDTO alice = all.get(0);
        // Ids are assigned on insert, positive and different for the two rows.
        assertTrue(alice.getId() > 0 && alice.getId() != all.get(1).getId());
        assertTrue(alice.isFirstTime() && !alice.isPersonalRing());

        alice.setRingtone("/data/a.mp4");
        alice.setPersonalRing(true);
        alice.setFirstTime(false);
        dao.update(alice);
        ContactDTO read = dao.getAll().get(0);
        // Joining three fields in one string shows that none were swapped between columns.
        assertEquals("Alice 5550101 LAlice", read.getName() + " " + read.getNumber() + " " + read.getLname());
        assertEquals("/data/a.mp4", read.getRingtone());
        assertTrue(read.isPersonalRing() && !read.isFirstTime());
        // Raw SQL reads the column as ringpath; ordering by id puts Alice's row first.
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT ringpath FROM ContactDTO ORDER BY id")) {
            assertTrue(c.moveToFirst());
            assertEquals("/data/a.mp4", c.getString(0));
        }

        // Deleting the read copy removes Alice by id, leaving Bob first.
        dao.delete(read);
        assertEquals("Bob", dao.getAll().get(0).getName());
        dao.insert(contact("Carol", "5550103"));
        // deleteContactDTO empties the table, the newly inserted Carol included.
        dao.deleteContactDTO();
        assertTrue(dao.getAll().isEmpty());
    }
}
