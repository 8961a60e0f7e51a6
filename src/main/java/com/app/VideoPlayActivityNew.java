/*
 * Shows a vertically paged list of autoplaying videos and lets the user set the page on screen as
 * a video ringtone. The list comes from the intent: either VideoItem entries for the "allVideo"
 * type, or VideoListItem entries that are refetched from the server when a non-zero categoryId is
 * passed. A scroll listener stores the fully visible page in positionView. onPause and onStop use
 * that index to stop playback, and both buttons use it to pick their video. One button opens the
 * per-contact screen with the video path. The other applies the video to all calls, either by
 * starting a download service for remote videos or by copying a device file and updating stored
 * contacts that have no personal ringtone.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.VideoView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.app.RoomsDB.DatabaseClient;
import com.app.adapter.AutoPlayAllVideoAdapter;
import com.app.adapter.AutoPlayCatVideoAdapter;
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
import com.app.videoringtone.databinding.ActivityVideoPlayNewBinding;
import com.app.videoringtone.services.FileDownLoadService;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles both button clicks itself, so onClick tells them apart by view id.
 */
public class VideoPlayActivityNew extends AppCompatActivity implements View.OnClickListener {
    VideoView vv_dashboard;
    private ActivityVideoPlayNewBinding binding;
    private static final String TAG = "VideoPlayActivity";
    private Toolbar toolbar;
    /**
     * Filled only when type is "allVideo". In that case arrayList stays null, and the reverse
     * holds for every other type.
     */
    ArrayList<VideoItem> arrayListAllVideo;
    /**
     * Category or device list. Once a fetch succeeds it is replaced by the fetched list, so its
     * indices match the pages shown.
     */
    List<VideoListItem> arrayList;
    int categoryId;
    LinearLayoutManager linearLayoutManager;
    String ratio;
    Picasso picasso;
    private ArrayList<VideoListItem> videoListItems;
    private ProgressDialog mProgressDialog;
    /**
     * Index of the tapped video in the list that is shown; used once to scroll there.
     */
    int position;
    /**
     * Empty defaults let equalsIgnoreCase run when the extras are missing.
     */
    String type = "";
    String from = "";
    /**
     * Set after the first successful device-file copy. From then on no device video is copied
     * again in this activity instance, whichever page is on screen.
     */
    boolean isFirstTimeLocalVideo;
    private View currentFocusedLayout, oldFocusedLayout;
    int lastItem;
    int firstVisibleItemPosition;
    /**
     * Index of the page the list last settled on. It starts at the tapped position and can become
     * -1 when no item is fully visible.
     */
    int positionView=0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the system bars on API 19 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play_new);
        setView();
    }

    public void setView() {

        setToolbar();
        ratio = String.format("%d:%d", CommonMethod.getScreenWidth(this), CommonMethod.getScreenHeight(this));
        binding.btnSetRingtone.setOnClickListener(this);
        binding.btnSetAsAll.setOnClickListener(this);
        // Raises cvSet above its siblings in z-order so the full-screen video list does not cover
        // it.
        binding.cvSet.bringToFront();


        // Without extras no adapter is attached, and onResume then starts no playback.
        if (getIntent().getExtras() != null) {
            if (getIntent().getStringExtra("type") != null) {
                type = getIntent().getStringExtra("type");
            }
            // "allVideo" reads VideoItem objects under "RandomVideo". Any other type reads
            // VideoListItem objects under "arrayList".
            if (type.equalsIgnoreCase("allVideo")) {
                arrayListAllVideo = (ArrayList<VideoItem>) getIntent().getSerializableExtra("RandomVideo");
                position = getIntent().getIntExtra("position", 0);
                positionView = position;
                Log.d(TAG, "setView:arrayListAllVideo: " + arrayListAllVideo + " / " + position);

                // An empty list leaves rvVideo without an adapter, so nothing is shown or played.
                if (arrayListAllVideo.size() > 0) {
                    picasso = Picasso.with(VideoPlayActivityNew.this);
                    AutoPlayAllVideoAdapter autoPlayAllVideoAdapter = new AutoPlayAllVideoAdapter(VideoPlayActivityNew.this, arrayListAllVideo, picasso);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    binding.rvVideo.setLayoutManager(layoutManager);

                    // PagerSnapHelper settles on one item per fling, so a settled scroll leaves
                    // exactly one video page fully visible.
                    SnapHelper snapHelper = new PagerSnapHelper();
                    snapHelper.attachToRecyclerView(binding.rvVideo);
                    binding.rvVideo.setItemAnimator(new DefaultItemAnimator());
                    binding.rvVideo.setActivity(VideoPlayActivityNew.this);
                    binding.rvVideo.setPlayOnlyFirstVideo(true);
                    binding.rvVideo.setCheckForMp4(true);
                    // The ".MyVideo" folder sits in app-private storage. mkdir needs only the last
                    // level because getFilesDir already exists.
                    File folder = new File(getFilesDir().getPath() + File.separator + ".MyVideo");
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    binding.rvVideo.setDownloadPath(folder.getPath());
                    binding.rvVideo.setDownloadVideos(false);

                    binding.rvVideo.setAdapter(autoPlayAllVideoAdapter);
                    // Opens on the tapped video rather than the first one.
                    binding.rvVideo.scrollToPosition(position);

                }

                binding.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        // Records the index only once scrolling stops, so the mid-fling pages
                        // passed over never become the button target.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            // findFirstCompletelyVisibleItemPosition returns -1 when no item is
                            // fully visible, which is why the click handlers check positionView >=
                            // 0.
                            positionView=((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                            Log.i("VISISBLE",""+positionView);


                        }
                    }
                });
            } else {
                arrayList = (List<VideoListItem>) getIntent().getSerializableExtra("arrayList");
                position = getIntent().getIntExtra("position", 0);
                positionView = position;
                categoryId = getIntent().getIntExtra("categoryId", 0);
                if (getIntent().getStringExtra("from") != null) {
                    from = getIntent().getStringExtra("from");
                }
                Log.d(TAG, "setView: " + arrayList.size() + " / " + categoryId + " / " + position);
                // A non-zero category is refetched, and the adapter is attached only when the
                // response arrives. A zero category shows the passed list directly.
                if (categoryId != 0) {
                    getAllVideo(categoryId);
                } else {

                    if (arrayList.size() > 0) {
                        picasso = Picasso.with(VideoPlayActivityNew.this);
                        AutoPlayCatVideoAdapter autoPlayCategoryDetailAdapter = new AutoPlayCatVideoAdapter(VideoPlayActivityNew.this, (ArrayList<VideoListItem>) arrayList, picasso);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        binding.rvVideo.setLayoutManager(layoutManager);

                        SnapHelper snapHelper = new PagerSnapHelper();
                        snapHelper.attachToRecyclerView(binding.rvVideo);
                        binding.rvVideo.setItemAnimator(new DefaultItemAnimator());
                        binding.rvVideo.setActivity(VideoPlayActivityNew.this);
                        binding.rvVideo.setPlayOnlyFirstVideo(true);
                        binding.rvVideo.setCheckForMp4(true);
                        File folder = new File(getFilesDir().getPath() + File.separator + ".MyVideo");
                        if (!folder.exists()) {
                            folder.mkdir();
                        }
                        binding.rvVideo.setDownloadPath(folder.getPath());
                        binding.rvVideo.setDownloadVideos(false);

                        binding.rvVideo.setAdapter(autoPlayCategoryDetailAdapter);
                        binding.rvVideo.scrollToPosition(position);
                    }
                }

                // Same idle-state tracking as the "allVideo" branch, so positionView follows the
                // category pages too.
                binding.rvVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                            positionView=((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();

                            Log.i("VISISBLE",""+positionView);

                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TTT", "onPause: ");
        // This stops the video on the page last settled on, which is the opened one until the
        // first scroll ends.
        binding.rvVideo.stopVideos(positionView);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the settled page again in case onStop is reached without the pause having stopped
        // it.
        binding.rvVideo.stopVideos(positionView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // No adapter exists without extras, with an empty list, or while a category fetch is
        // pending, and then no playback is started.
        if (binding.rvVideo.getAdapter() != null) {
            binding.rvVideo.playAvailableVideos(0);
        }
    }


    /**
     * Uses the layout's toolbar as the action bar, with an empty title and an up arrow.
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

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION); //Hide Navigation
    }

    private void showSystemUI() {
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Runs only when a connection is present: it shows the progress dialog, then enqueues the
     * category request. Retrofit delivers the callbacks on the main thread, so they can touch the
     * views.
     */
    public void getAllVideo(int catergoryId) {
        if (CommonMethod.checkInternetConnection(this)) {
            showProgressDialog();
            RetrofitClass retrofitClass = APIClient.getClient().create(RetrofitClass.class);
            Call<GetCategoryVideo> getCategoryVideo = retrofitClass.getCategoryVideos(catergoryId);
            getCategoryVideo.enqueue(new Callback<GetCategoryVideo>() {
                @Override
                public void onResponse(Call<GetCategoryVideo> call, Response<GetCategoryVideo> response) {
                    hideProgressDialog();
                    // An HTTP error status gives no body; its reason phrase is shown instead.
                    if (response.body() == null) {
                        setMsg("", response.message());
                    } else if (response.body().getStatus()) {
                        // Only a true status builds the list, and getData().getVideoList() is read
                        // without a null check.
                        videoListItems = new ArrayList<>();
                        videoListItems.addAll(response.body().getData().getVideoList());

                        // An empty fetched list hides the progress dialog but attaches no adapter
                        // and shows no message.
                        if (videoListItems.size() > 0) {
                            // The passed list can be a search's subset of the category, so the
                            // tapped video is found in the fetched list by its id, and the
                            // buttons then act on the fetched list that is shown.
                            for (int i = 0; i < videoListItems.size(); i++) {
                                // Example: passed list [A, B] with B tapped at 1, fetched list [X,
                                // Y, B] gives position = positionView = 2. If no id matches, the
                                // old index is reused in the fetched list.
                                if (videoListItems.get(i).getVideoRingId().equals(arrayList.get(position).getVideoRingId())) {
                                    positionView = position = i;
                                    break;
                                }
                            }
                            // From here the click handlers index the same list the adapter shows.
                            arrayList = videoListItems;
                            picasso = Picasso.with(VideoPlayActivityNew.this);
                            AutoPlayCatVideoAdapter autoPlayCategoryDetailAdapter =
                                    new AutoPlayCatVideoAdapter(VideoPlayActivityNew.this, videoListItems, picasso);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(VideoPlayActivityNew.this);
                            binding.rvVideo.setLayoutManager(layoutManager);

                            SnapHelper snapHelper = new PagerSnapHelper();
                            snapHelper.attachToRecyclerView(binding.rvVideo);
                            binding.rvVideo.setItemAnimator(new DefaultItemAnimator());
                            binding.rvVideo.setActivity(VideoPlayActivityNew.this);
                            binding.rvVideo.setPlayOnlyFirstVideo(true);
                            binding.rvVideo.setCheckForMp4(true);
                            File folder = new File(getFilesDir().getPath() + File.separator + ".MyVideo");
                            if (!folder.exists()) {
                                folder.mkdir();
                            }
                            binding.rvVideo.setDownloadPath(folder.getPath());
                            binding.rvVideo.setDownloadVideos(false);

                            // Replaces any adapter and then scrolls to the matched page.
                            binding.rvVideo.setAdapter(autoPlayCategoryDetailAdapter);
                            binding.rvVideo.scrollToPosition(position);
                        }
                    } else {
                        // A false status shows the server's message.
                        setMsg("", response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<GetCategoryVideo> call, Throwable t) {
                    hideProgressDialog();
                    // Network or parsing failures show the throwable's message.
                    setMsg("", t.getMessage());
                }
            });
        } else {
            setMsg("No Internet connection", "You are offline Please check your internet connection.");
        }
    }

    /**
     * Shows a non-cancelable dialog whose buttons do nothing besides closing it; it is used only
     * to report errors and offline state.
     */
    public void setMsg(String title, String msg) {
        CommonMethod.singleNonCancelMessageDialog(this, title, msg, new DialogActionListener() {
            @Override
            public void OnNegative() {
            }

            @Override
            public void OnPositive() {

            }
        });
    }


    /**
     * The first call only creates the dialog through CommonMethod and makes it non-cancelable.
     * show() is called on later calls, and only while the activity is not finishing and the dialog
     * is hidden.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(this);
            mProgressDialog.setCancelable(false);
        } else if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Both branches open the contact screen with the settled page's video path. The category
        // branch also passes "from".
        if (view.getId() == R.id.btnSetRingtone) {
            if (type.equalsIgnoreCase("allVideo")) {
                Log.d(TAG, "onScrolled: " + positionView + " / ");
                // Skips the tap when the last settled scroll left no fully visible page.
                if (positionView >= 0) {
                    Intent intent = new Intent(VideoPlayActivityNew.this, SetRingtoneContactActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("videoPath", arrayListAllVideo.get(positionView).getVideoContentUrl());
                    startActivity(intent);
                }
            } else {
                Log.d(TAG, "onScrolled: else: " + positionView + " / ");
                if (positionView >= 0) {
                    Intent intent = new Intent(VideoPlayActivityNew.this, SetRingtoneContactActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("from", from);
                    intent.putExtra("videoPath", arrayList.get(positionView).getVideoContentUrl());
                    startActivity(intent);
                }
            }
        } else if (view.getId() == R.id.btnSetAsAll && positionView >= 0) {
            if (type.equalsIgnoreCase("allVideo")) {
                Log.d(TAG, "onScrolled: " + positionView + " / " + arrayListAllVideo.get(position).getVideoContentUrl());
                // Once an item has been set for all calls it is not sent to the download service
                // again.
                if (!arrayListAllVideo.get(positionView).isFirstTime) {
                    downloadVideo(arrayListAllVideo.get(positionView).getVideoContentUrl(), "SetAsAll.mp4");
                }
            } else {
                // Device videos are already local, so they are copied to files/video/SetAsAll.mp4
                // instead of downloaded. Every copy reuses that one name.
                if (from.equalsIgnoreCase("deviceVideo")) {
                    File folder = new File(getFilesDir().getPath() + File.separator + "video" + File.separator);
                    if (!folder.exists()) {
                        folder.mkdir();
                    }
                    File yourFile = new File(folder, "SetAsAll.mp4");
                    try {
                        if (!isFirstTimeLocalVideo) {
                            copyFile(new File(arrayList.get(positionView).getVideoContentUrl()), yourFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        setMsg("", e.getMessage());
                    }
                } else {
                    if (!arrayList.get(positionView).isFirstTime) {
                        downloadVideo(arrayList.get(positionView).getVideoContentUrl(), "SetAsAll.mp4");
                    }
                }

            }
        }
    }

    /**
     * Starts FileDownLoadService with the url, file name and a "setAsAll" marker, then marks the
     * item as done. startService returns at once, so the success dialog appears before the
     * download finishes.
     */
    public void downloadVideo(String url, String fileName) {
        Log.d(TAG, "downloadVideo: ");
        Intent intent = new Intent(VideoPlayActivityNew.this, FileDownLoadService.class);
        intent.putExtra("url", url);
        intent.putExtra("fileName", fileName);
        intent.putExtra("setAsAll", "SetAsAll");
        startService(intent);

        // Only the list matching the current type is non-null, so only the item on screen in that
        // list gets marked.
        if (arrayListAllVideo != null && arrayListAllVideo.size() > 0) {
            arrayListAllVideo.get(positionView).setFirstTime(true);
        }
        if (arrayList != null && arrayList.size() > 0) {
            arrayList.get(positionView).setFirstTime(true);
        }
        SweetAlertDialog confirmDialog = new SweetAlertDialog(VideoPlayActivityNew.this, SweetAlertDialog.SUCCESS_TYPE);
        confirmDialog.setTitleText("Video Set");
        confirmDialog.setContentText("Video Ringtone is set for incoming calls.");
        confirmDialog.show();

        // The confirm button is looked up after show(), once the dialog's content exists, and
        // recolored to the accent color.
        Button btn = confirmDialog.findViewById(R.id.confirm_button);
        btn.setBackgroundColor(ContextCompat.getColor(VideoPlayActivityNew.this, R.color.colorAccent));
    }

    /**
     * Copies a file to a destination file using FileChannel, then sets the copy as
     * ringtone for every stored contact without a personal ringtone.
     */
    public void copyFile(File file, File destFile) throws IOException {
        FileChannel src = null, dst = null;
        // A fresh FileOutputStream truncates an existing copy, so an earlier SetAsAll.mp4 is
        // overwritten.
        if (!destFile.exists()) {
            destFile.createNewFile();
        }
        try {
            src = new FileInputStream(file).getChannel();
            dst = new FileOutputStream(destFile).getChannel();
            // Copies from offset 0 for the source's full size.
            dst.transferFrom(src, 0, src.size());

            // SetAsAll All video.
            int size = DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                    .taskDao().getAll().size();
            Log.d(TAG, "setView: size: " + size);

            // With no stored contacts nothing is updated, no path is saved, no dialog appears and
            // isFirstTimeLocalVideo stays false, so a later tap copies again.
            if (size > 0) {
                ArrayList<ContactDTO> contactLists = new ArrayList<>();

                contactLists.addAll(DatabaseClient.getInstance(getApplicationContext())
                        .getAppDatabase().taskDao().getAll());

                for (int i = 0; i < contactLists.size(); i++) {
                    // Contacts marked with a personal ringtone keep it; each of the others gets
                    // the copy's path and is written back one by one.
                    if (!contactLists.get(i).isPersonalRing()) {
                        contactLists.get(i).setRingtone(destFile.getPath());
                        DatabaseClient.getInstance(getApplicationContext()).getAppDatabase().taskDao().update(contactLists.get(i));
                    }
                }
                // The copy's path is also stored through saveUserData.
                BaseApp.getInstance().getPreferences().saveUserData(destFile.getPath());
                Log.d(TAG, "onPostExecute: ");
                isFirstTimeLocalVideo = true;

                SweetAlertDialog confirmDialog = new SweetAlertDialog(VideoPlayActivityNew.this, SweetAlertDialog.SUCCESS_TYPE);
                confirmDialog.setTitleText("Video Set");
                confirmDialog.setContentText("Video Ringtone is set for incoming calls.");
                confirmDialog.show();

                Button btn = confirmDialog.findViewById(R.id.confirm_button);
                btn.setBackgroundColor(ContextCompat.getColor(VideoPlayActivityNew.this, R.color.colorAccent));
            }
        } finally {
            // The finally block closes both channels even when the copy or a database call throws.
            // The exception still reaches onClick, which shows its message.
            if (src != null) {
                src.close();
            }
            if (dst != null) {
                dst.close();
            }
        }
    }
}
