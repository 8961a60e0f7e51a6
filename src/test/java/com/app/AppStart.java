/*
 * Drives one session: boot a Phone, open the launcher activity and print the screen, then read the
 * script a line at a time. Each action is echoed with "> ", run, and followed by the screen and
 * any system intents it produced. A line splits into at most three words: the action, a first
 * argument, and the rest kept whole so typed text may hold spaces. A RuntimeException from one
 * action is printed with "! " and the script goes on. Once the phone has booted, it is shut down
 * in finally even when the run fails.
 */
package com.app;

// The start of the app as its users do it: the manifest's launcher under Robolectric, with the stub backend,
// the phone's contacts and a scripted user (one action a line, from the file named by -Dscript, else stdin).
// Run with: bash src/build/start.sh FILE   (not one of the tests: surefire only runs it when asked by name)

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void run() throws Exception {
        Phone phone = new Phone().boot();
        String script = System.getProperty("script", "");
        // An empty script property, the default, reads actions from standard input until the
        // stream ends.
        try (BufferedReader in = new BufferedReader(script.isEmpty() ? new InputStreamReader(System.in) : new FileReader(script))) {
            start(phone);
            System.out.print(phone.screen());
            for (String line; (line = in.readLine()) != null; ) {
                String[] w = line.trim().split("\\s+", 3);
                // A blank line gives an empty first word after trim and split; such lines and
                // lines starting with # are skipped without an echo.
                if (w[0].isEmpty() || w[0].startsWith("#")) continue;
                System.out.println("> " + line.trim());
                try {
                    act(phone, w);
                } catch (RuntimeException e) {
                    System.out.println("! " + e);
                }
                // After each screen, queued system intents are printed and removed in order, so
                // each shows up once.
                System.out.print(phone.screen());
                while (!phone.systemIntents.isEmpty()) System.out.println("  (system) " + phone.systemIntents.remove(0));
            }
        } finally {
            phone.shutdown();
        }
    }

    /** Opens the app from the launcher: the manifest's MAIN/LAUNCHER activity. */
    private static void start(Phone phone) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(phone.app.getPackageName());
        // Takes the first match; an app with no launcher activity makes get(0) throw before the
        // script starts.
        ResolveInfo launcher = phone.app.getPackageManager().queryIntentActivities(main, 0).get(0);
        phone.launch(Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class), main);
    }

    private static void act(Phone phone, String[] w) throws Exception {
        // Missing words become empty strings; for example "tap btn_ok" gives arg "btn_ok" and rest
        // "", so tap uses index 0.
        String arg = w.length > 1 ? w[1] : "", rest = w.length > 2 ? w[2] : "";
        switch (w[0]) {
            case "start": start(phone); break;
            case "tap": phone.tap(arg, rest.isEmpty() ? 0 : Integer.parseInt(rest)); break;
            case "drag": phone.drag(arg, rest); break;
            case "type": phone.type(arg, rest, false); break;
            case "search": phone.type(arg, rest, true); break;
            // Passes true only when the third word is exactly "top"; any other word, or none,
            // passes false.
            case "pull": phone.pull(arg, rest.equals("top")); break;
            case "swipe": phone.swipe(arg, Integer.parseInt(rest)); break;
            case "back": phone.back(); break;
            case "allow": phone.answerPermissions(true); break;
            case "deny": phone.answerPermissions(false); break;
            case "call": phone.phoneState(TelephonyManager.EXTRA_STATE_RINGING, arg); break;
            case "hangup": phone.phoneState(TelephonyManager.EXTRA_STATE_IDLE, null); break;
            // A non-numeric count throws NumberFormatException, a RuntimeException, which run
            // prints before going on to the next line; swipe behaves the same.
            case "wait": phone.wait(Integer.parseInt(arg)); break;
            case "shot":
                System.out.println(phone.shot(arg) ? "  picture: " + arg : "  no picture: Robolectric's native graphics are not loaded here");
                break;
            // An unknown action prints a message instead of throwing, so the script continues.
            default: System.out.println("! unknown action " + w[0]);
        }
    }
}
