/*
 * Tests MainActivity. On the first launch the bundled clip becomes the default video. The switch
 * is saved under "isEnabled" in the "checkbox" preferences, and a video picked from the gallery
 * replaces the default. After a relaunch the test checks that both choices are kept and that the
 * switch can be turned off again.
 */
package com.app;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.app.utils.BaseApp;
import com.app.videoringtone.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone().boot();
        shadowOf(phone.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ANSWER_PHONE_CALLS);
    }

    @After
    public void tearDown() {
        phone.shutdown();
    }

    /** The switch, the bundled default when none is stored, and a picked video as the new default. */
    @Test
    public void switchAndPickedVideoAreStored() {
        phone.launch(MainActivity.class, null);
        phone.settle();
        // The bundled default is an android.resource URI built from the package name and the
        // numeric id of the raw resource.
        String bundled = "android.resource://" + phone.app.getPackageName() + "/" + R.raw.a0s_aaatheruleseditdo_011;
        assertEquals(bundled, BaseApp.getInstance().getPreferences().getVideoData());

        SharedPreferences checkbox = phone.app.getSharedPreferences("checkbox", Context.MODE_PRIVATE);
        assertFalse(((CompoundButton) phone.find("switchEvent", 0)).isChecked());
        phone.tap("switchEvent", 0);
        // The fallback of false means true can only come from a stored value.
        assertTrue(checkbox.getBoolean("isEnabled", false));

        phone.tap("btnGallery", 0);
        ListView picker = (ListView) phone.find("picker_list", 0);
        // The ListView row is clicked through its shadow rather than Phone.tap, so settle runs
        // separately.
        shadowOf(picker).performItemClick(0);
        phone.settle();
        // The pick stays on MainActivity and opens no other screen.
        assertTrue(phone.top() instanceof MainActivity);
        assertEquals(phone.deviceVideo.getPath(), BaseApp.getInstance().getPreferences().getVideoData());

        // A new start keeps the stored choices.
        phone.back();
        phone.launch(MainActivity.class, null);
        phone.settle();
        assertEquals(phone.deviceVideo.getPath(), BaseApp.getInstance().getPreferences().getVideoData());
        // The new activity restores the switch as checked from the stored preference.
        assertTrue(((CompoundButton) phone.find("switchEvent", 0)).isChecked());
        phone.tap("switchEvent", 0);
        // The fallback of true means false can only come from the switch having written false.
        assertFalse(checkbox.getBoolean("isEnabled", true));
    }
}
