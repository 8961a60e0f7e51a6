package com.app;

// The phone's part for the start script and the tests: it does what Android's activity manager would
// under Robolectric (start, finish and result hand-back of activities, started services, time passing),
// starts the stub backend, the contacts stand-in, a camera and the media scanner, and plays the user's actions
// one at a time.

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.DragEvent;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.app.RoomsDB.DatabaseClient;
import com.app.model.ContactDTO;
import com.app.restclient.APIClient;
import com.app.stubs.PhoneContacts;
import com.app.stubs.VideoBackend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;

import static org.robolectric.Shadows.shadowOf;

public class Phone {
    public static final String[] CONTACTS = {"Alice Smith", "5550101", "Bob Jones", "5550102", "Carol White", "5550103"};
    public static final String CAMERA = "com.android.camera";
    public final Application app = RuntimeEnvironment.getApplication();
    public VideoBackend backend;
    public File deviceVideo;
    /** The back stack, foreground last; each with the request code it was started for (-1: none). */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    public final List<Service> services = new ArrayList<>();
    /** Intents that no activity of this app answers (SMS, settings, camera...). */
    public final List<Intent> systemIntents = new ArrayList<>();
    private ShadowActivity.PermissionsRequest answered;
    private int startId, toastsShown;
    /** The network the phone was on before online(false). */
    private NetworkInfo network;

    /** Starts the backend, the contacts, the camera and the media scanner, and puts one video in the picker's folder. */
    public Phone boot() throws Exception {
        backend = VideoBackend.start(0);
        System.setProperty("api.url", backend.url());
        PhoneContacts.clear();
        for (int i = 0; i < CONTACTS.length; i += 2) PhoneContacts.add(CONTACTS[i], CONTACTS[i + 1]);
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = CAMERA;
        camera.activityInfo.name = CAMERA + ".VideoCamera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        deviceVideo = new File(movies, "holiday.mp4");
        copyClip(deviceVideo.getPath());
        return this;
    }

