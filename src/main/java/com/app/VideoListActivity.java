/*
 * Shows a vertical list of video channels loaded page by page from the API client, with
 * pull-to-refresh at both ends and a keyword search. A page-1 load clears the shared channel list,
 * keeps only channels that have videos and sets a new adapter over that list. Later pages append
 * to the same list and announce only the inserted rows, and a search replaces its contents in
 * place. The page counter is shared by the swipe handler, the search field and the load callbacks;
 * the callbacks roll it back when a next page cannot be fetched. setView must run after the
 * binding is set, because it creates the list before the first load.
 */
package com.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.app.adapter.AllVideoChanelListAdapter;
import com.app.model.GetVideos;
import com.app.model.VideoChanel;
import com.app.model.VideoListItem;
import com.app.restclient.APIClient;
import com.app.restclient.RetrofitClass;
import com.app.utils.CommonMethod;
import com.app.utils.DialogActionListener;
import com.app.utils.OnNestedRecyclerClick;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityVideoListBinding;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the swipe listener in setView, so onRefresh receives both top and bottom
 * pulls.
 */
public class VideoListActivity extends AppCompatActivity implements SwipyRefreshLayout.OnRefreshListener {
    private static final String TAG = "VideoListActivity";
    ActivityVideoListBinding binding;
    private ProgressDialog mProgressDialog;
    private Toolbar toolbar;
    /**
     * Last page requested. A value of 1 means the list is rebuilt and anything higher means rows
     * are appended. Bottom pulls raise it, and failed or offline next-page loads lower it by one.
     */
    int page = 1;
    /**
     * Only the first page-1 load shows the blocking progress dialog. Later page-1 loads, from a
     * top pull or a cleared search box, show the swipe indicator or nothing at all.
     */
    boolean isFirstTime = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list);
        setView();
    }

    public void setView() {
        setToolbar();
        // The list must exist before getAllVideo runs, because its callbacks and the adapter all
        // work on this one instance.
        videoChanels = new ArrayList<>();
        binding.swipyLayout.setOnRefreshListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        getAllVideo(page);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.d(TAG, "onTextChanged: " + s);
                // Emptying the search box brings back the paged list from page 1, which replaces
                // the search results. Typing other text does nothing until the search key is
                // pressed.
                if (s.length() == 0 || s.equals("")) {
                    page = 1;
                    getAllVideo(page);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is consumed even when the box is empty, and then no search
                // starts. Other actions return false so default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.d(TAG, "onEditorAction: " + v.getText().toString());
                    if (!v.getText().toString().equals("")) {
                        searchList(v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    public void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        // The up arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setTitle("Videos");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Search results come back whole and are not filtered for empty channels, unlike getAllVideo.
     * A null body only closes the dialog and leaves the rows as they were. A success with no data,
     * or a false status, clears the list and shows a toast.
     */
    public void searchList(String word) {
        CommonMethod.hideKeyboard(this);
        showProgressDialog();
        RetrofitClass api = APIClient.getClient().create(RetrofitClass.class);
        Call<GetVideos> call = api.searchVideos(word);
        call.enqueue(new Callback<GetVideos>() {
            @Override
            public void onResponse(Call<GetVideos> call, Response<GetVideos> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    if (response.body().isStatus()) {
                        Log.d(TAG, "onResponse: else  " + response.body().getData().size());
                        if (response.body().getData().size() > 0) {
                            videoChanels.clear();
                            videoChanels.addAll(response.body().getData());
                            // An adapter exists only after a page-1 load with data has set one.
                            // Before that the list changes but nothing is drawn.
                            if (binding.recyclerView.getAdapter() != null) {
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                        } else {
                            videoChanels.clear();
                            if (binding.recyclerView.getAdapter() != null) {
                                binding.recyclerView.getAdapter().notifyDataSetChanged();
                            }
                            Toast.makeText(VideoListActivity.this, "No any videos found.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        videoChanels.clear();
                        if (binding.recyclerView.getAdapter() != null) {
                            binding.recyclerView.getAdapter().notifyDataSetChanged();
                        }
                        Toast.makeText(VideoListActivity.this, "No any videos found.", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetVideos> call, Throwable t) {
                // On failure the rows shown before the search stay in place.
                hideProgressDialog();
                setMsg("", "Please try again");
            }
        });
    }

    /**
     * Shared by the adapter and every load and search callback, so it is changed in place and
     * never replaced after setView.
     */
    private ArrayList<VideoChanel> videoChanels;
    private AllVideoChanelListAdapter allVideoChanelListAdapter;

    private void getAllVideo(int number) {
        Log.d(TAG, "getAllVideo: ");
        if (CommonMethod.checkInternetConnection(this)) {
            if (number == 1) {
                if (isFirstTime) {
                    showProgressDialog();
                    isFirstTime = false;
                }
                RetrofitClass api = APIClient.getClient().create(RetrofitClass.class);
                Call<GetVideos> call = api.getVideos(number);
                call.enqueue(new Callback<GetVideos>() {
                    @Override
                    public void onResponse(Call<GetVideos> call, Response<GetVideos> response) {
                        hideProgressDialog();
                        binding.swipyLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                // Channels with no videos are dropped, so fewer rows can be shown
                                // than the server returned. For example, 10 channels with 2 empty
                                // ones give 8 rows.
                                if (response.body().getData().size() > 0) {
                                    binding.lvNoData.setVisibility(View.GONE);
                                    binding.recyclerView.setVisibility(View.VISIBLE);
                                    Log.d(TAG, "onResponse: " + response.body().getData().size());
                                    videoChanels.clear();
                                    for (VideoChanel videoChanel : response.body().getData()) {
                                        if (videoChanel.getVideoList().size() > 0) {
                                            videoChanels.add(videoChanel);
                                        }
                                    }
                                    // A new adapter is set over the same list on every successful
                                    // page-1 load. Its click handler opens the player with the
                                    // tapped channel's items, passing videoId under the position
                                    // extra and catId under categoryId.
                                    allVideoChanelListAdapter = new AllVideoChanelListAdapter(VideoListActivity.this, videoChanels, new OnNestedRecyclerClick() {
                                        @Override
                                        public void onClick(int videoId, View view, int pos, List<VideoListItem> videoListItems, int catId) {
                                            Log.d(TAG, "onClick: data: " + videoId + " / " + videoListItems.size());
                                            Intent intent = new Intent(VideoListActivity.this, VideoPlayActivityNew.class);
                                            // The cast needs the list the adapter passes in to be
                                            // Serializable at run time, or it throws
                                            // ClassCastException.
                                            intent.putExtra("arrayList", (Serializable) videoListItems);
                                            intent.putExtra("position", videoId);
                                            intent.putExtra("categoryId", catId);
                                            startActivity(intent);
                                        }
                                    });
                                    binding.recyclerView.setAdapter(allVideoChanelListAdapter);
                                } else {
                                    binding.lvNoData.setVisibility(View.VISIBLE);
                                    binding.recyclerView.setVisibility(View.GONE);
                                }
                            } else {
                                setMsg("", "Please try again");
                                binding.lvNoData.setVisibility(View.VISIBLE);
                                binding.recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetVideos> call, Throwable t) {
                        binding.swipyLayout.setRefreshing(false);
                        hideProgressDialog();
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        setMsg("", "Please try again");
                        binding.lvNoData.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                    }
                });
            } else {
                // Next pages show no dialog; only the swipe indicator marks the load.
                RetrofitClass api = APIClient.getClient().create(RetrofitClass.class);
                Call<GetVideos> call = api.getVideos(number);
                call.enqueue(new Callback<GetVideos>() {
                    @Override
                    public void onResponse(Call<GetVideos> call, Response<GetVideos> response) {
                        binding.swipyLayout.setRefreshing(false);
                        if (response.body() != null) {
                            if (response.body().isStatus()) {
                                Log.d(TAG, "onResponse: else  " + response.body().getData().size());
                                if (response.body().getData().size() > 0) {
                                    int addedCount = 0;
                                    for (VideoChanel videoChanel : response.body().getData()) {
                                        if (videoChanel.getVideoList().size() > 0) {
                                            addedCount++;
                                            videoChanels.add(videoChanel);
                                        }
                                    }
                                    // The insert range is computed after appending, from the count
                                    // of channels actually added. For example, 5 rows plus 3
                                    // non-empty channels gives size 8, so rows 5 to 7 are
                                    // announced. The adapter is the one the page-1 load set over
                                    // this same list; with no page 1 shown there is none yet.
                                    if (binding.recyclerView.getAdapter() != null) {
                                        binding.recyclerView.getAdapter().notifyItemRangeInserted(videoChanels.size() - addedCount, addedCount);
                                    }
                                }
                            } else {
                                // A false status, like an empty page above, leaves page advanced,
                                // so the next bottom pull asks for the page after it.
                                Toast.makeText(VideoListActivity.this, "No any videos found.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetVideos> call, Throwable t) {
                        binding.swipyLayout.setRefreshing(false);
                        Log.d(TAG, "onFailure: " + t.getMessage());
                        // The next bottom pull asks for this page again.
                        page = number - 1;
                        setMsg("", "Please try again");
                    }
                });
            }
        } else {
            // Offline, both the dialog and the swipe indicator are cleared, and no request is
            // made; a next page is asked again on the next bottom pull.
            if (number > 1) page = number - 1;
            hideProgressDialog();
            binding.swipyLayout.setRefreshing(false);
            setMsg("No Internet connection", "You are offline Please check your internet connection.");
            // The no-data view hides the list even when only a next page was asked for. Only a
            // later page-1 load with data makes the list visible again, since next-page responses
            // never change visibility.
            binding.lvNoData.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * On the first call the dialog is only created through CommonMethod and made non-cancelable.
     * show() is called here on later calls, and only when the activity is not finishing and the
     * dialog is not already showing.
     */
    public void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(this);
            mProgressDialog.setCancelable(false);
        } else {
            if (!isFinishing()) {
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        }
    }

    /**
     * Does nothing when no dialog was created or it is not showing, so every callback can call it
     * without checks.
     */
    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Home also falls through to the superclass, whose result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both button actions are empty, so the dialog only informs the user. The load and search
     * failures pass an empty title.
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

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        CommonMethod.hideKeyboard(this);
        // A bottom pull loads the next page, except over search results, which come whole. A top
        // pull starts over from page 1.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM && binding.edtSearch.getText().length() > 0) {
            binding.swipyLayout.setRefreshing(false);
        } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            binding.swipyLayout.setRefreshing(true);
            // The page is raised before the request, and getAllVideo lowers it again on failure or
            // when offline. For example, from page 3 a bottom pull requests page 4; if it fails,
            // page goes back to 3 and the next pull asks for page 4 again.
            page++;
            getAllVideo(page);
        } else if (direction == SwipyRefreshLayoutDirection.TOP) {
            binding.swipyLayout.setRefreshing(true);
            // Resetting to 1 sends getAllVideo down its rebuild branch, which reloads the full
            // list even if search text is still in the box.
            page = 1;
            getAllVideo(page);
        }
    }
}
