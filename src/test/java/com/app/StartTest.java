package com.app;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.app.RoomsDB.DatabaseClient;
import com.app.interfaceRooms.ContactRooms;
import com.app.model.ContactDTO;
import com.app.stubs.PhoneContacts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The first start and the weekly contacts load. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Phone phone;
    private ContactRooms dao;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
        dao = DatabaseClient.getInstance(phone.app).getAppDatabase().taskDao();
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    private static String inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime());
    }

    private String storedDate() {
        return phone.app.getSharedPreferences("dateSet", Context.MODE_PRIVATE).getString("contact_update", null);
    }

    /** The table as "name number ringtone", sorted. */
    private List<String> stored() {
        List<String> rows = new ArrayList<>();
        for (ContactDTO c : dao.getAll()) rows.add(c.getName() + " " + c.getNumber() + " " + c.getRingtone());
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void splashFillsContactsAndOpensHome() {
        phone.launch(SplashActivity.class, null);
        phone.wait(2500);

        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(Arrays.asList("Alice Smith 5550101 ", "Bob Jones 5550102 ", "Carol White 5550103 "), stored());
        assertEquals(inDays(7), storedDate());
    }

    @Test
    public void weeklyLoadAddsOnlyNewContacts() {
        phone.app.getSharedPreferences("dateSet", Context.MODE_PRIVATE).edit().putString("contact_update", inDays(0)).commit();
        phone.store("Alice Smith", "5550101", "/video/alice.mp4", false);
        phone.store("Bob Jones", "5550102", "", false);

        phone.launch(SplashActivity.class, null);
        phone.settle();

        assertTrue(phone.top() instanceof HomeActivity);
        assertEquals(Arrays.asList("Alice Smith 5550101 /video/alice.mp4", "Bob Jones 5550102 ", "Carol White 5550103 "), stored());
        assertEquals(inDays(7), storedDate());
    }

    /** The contacts as a phone keeps them: READ_CONTACTS guards them, and Alice (id 1) has a second number. */
    public static class GuardedContacts extends PhoneContacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            getContext().enforceCallingOrSelfPermission(Manifest.permission.READ_CONTACTS, null);
            if (args == null || !args[0].equals("1")) return super.query(uri, projection, selection, args, order);
            MatrixCursor alice = new MatrixCursor(projection);
            alice.addRow(new Object[]{"5550101"});
            alice.addRow(new Object[]{"5550109"});
            return alice;
        }
    }

    @Test
    public void splashWithoutContactsPermissionAsksForIt() {
        Robolectric.setupContentProvider(GuardedContacts.class, ContactsContract.AUTHORITY);
        shadowOf(phone.app).denyPermissions(Manifest.permission.READ_CONTACTS);
        phone.app.getSharedPreferences("dateSet", Context.MODE_PRIVATE).edit().putString("contact_update", inDays(0)).commit();
        phone.launch(SplashActivity.class, null);
        phone.settle();
        assertTrue(phone.top() instanceof PermissionActivity);
    }

    /** A load day that passed unopened still loads, and every number of a contact is stored. */
    @Test
    public void lateWeeklyLoadKeepsEveryNumber() {
        Robolectric.setupContentProvider(GuardedContacts.class, ContactsContract.AUTHORITY);
        phone.app.getSharedPreferences("dateSet", Context.MODE_PRIVATE).edit().putString("contact_update", inDays(-2)).commit();
        phone.store("Bob Jones", "5550102", "", false);
        phone.launch(SplashActivity.class, null);
        phone.settle();
        assertEquals(Arrays.asList("Alice Smith 5550101 ", "Alice Smith 5550109 ", "Bob Jones 5550102 ", "Carol White 5550103 "), stored());
        assertEquals(inDays(7), storedDate());
    }
}