    /** Puts the stub clip (stubs/data/video.mp4) at this path: the picker's video, and what the camera records. */
    private static void copyClip(String path) {
        try {
            Files.copy(Paths.get("stubs/data/video.mp4"), Paths.get(path), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void shutdown() {
        if (backend != null) backend.stop();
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

    /** Stores a contact row in the app's database, as the contact loads and ringtone screens do. */
    public void store(String name, String number, String ringtone, boolean personal) {
        ContactDTO c = new ContactDTO();
        c.setName(name);
        c.setNumber(number);
        c.setRingtone(ringtone);
        c.setPersonalRing(personal);
        DatabaseClient.getInstance(app).getAppDatabase().taskDao().insert(c);
    }

    /** Starts an activity as the launcher or another app would; the app runs on at the next action or settle(). */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        push(intent == null ? new Intent(app, cls) : intent.setClass(app, cls), -1);
        shadowOf(Looper.getMainLooper()).idle();
        return cls.cast(top());
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void push(Intent intent, int requestCode) {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Takes the phone off the network, or puts it back on. */
    public void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager.getActiveNetworkInfo() != null) network = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    /** Lets the app run: the main looper, its timers, network replies, started activities and services. */
    public void settle() {
        for (int quiet = 0, round = 0; quiet < 8 && round < 400; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            quiet = step() || busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** True while an AsyncTask or a backend call is still running off the main thread. */
    private boolean busy() {
        okhttp3.Call.Factory calls = APIClient.getClient().callFactory();
        return ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() > 0
                || (calls instanceof OkHttpClient && ((OkHttpClient) calls).dispatcher().runningCallsCount() > 0);
    }

    /** One activity-manager step; true when something happened. */
    private boolean step() {
        Intent started = shadowOf(app).getNextStartedActivity();
        if (started != null) {
            int requestCode = -1;
            ShadowActivity.IntentForResult forResult = shadowOf(app).peekNextStartedActivityForResult();
            if (forResult != null && forResult.intent == started) {
                shadowOf(app).getNextStartedActivityForResult();
                requestCode = forResult.requestCode;
            }
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.getAction())) return true; // answered by allow/deny
            if (started.getComponent() == null && started.resolveActivity(app.getPackageManager()) != null)
                started.setComponent(started.resolveActivity(app.getPackageManager()));
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(app.getPackageName()))
                push(started, requestCode);
            else systemIntents.add(started);
            if (started.getComponent() != null && started.getComponent().getPackageName().equals(CAMERA))
                record(started, requestCode);
            return true;
        }
        Intent service = shadowOf(app).getNextStartedService();
        if (service != null) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
                Service s = Robolectric.buildService(cls, service).create().get();
                s.onStartCommand(service, 0, ++startId);
                services.add(s);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            return true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing()) continue;
            ActivityController<? extends Activity> done = stack.remove(i);
            int requestCode = requestCodes.remove(i);
            done.pause().stop().destroy();
            if (i > 0 && i == stack.size()) {
                Activity caller = stack.get(i - 1).get();
                if (requestCode >= 0)
                    shadowOf(caller).callOnActivityResult(requestCode, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                stack.get(i - 1).resume();
            }
            return true;
        }
        return false;
    }

    /** The camera records a clip (the stub video) into EXTRA_OUTPUT and hands RESULT_OK back to the activity that asked. */
    private void record(Intent capture, int requestCode) {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        copyClip(output.getPath());
        ActivityController<? extends Activity> caller = stack.get(stack.size() - 1);
        caller.pause();
        if (requestCode >= 0) shadowOf(caller.get()).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent().setData(output));
        caller.resume();
    }

    /** The view with this id name (the app's, else Android's) in the foreground activity or its showing dialogs; n picks among equal ids. */
    public View find(String idName, int n) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(idName, "id", "android");
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, id, found);
        if (found.size() <= n) throw new IllegalArgumentException("no view " + idName + " #" + n + " on " + top());
        return found.get(n);
    }

    private void collect(View v, int id, List<View> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && owner == top()) roots.add(0, d.getWindow().getDecorView());
        }
        if (top() != null) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** A finger's tap: on a list, on its row n; else the click goes to the view or its nearest clickable parent. */
    public void tap(String id, int n) {
        View v = find(id, 0);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
        } else {
            v = find(id, n);
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
        }
        settle();
    }

    /**
     * A finger goes down on one view (its touch listener starts the drag) and the drag is dropped on another:
     * the drop goes to that view, and the drag's end, with whether the drop was taken, to every view.
     * The drag's local state is the dragged view.
     */
    public void drag(String fromId, String toId) {
        View from = find(fromId, 0), to = find(toId, 0), root = from.getRootView();
        long t = SystemClock.uptimeMillis();
        from.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getWidth() / 2f, from.getHeight() / 2f, 0));
        DragEventBuilder event = DragEventBuilder.newBuilder().setLocalState(from);
        root.dispatchDragEvent(event.setAction(DragEvent.ACTION_DRAG_STARTED).build());
        boolean taken = to.dispatchDragEvent(event.setAction(DragEvent.ACTION_DROP).build());
        root.dispatchDragEvent(event.setAction(DragEvent.ACTION_DRAG_ENDED).setResult(taken).build());
        settle();
    }

    public void type(String id, String text, boolean search) {
        TextView v = (TextView) find(id, 0);
        v.setText(text);
        if (search) v.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * A finger drag over the view: top pulls down, bottom pulls up. A released pull animates the refresh
     * layout's spinner, and the layout starts the refresh when the spinner is told that its animation ended.
     * Android tells a view so from the draw pass after the animation's last frame; Robolectric plays view
     * animations without drawing, so the phone tells the animated children here once their animation is over.
     */
    public void pull(String id, boolean top) {
        View v = find(id, 0);
        float x = v.getWidth() / 2f, from = top ? 10 : v.getHeight() - 10, to = top ? from + 600 : from - 600;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, to, 0));
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            Animation animation = child.getAnimation();
            for (int frame = 0; animation != null && !animation.hasEnded() && frame < 100; frame++)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (animation != null && animation.hasEnded()) ReflectionHelpers.callInstanceMethod(child, "onAnimationEnd");
        }
        settle();
    }

    public void swipe(String id, int n) {
        View v = find(id, 0);
        if (v instanceof ViewPager) ((ViewPager) v).setCurrentItem(n, false);
        else ((RecyclerView) v).smoothScrollToPosition(n);
        settle();
    }

    public void back() {
        top().onBackPressed();
        settle();
    }

    /** Answers the pending runtime-permission request of the foreground activity. */
    public void answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == answered) throw new IllegalStateException("no permission request pending");
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(request.requestedPermissions);
        else shadowOf(app).denyPermissions(request.requestedPermissions);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** PHONE_STATE broadcast, the way the phone sends it. */
    public void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(1200); // CallReceiver starts the call screen from a one-second Timer
        } catch (InterruptedException ignored) {
        }
        settle();
    }

    public void wait(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    /** Draws the foreground window into a PNG; false where Robolectric's native graphics are not loaded. */
    public boolean shot(String file) throws Exception {
        View root = roots().get(roots().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        for (View dialog : roots().subList(0, roots().size() - 1)) dialog.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) && new File(file).length() > 100;
        }
    }

    /** The foreground activity and its visible views (id, class, text, checked state, list items, video), and new toasts. */
    public String screen() {
        StringBuilder sb = new StringBuilder("== " + (top() == null ? "(none)" : top().getClass().getSimpleName()) + "\n");
        for (View root : roots()) describe(root, sb, "  ");
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++)
            sb.append("  (toast) \"").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text")).append("\"\n");
        ShadowActivity.PermissionsRequest request = top() == null ? null : shadowOf(top()).getLastRequestedPermission();
        if (request != null && request != answered)
            sb.append("  (asks for ").append(java.util.Arrays.toString(request.requestedPermissions)).append(")\n");
        return sb.toString();
    }

    private void describe(View v, StringBuilder sb, String indent) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        String id = (v.getId() >>> 24) == 0x7f ? safeName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        Integer items = null;
        if (v instanceof RecyclerView) items = ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount();
        if (v instanceof AdapterView) items = ((AdapterView<?>) v).getAdapter() == null ? 0 : ((AdapterView<?>) v).getAdapter().getCount();
        if (v instanceof ViewPager) items = ((ViewPager) v).getAdapter() == null ? 0 : ((ViewPager) v).getAdapter().getCount();
        if (id != null || (text != null && !text.isEmpty()) || items != null || v instanceof VideoView) {
            sb.append(indent).append(id == null ? "-" : id).append(' ').append(v.getClass().getSimpleName());
            if (text != null && !text.isEmpty()) sb.append(" \"").append(text.replace('\n', ' ')).append('"');
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [on]" : " [off]");
            if (items != null) sb.append(" items=").append(items);
            if (v instanceof VideoView) {
                ShadowVideoView video = Shadow.extract(v);
                sb.append(" video=").append(video.getVideoURIString() != null ? video.getVideoURIString() : video.getVideoPath());
            }
            sb.append('\n');
        }
        String rows = items != null ? indent + "  " : indent;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), sb, rows);
    }

    private String safeName(int id) {
        try {
            return app.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
