/*
 * Shows a three-column grid of server videos that loads page by page through swipe pulls, with
 * buttons to record a video, pick one from the device, or open other screens. setView wires the
 * listeners and asks for the first page. onRefresh moves the shared page counter and calls
 * getAllVideo, whose callbacks fill videoItems and the adapter, or show the no-data view and a
 * message dialog. Recording needs camera and storage permission first; openCamera stores the
 * target file in image, and openCameraResult later hands that path to the player.
 * openVideoActivity does the same with the first video from a picker result intent.
 */
package com.app.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.GetContactActivity;
import com.app.VideoListActivity;
import com.app.VideoPlayActivityNew;
import com.app.adapter.VideoListAdapter;
import com.app.model.ContactDTO;
import com.app.model.GetRandomVideo;
import com.app.model.VideoItem;
import com.app.model.VideoListItem;
import com.app.restclient.APIClient;
import com.app.restclient.RetrofitClass;
import com.app.utils.CommonMethod;
import com.app.utils.DialogActionListener;
import com.app.utils.OnRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.FragmentHomeBinding;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zet.enterprises.multimediapicker.MultimediaPicker;
import com.zet.enterprises.multimediapicker.model.Image;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the four buttons and its own refresh listener for both pull
 * directions.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    private static final String TAG = "HomeFragment";
    /**
     * Set in onCreateView before setView runs; every view access in this class goes through it.
     */
    private FragmentHomeBinding binding;
    /**
     * Built lazily by showProgressDialog and reused on every later call.
     */
    private ProgressDialog mProgressDialog;
    private VideoListAdapter videoListAdapter;
    /**
     * Request code handed to the picker when a device video is chosen.
     */
    private static final int RESULT_LOAD_IMAGE = 111;
    private ArrayList<VideoItem> videoItems;
    /**
     * Request code for video capture, which is started on the activity, so the result goes to the
     * activity's onActivityResult.
     */
    private static final int CAMERA_REQUEST = 1888;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION = 200;
    /**
     * Last page requested, or the one before it when that request failed. Page 1 replaces the list,
     * and every higher page appends to it.
     */
    int page = 1;
    private String imageFilePath;
    /**
     * Target file of the current recording, set by createImageFile and read by openCameraResult;
     * null until a recording has been started.
     */
    private File image;
    /**
     * Cleared on the first page-1 load, so the progress-dialog path runs once; later top pulls
     * rely on the swipe indicator alone.
     */
    boolean isFirstTime = true;
    /**
     * Given to the picker as its starting selection, and replaced by the picker's result in
     * openVideoActivity.
     */
    private ArrayList<Image> images;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        // Must run after binding is set, because setView touches its views and starts the first
        // load.
        setView();
        return binding.getRoot();
    }

    private void setView() {
        // Three items per row, scrolling vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.imgCamera.setOnClickListener(this);
        binding.imgGallery.setOnClickListener(this);
        binding.imgChanel.setOnClickListener(this);
        binding.imgInvite.setOnClickListener(this);
        binding.imgInvite.setOnClickListener(this);
        // Top pulls reload page 1 and bottom pulls fetch the next page, both through onRefresh.
        binding.swipyLayout.setOnRefreshListener(this);
        // A fresh empty list for each created view; page-1 responses fill it and the adapter is
        // built on it.
        videoItems = new ArrayList<>();
        // Uses the current page value, which is 1 for a new fragment.
        getAllVideo(page);
    }

    /**
     * Loads one page of videos. Page 1 builds a new adapter, but other pages notify the existing
     * one when a page-1 load set it. With no connection it stops both indicators and shows the
     * offline message. A later page that fails or finds no connection is asked again next time.
     */
    private void getAllVideo(final int page) {
        Log.d(TAG, "getAllVideo: ");
        if (CommonMethod.checkInternetConnection(getActivity())) {
            if (page == 1) {
                // Only the very first page-1 load goes through the progress dialog, and the flag
                // is cleared before the request returns.
                if (isFirstTime) {
                    showProgressDialog();
                    isFirstTime = false;
                }
                // Retrofit runs the request off the main thread and delivers these callbacks on
                // the Android main thread, so they may touch views.
                APIClient.getClient().create(RetrofitClass.class).getRandomVideoList(page).enqueue(new Callback<GetRandomVideo>() {
                    @Override
                    public void onResponse(Call<GetRandomVideo> call, Response<GetRandomVideo> response) {

                        // Both indicators stop before the body is checked, so a null body leaves
                        // the list and views as they were.
                        hideProgressDialog();
                        binding.swipyLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                if (response.body().getData().size() > 0) {
                                    binding.lvNoData.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onResponse: " + response.body().getData().size());
                                    // Clear-then-add replaces the content but keeps the same list
                                    // object that later pages append to.
                                    videoItems.clear();
                                    videoItems.addAll(response.body().getData());
                                    // The response can arrive after the fragment has left its
                                    // activity; then the list is updated but no adapter is built.
                                    if (getActivity() != null) {
                                        // A new adapter on each page-1 load, built on videoItems
                                        // so later pages can report the rows they append.
                                        videoListAdapter = new VideoListAdapter(getActivity(), videoItems, new OnRecyclerClick() {
                                            @Override
                                            public void onClick(int pos, View view, int type) {
                                                Log.d(TAG, "onClick: " + pos);
                                                // The player receives the tapped index and the whole
                                                // loaded list as a Serializable ArrayList, tagged
                                                // with type allVideo.
                                                Intent intent = new Intent(getActivity(), VideoPlayActivityNew.class);
                                                intent.putExtra("position", pos);
                                                intent.putExtra("RandomVideo", videoItems);
                                                intent.putExtra("type", "allVideo");
                                                startActivity(intent);
                                            }

                                            @Override
                                            public void onObjectClick(int pos, View view, int type, ContactDTO contactDTO) {

                                            }

                                        });
                                        binding.recyclerView.setAdapter(videoListAdapter);
                                    }

                                } else {
                                    // An empty first page shows the no-data view instead of the
                                    // grid.
                                    binding.lvNoData.setVisibility(View.VISIBLE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                // A false status shows a retry dialog and the no-data view, and
                                // leaves videoItems untouched.
                                Log.d(TAG, "onResponse: else: " + response.body().getMessage());
                                setMsg("", "Please try again");
                                binding.lvNoData.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<GetRandomVideo> call, Throwable t) {
                        // On a page-1 failure the grid is hidden and the no-data view shown, while
                        // the old items stay in memory.
                        binding.swipyLayout.setRefreshing(false);
                        hideProgressDialog();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        setMsg("", "Please try again");
                        binding.lvNoData.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                });
            } else {
                // Later pages never show the progress dialog; the swipe indicator set by onRefresh
                // is their only feedback.
                APIClient.getClient().create(RetrofitClass.class).getRandomVideoList(page).enqueue(new Callback<GetRandomVideo>() {
                    @Override
                    public void onResponse(Call<GetRandomVideo> call, Response<GetRandomVideo> response) {
                        binding.swipyLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                Log.d(TAG, "onResponse: else  " + response.body().getData().size());
                                if (response.body().getData().size() > 0) {
                                    videoItems.addAll(response.body().getData());
                                    // With 30 items shown and 15 new ones, the size becomes 45 and
                                    // rows 30 to 44 are announced. With no page 1 shown there is no
                                    // adapter yet.
                                    if (binding.recyclerView.getAdapter() != null) {
                                        binding.recyclerView.getAdapter().notifyItemRangeInserted(videoItems.size() - response.body().getData().size(), response.body().getData().size());
                                    }
                                }
                            } else {
                                // A false status on a later page only shows a toast; page stays
                                // advanced, so the next bottom pull asks for the page after it.
                                Toast.makeText(getActivity(), "No any video ringtone found.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetRandomVideo> call, Throwable t) {
                        binding.swipyLayout.setRefreshing(false);
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        // A failed later page keeps the items already loaded, and the next bottom
                        // pull asks for it again.
                        HomeFragment.this.page = page - 1;
                        setMsg("", "Please try again");
                    }
                });
            }
        } else {
            if (page > 1) HomeFragment.this.page = page - 1;
            // The grid is hidden even when earlier pages are loaded; those items stay in
            // videoItems.
            hideProgressDialog();
            binding.swipyLayout.setRefreshing(false);
            setMsg("No Internet connection", "You are offline Please check your internet connection.");
            binding.lvNoData.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * The first call only builds the non-cancelable dialog; showing happens on later calls, and
     * only while the activity is not finishing and the dialog is not already up.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(getActivity());
            mProgressDialog.setCancelable(false);
        } else {
            if (!getActivity().isFinishing() && !mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog was built or it is already hidden, so every callback can call it
     * unconditionally.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Opens the picker for videos only with a limit of one, returning under RESULT_LOAD_IMAGE;
        // openVideoActivity expects a result intent carrying a selectedImages list.
        if (view.getId() == R.id.imgGallery) {
            // Each pick starts from an empty selection.
            images = new ArrayList<>();
            MultimediaPicker.create(getActivity())
                    .folderMode(true)
                    .folderTitle("Folder")
                    .imageTitle("Tap to select")
                    .setOnlyImages(false)
                    .setOnlyVideos(true)
                    .single()
                    .multi()
                    .limit(1)
                    .showCamera(false)
                    .imageDirectory("Video")
                    .origin(images)
                    .start(RESULT_LOAD_IMAGE);

        } else if (view.getId() == R.id.imgCamera) {
            // Both camera and storage must be granted, because the recording is written to
            // external storage.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // Requested through the activity, so the result goes to the activity's
                // onRequestPermissionsResult; the order here sets the indices read there, camera
                // first and storage second.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_PERMISSION);
            }
        } else if (view.getId() == R.id.imgChanel) {
            startActivity(new Intent(getActivity(), VideoListActivity.class));
        } else if (view.getId() == R.id.imgInvite) {
            startActivity(new Intent(getActivity(), GetContactActivity.class));
        }
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);

        // Nothing happens when no installed app can handle video capture.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            File photoFile = null;
            // If createImageFile throws, photoFile stays null and no capture starts.
            try {
                photoFile = createImageFile();
            } catch (IOException ignored) {
            }
            if (photoFile != null) {
                // A file URI for the target that does not exist yet; EXTRA_OUTPUT asks the capture
                // app to write the recording there.
                Uri photoURI = Uri.fromFile(photoFile);
                // An empty VM policy lets the file:// URI be handed to the camera app
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                getActivity().startActivityForResult(intent, CAMERA_REQUEST);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION) {
            // Indices follow the request order, 0 camera and 1 storage, and both must be granted.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
                Log.d(TAG, "onRequestPermissionsResult: ");
            } else {
                Toast.makeText(getActivity(), "Camera permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void openCameraResult() {
        // This checks only that a target file was chosen, not that the capture app actually wrote
        // it.
        if (image != null) {
            Log.d(TAG, "onActivityResult: RESULT_OK" + image.getPath());
            Toast.makeText(getActivity(), "" + image.getPath(), Toast.LENGTH_SHORT).show();
            // The player takes a one-item list of VideoListItem whose content URL is the local
            // path, tagged deviceVideo.
            List<VideoListItem> items = new ArrayList<>();
            VideoListItem item = new VideoListItem();
            item.setVideoContentUrl(image.getPath());
            items.add(item);
            Intent intent = new Intent(getActivity(), VideoPlayActivityNew.class);
            intent.putExtra("arrayList", (Serializable) items);
            intent.putExtra("from", "deviceVideo");
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "Video capture failed", Toast.LENGTH_SHORT).show();
        }
    }

    public void openVideoActivity(Intent data) {
        // Precondition: data holds a non-empty selectedImages list; only its first entry is used.
        images = data.getParcelableArrayListExtra("selectedImages");
        Log.d(TAG, "onActivityResult: " + images.get(0).getPath());
        List<VideoListItem> items = new ArrayList<>();
        VideoListItem item = new VideoListItem();
        item.setVideoContentUrl(images.get(0).getPath());
        items.add(item);
        // Same handoff to the player as openCameraResult, using the picked path.
        Intent intent = new Intent(getActivity(), VideoPlayActivityNew.class);
        intent.putExtra("arrayList", (Serializable) items);
        intent.putExtra("from", "deviceVideo");
        startActivity(intent);
    }

    private File createImageFile() throws IOException {
        // Recordings go in a VideoRingtone folder at the external storage root; mkdir creates that
        // folder only, not missing parents.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory(), "VideoRingtone");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        }
        // The name is VID_, 14 digits from year down to second, and .mp4, so two files made in the
        // same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(Calendar.getInstance().getTime());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "VID_" + timeStamp + ".mp4");
        // Sets image as a side effect, which openCameraResult reads after the capture returns.
        image = mediaFile;
        imageFilePath = image.getPath();
        Log.d(TAG, "createImageFile: " + imageFilePath);
        return mediaFile;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A bottom pull advances one page, for example from 3 to 4, and getAllVideo appends that
        // page.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            binding.swipyLayout.setRefreshing(true);
            page += 1;
            getAllVideo(page);
        } else if (direction == SwipyRefreshLayoutDirection.TOP) {
            binding.swipyLayout.setRefreshing(true);
            // A top pull resets to page 1, which replaces the list instead of appending to it.
            page = 1;
            getAllVideo(page);
        }
    }

    public void setMsg(String title, String message) {
        // Both listener methods are empty, so pressing a dialog button triggers nothing further.
        CommonMethod.singleNonCancelMessageDialog(getActivity(), title, message, new DialogActionListener() {
            @Override
            public void OnNegative() {

            }

            @Override
            public void OnPositive() {

            }
        });
    }
}
