/*
 * Shows a vertically paging list of videos, one per screen, and lets the user apply the video on
 * screen either to chosen contacts or to every call. setView reads the intent extras. When type is
 * "allVideo" it shows a VideoItem list through VideoDetailRandomAdapter. Otherwise it shows a
 * VideoListItem list, which getAllVideo first replaces with a server fetch when categoryId is
 * non-zero. Scroll listeners keep firstVisibleItemPosition and lastItem up to date, and onClick
 * picks its video at index lastItem - 1. The set-as-all button either starts FileDownLoadService
 * for a remote video or, for device videos, copies the file into app storage and writes its path
 * into the contact database.
 */
package com.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.RoomsDB.DatabaseClient;
import com.app.adapter.VideoDetailPlayAdapter;
import com.app.adapter.VideoDetailRandomAdapter;
import com.app.model.ContactDTO;
import com.app.model.GetCategoryVideo;
import com.app.model.VideoItem;
import com.app.model.VideoListItem;
import com.app.restclient.APIClient;
import com.app.restclient.RetrofitClass;
import com.app.utils.BaseApp;
import com.app.utils.CommonMethod;
import com.app.utils.DialogActionListener;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityVideoPlayBinding;
import com.app.videoringtone.services.FileDownLoadService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class VideoPlayActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "VideoPlayActivity";
    /**
     * List used whenever type is not "allVideo"; getAllVideo replaces it with the fetched list,
     * and from then on onClick indexes that list.
     */
    List<VideoListItem> arrayList;

    /**
     * onScrolled updates lastItem and firstVisibleItemPosition. position starts as the tapped
     * index from the intent and getAllVideo may remap it. categoryId 0 means the passed list is
     * shown as it is.
     */
    int lastItem, firstVisibleItemPosition, position, categoryId;
    /**
     * Set to true after a device video has been copied and assigned to contacts, which blocks
     * further copies for the rest of this activity's life, since no code resets it.
     */
    boolean isFirstTimeLocalVideo;
    private Toolbar toolbar;
    private ActivityVideoPlayBinding binding;
    /**
     * type and from default to "" so that equalsIgnoreCase is never called on null when an extra
     * is missing.
     */
    String ratio, type = "", from = "";
    /**
     * Created lazily by showProgressDialog and reused for every later fetch.
     */
    private ProgressDialog mProgressDialog;
    private ArrayList<VideoListItem> videoListItems;
    /**
     * Item views of the page that last came to rest; on the next settle the VideoView in
     * oldFocusedLayout is stopped.
     */
    private View currentFocusedLayout, oldFocusedLayout;
    /**
     * VideoView of the page that came to rest, assigned only by the "allVideo" scroll listener.
     */
    VideoView vv_dashboard;
    /**
     * Read in onScrolled; it is created only when an adapter is attached, in setView or after a
     * fetch.
     */
    LinearLayoutManager linearLayoutManager;
    ArrayList<VideoItem> arrayListAllVideo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend beyond the screen bounds so the video can
        // draw under the system bars; it is applied only from KitKat up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        }
        // binding must exist before setView runs, because every view setView touches is reached
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play);
        setView();
    }

    public void setView() {
        setToolbar();
        // The screen size is passed to the adapters as a "width:height" string; a 1080 by 1920
        // screen gives "1080:1920".
        ratio = String.format("%d:%d", CommonMethod.getScreenWidth(this), CommonMethod.getScreenHeight(this));
        binding.btnSetRingtone.setOnClickListener(this);
        binding.btnSetAsAll.setOnClickListener(this);
        // Raises the button card above the RecyclerView so the buttons stay visible and tappable
        // over the videos.
        binding.cvSet.bringToFront();

        // Without extras nothing is shown and lastItem stays 0, so both buttons do nothing.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("type") != null) {
                type = getIntent().getStringExtra("type");
            }

            if (type.equalsIgnoreCase("allVideo")) {
                // The caller must supply this list, because size() is read below without a null
                // check.
                arrayListAllVideo = (ArrayList<VideoItem>) getIntent().getSerializableExtra("RandomVideo");
                position = getIntent().getIntExtra("position", 0);
                Log.d(TAG, "setView:arrayListAllVideo: "+arrayListAllVideo+" / "+position);
                // For an empty list no layout manager or adapter is attached, so the list never
                // scrolls and lastItem stays 0.
                if (arrayListAllVideo.size() > 0) {
                    linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                    binding.rvVideo.setLayoutManager(linearLayoutManager);
                    // The snap helper makes each fling settle on exactly one full-screen item, so
                    // one page is shown at a time.
                    new PagerSnapHelper().attachToRecyclerView(binding.rvVideo);
                    VideoDetailRandomAdapter videoDetailRandomAdapter = new VideoDetailRandomAdapter(getApplicationContext(), arrayListAllVideo, ratio);
                    binding.rvVideo.setAdapter(videoDetailRandomAdapter);
                    // Jumps without animation to the video the user tapped on the previous screen.
                    binding.rvVideo.scrollToPosition(position);
                }
                binding.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Example: if page 3 fills the screen alone, childCount is 1 and lastItem
                        // becomes 4, so onClick uses index 3.
                        int visibleItemCount = linearLayoutManager.getChildCount();
                        firstVisibleItemPosition = linearLayoutManager
                                .findFirstVisibleItemPosition();
                        lastItem = firstVisibleItemPosition + visibleItemCount;
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // Acting only when scrolling stops means the stop and flag reset happen
                        // once per settled page rather than on every frame.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvVideo.getLayoutManager();
                            // This returns -1 while no item is fully visible, hence the check
                            // below.
                            int visibalePos = layoutManager.findFirstCompletelyVisibleItemPosition();

                            Log.i("VISISBLE", "" + visibalePos);
                            if (visibalePos >= 0) {

                                // On the first settle there is no earlier page to stop.
                                if (oldFocusedLayout != null) {
                                    VideoView videoView = oldFocusedLayout.findViewById(R.id.video_view);
                                    videoView.stopPlayback();
                                }
                                currentFocusedLayout = recyclerView.getLayoutManager().findViewByPosition(visibalePos);
                                // Clearing isFirstTime on every item lets the set-as-all button
                                // download again after any settle, not only for the page that was
                                // already set.
                                for (int i = 0; i < arrayListAllVideo.size(); i++) {
                                    arrayListAllVideo.get(i).setPlaying(false);
                                    arrayListAllVideo.get(i).setFirstTime(false);
                                }
                                vv_dashboard =  currentFocusedLayout.findViewById(R.id.video_view);
                                oldFocusedLayout = currentFocusedLayout;
                            }
                        }
                    }
                });
            } else {
                arrayList = (List<VideoListItem>) getIntent().getSerializableExtra("arrayList");
                position = getIntent().getIntExtra("position", 0);
                categoryId = getIntent().getIntExtra("categoryId", 0);
                if (getIntent().getStringExtra("from") != null) {
                    from = getIntent().getStringExtra("from");
                }
                Log.d(TAG, "setView: " + arrayList.size() + " / " + categoryId + " / " + position);
                // A non-zero categoryId leaves the list empty until getAllVideo's response
                // arrives; zero shows the passed list immediately.
                if (categoryId != 0) {
                    getAllVideo(categoryId);
                } else {
                    if (arrayList.size() > 0) {
                        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                        binding.rvVideo.setLayoutManager(linearLayoutManager);
                        new PagerSnapHelper().attachToRecyclerView(binding.rvVideo);
                        VideoDetailPlayAdapter videoDetailPlayAdapter = new VideoDetailPlayAdapter(getApplicationContext(), (ArrayList<VideoListItem>) arrayList, ratio);
                        binding.rvVideo.setAdapter(videoDetailPlayAdapter);
                        binding.rvVideo.scrollToPosition(position);
                    }
                }

                // This listener is attached before a category fetch finishes; it only fires once
                // the fetched list is laid out, and by then linearLayoutManager has been set.
                binding.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        int visibleItemCount = linearLayoutManager.getChildCount();
                        firstVisibleItemPosition = linearLayoutManager
                                .findFirstVisibleItemPosition();
                        lastItem = firstVisibleItemPosition + visibleItemCount;
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvVideo.getLayoutManager();
                            int visibalePos = layoutManager.findFirstCompletelyVisibleItemPosition();

                            Log.i("VISISBLE", "" + visibalePos);
                            if (visibalePos >= 0) {

                                if (oldFocusedLayout != null) {
                                    VideoView videoView = oldFocusedLayout.findViewById(R.id.video_view);
                                    videoView.stopPlayback();
                                }
                                currentFocusedLayout = recyclerView.getLayoutManager().findViewByPosition(visibalePos);
                                // Same per-settle reset as in the "allVideo" branch, applied to
                                // the VideoListItem list.
                                for (int i = 0; i < arrayList.size(); i++) {
                                    arrayList.get(i).setPlaying(false);
                                    arrayList.get(i).setFirstTime(false);
                                }
                                oldFocusedLayout = currentFocusedLayout;
                            }
                        }
                    }
                });
            }
        }

    }

    /**
     * On return, for example from the contact screen, every item is marked not playing.
     * isFirstTime is left as it was, so an item that was already set stays set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
        if (arrayListAllVideo != null && arrayListAllVideo.size() > 0) {
            for (int i = 0; i < arrayListAllVideo.size(); i++) {
                arrayListAllVideo.get(i).setPlaying(false);
            }
        }

        if (arrayList != null && arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                arrayList.get(i).setPlaying(false);
            }
        }
    }

    /**
     * Installs the layout toolbar as the action bar with an empty title and the up arrow shown.
     */
    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    // This snippet hides the system bars.
    private void hideSystemUI() {
        // Set the IMMERSIVE flag.
        // Set the content to appear under the system bars so that the content
        // doesn't resize when the system bars hide and show.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    // This snippet shows the system bars. It does this by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private void showSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Runs the category request asynchronously with Retrofit; its callbacks arrive on the main
     * thread, where they update the list. When offline, a dialog is shown and no list is built.
     */
    public void getAllVideo(int categoryId) {
        if (CommonMethod.checkInternetConnection(this)) {
            showProgressDialog();
            RetrofitClass dataService = APIClient.getClient().create(RetrofitClass.class);
            Call<GetCategoryVideo> call = dataService.getCategoryVideos(categoryId);
            call.enqueue(new retrofit2.Callback<GetCategoryVideo>() {
                @Override
                public void onResponse(Call<GetCategoryVideo> call, Response<GetCategoryVideo> response) {
                    hideProgressDialog();
                    // When status is false, the server's own message is shown in a dialog; an
                    // HTTP error status gives no body, and its reason phrase is shown.
                    if (response.body() == null) {
                        setMsg("", response.message());
                    } else if (response.body().getStatus()) {
                        videoListItems = new ArrayList<>();
                        // Assumes a true status always carries data with a video list.
                        videoListItems.addAll(response.body().getData().getVideoList());
                        if (videoListItems.size() > 0) {
                            // The passed list can be a search's subset of the category, so the
                            // tapped video is found in the fetched list by its id, and the fetched
                            // list is the one shown and clicked.
                            for (int i = 0; i < videoListItems.size(); i++) {
                                // The id is read from the passed list before it is replaced.
                                // Example: a passed list [A(7), B(9)] with position 1 and a
                                // fetched list [X, Y, B(9)] gives position 2. If no id matches,
                                // the old index is kept.
                                if (videoListItems.get(i).getVideoRingId().equals(arrayList.get(position).getVideoRingId())) {
                                    position = i;
                                    break;
                                }
                            }
                            // From here on, the scroll listener and onClick index the fetched
                            // list.
                            arrayList = videoListItems;

                            linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                            binding.rvVideo.setLayoutManager(linearLayoutManager);
                            new PagerSnapHelper().attachToRecyclerView(binding.rvVideo);
                            VideoDetailPlayAdapter videoDetailPlayAdapter = new VideoDetailPlayAdapter(getApplicationContext(), (ArrayList<VideoListItem>) arrayList, ratio);
                            binding.rvVideo.setAdapter(videoDetailPlayAdapter);
                            binding.rvVideo.scrollToPosition(position);
                        }
                    } else {
                        setMsg("", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetCategoryVideo> call, Throwable t) {
                    hideProgressDialog();
                    // Network or conversion errors end here; the dialog is hidden first so the
                    // message dialog is not stuck behind it.
                    setMsg("", t.getMessage());
                }
            });
        } else {
            setMsg("No Internet connection", "You are offline Please check your internet connection.");
        }
    }

    /**
     * Shows a non-cancelable message dialog whose buttons do nothing beyond dismissing it.
     */
    public void setMsg(String title, String msg) {
        CommonMethod.singleNonCancelMessageDialog(this, title, msg, new DialogActionListener() {

            @Override
            public void OnPositive() {

            }

            @Override
            public void OnNegative() {

            }
        });
    }

    /**
     * The first call only creates the dialog and makes it non-cancelable, without calling show()
     * here. Later calls show it unless the activity is finishing or the dialog is already visible.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(this);
            mProgressDialog.setCancelable(false);
        } else if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // lastItem stays 0 until a list is laid out (none after a failed fetch), so the buttons
        // then do nothing.
        if (view.getId() == R.id.btnSetRingtone && lastItem > 0) {
            // The video is handed to the contact picker by its content URL, together with type,
            // and from in the non-"allVideo" case, so that screen knows where the video comes
            // from.
            if (type.equalsIgnoreCase("allVideo")) {
                Log.d(TAG, "onScrolled: " + firstVisibleItemPosition + " / " + lastItem);
                Intent intent = new Intent(this, SetRingtoneContactActivity.class);
                intent.putExtra("type", type);
                // Index lastItem - 1 is the last child on screen; after a snap settles that is the
                // single visible page.
                intent.putExtra("videoPath", arrayListAllVideo.get(lastItem - 1).getVideoContentUrl());
                startActivity(intent);
            } else {
                Log.d(TAG, "onScrolled: else: " + firstVisibleItemPosition + " / " + lastItem);
                Intent intent = new Intent(this, SetRingtoneContactActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("from", from);
                intent.putExtra("videoPath", arrayList.get(lastItem - 1).getVideoContentUrl());
                startActivity(intent);
            }
        } else if (view.getId() == R.id.btnSetAsAll && lastItem > 0) {
            Log.d(TAG, "onClick: " + (lastItem - 1));
            if (type.equalsIgnoreCase("allVideo")) {
                Log.d(TAG, "onScrolled: " + firstVisibleItemPosition + " / " + lastItem);
                // isFirstTime is set by downloadVideo, so repeat taps on the same page skip the
                // download until a scroll settle clears it.
                if (!arrayListAllVideo.get(lastItem - 1).isFirstTime) {
                    downloadVideo(arrayListAllVideo.get(lastItem - 1).getVideoContentUrl(), "SetAsAll.mp4");
                }
            } else {
                // Device videos are already local files, so they are copied into
                // filesDir/video/SetAsAll.mp4 instead of being downloaded; each copy overwrites
                // the last.
                if (from.equalsIgnoreCase("deviceVideo")) {
                    File directory = new File(getFilesDir().getPath() + File.separator + "video" + File.separator);
                    if (!directory.exists()) {
                        // mkdir creates only the last directory level, which is enough because
                        // getFilesDir already exists.
                        directory.mkdir();
                    }
                    File file = new File(directory, "SetAsAll.mp4");
                    try {
                        if (!isFirstTimeLocalVideo) {
                            copyFile(new File(arrayList.get(lastItem - 1).getVideoContentUrl()), file);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        setMsg("", e.getMessage());
                    }
                } else {
                    if (!arrayList.get(lastItem - 1).isFirstTime) {
                        downloadVideo(arrayList.get(lastItem - 1).getVideoContentUrl(), "SetAsAll.mp4");
                    }
                }
            }
        }
    }

    /**
     * Hands the URL and file name to FileDownLoadService and marks the current item so it is not
     * downloaded twice. The "setAsAll" extra flags the request as a set-for-all download.
     */
    public void downloadVideo(String url, String name) {
        Log.d(TAG, "downloadVideo: ");
        Intent intent = new Intent(this, FileDownLoadService.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", name);
        intent.putExtra("setAsAll", "SetAsAll");
        startService(intent);
        // setView fills only the list of the current mode, so only that list's item at lastItem -
        // 1 is marked.
        if (arrayListAllVideo != null && arrayListAllVideo.size() > 0) {
            arrayListAllVideo.get(lastItem - 1).setFirstTime(true);

        }
        if (arrayList != null && arrayList.size() > 0) {
            arrayList.get(lastItem - 1).setFirstTime(true);
        }

        // The success dialog appears as soon as the service is started, not when the download
        // finishes.
        SweetAlertDialog dialog = new SweetAlertDialog(VideoPlayActivity.this, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText("Video Set");
        dialog.setContentText("Video Ringtone is set for incoming calls.");
        dialog.show();
        // The confirm button is looked up after show(), once the dialog's views exist, and
        // recolored to the accent color.
        Button btn = dialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
    }


    /**
     * Runs on the calling thread, so the copy and the database work below run on the main thread
     * when called from onClick.
     */
    public void copyFile(File sourceFile, File destFile) throws IOException {
        // FileOutputStream truncates an existing destination, so an earlier SetAsAll.mp4 is fully
        // replaced.
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        FileChannel source = null;
        FileChannel destination = null;
        try {
            source = new FileInputStream(sourceFile).getChannel();
            destination = new FileOutputStream(destFile).getChannel();
            destination.transferFrom(source, 0, source.size());

            // With no stored contacts the file is still copied, but no contact or preference is
            // updated, no dialog is shown, and isFirstTimeLocalVideo stays false.
            int count = DatabaseClient
                    .getInstance(getApplicationContext())
                    .getAppDatabase()
                    .taskDao()
                    .getAll().size();
            Log.d(TAG, "setView: size: " + count);
            if (count > 0) {
                ArrayList<ContactDTO> contactDTOS = new ArrayList<>();
                contactDTOS.addAll(DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase()
                        .taskDao()
                        .getAll());

                // Contacts without a personal ringtone get the copied video
                for (int i = 0; i < contactDTOS.size(); i++) {
                    // Contacts with a personal ringtone keep it; every other contact is updated
                    // one row at a time.
                    if (!contactDTOS.get(i).isPersonalRing()) {
                        contactDTOS.get(i).setRingtone(destFile.getPath());
                        DatabaseClient
                                .getInstance(getApplicationContext())
                                .getAppDatabase()
                                .taskDao()
                                .update(contactDTOS.get(i));
                    }
                }
                // Stores the copied file's path in the app preferences next to the contact
                // updates.
                BaseApp.getInstance().getPreferences().saveUserData(destFile.getPath());
                Log.d(TAG, "onPostExecute: ");
                // Set only after every update has succeeded, so an exception above leaves later
                // taps able to retry.
                isFirstTimeLocalVideo=true;
                SweetAlertDialog dialog = new SweetAlertDialog(VideoPlayActivity.this, SweetAlertDialog.SUCCESS_TYPE);
                dialog.setTitleText("Video Set");
                dialog.setContentText("Video Ringtone is set for incoming calls.");
                dialog.show();
                Button btn = dialog.findViewById(R.id.confirm_button);
                btn.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            }
        } finally {
            if (source != null) {
                source.close();
            }
            if (destination != null) {
                destination.close();
            }
        }
    }
}
