/*
 * Loads the ad data once on creation, stores its type3 list in the static field that
 * MoreAppFragment reads, and only then builds the two-page pager, so that page sees whatever the
 * reply left there. The adapter records the HomeFragment it hands out in homeFragment, and the
 * result and permission callbacks forward to it, so page 0 must have been instantiated before they
 * run. One progress dialog is created lazily and reused across loads.
 */
package com.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.app.fragment.HomeFragment;
import com.app.fragment.MoreAppFragment;
import com.app.model.AdData;
import com.app.model.Type3Item;
import com.app.restclient.APIClient;
import com.app.restclient.RetrofitClass;
import com.app.utils.CommonMethod;
import com.app.utils.DialogActionListener;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.ActivityHomeBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages HomeFragment and MoreAppFragment once the more-apps list is loaded, hands HomeFragment the
 * results of the picker, the camera and its permission request, and opens MainActivity from the
 * settings button.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Request codes matched in onActivityResult and onRequestPermissionsResult; they must equal
     * the codes the picker, camera and permission requests were started with.
     */
    private static final int RESULT_LOAD_IMAGE = 111;
    private static final int CAMERA_REQUEST = 1888;
    private static final int CAMERA_PERMISSION = 200;
    /**
     * The "more apps" list, read by MoreAppFragment when its view is made.
     */
    public static List<Type3Item> type3ItemList;
    private ActivityHomeBinding binding;
    private ProgressDialog mProgressDialog;
    /**
     * Set by instantiateItem each time page 0 is created or restored; null until then.
     */
    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setSupportActionBar(binding.toolbar);
        binding.btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, MainActivity.class));
            }
        });
        getAdData();
    }

    /**
     * Every branch ends in setPager, so the pager is built whether the call succeeds, fails or is
     * skipped offline; only the request itself is asynchronous.
     */
    public void getAdData() {
        if (CommonMethod.checkInternetConnection(this)) {
            showProgressDialog();
            APIClient.getClient().create(RetrofitClass.class).getAdData().enqueue(new Callback<AdData>() {
                @Override
                public void onResponse(Call<AdData> call, Response<AdData> response) {
                    hideProgressDialog();
                    // A reply without a body keeps whatever list was stored before, which is null
                    // on the first run.
                    if (response.body() != null) {
                        type3ItemList = response.body().getType3();
                    }
                    setPager();
                }

                @Override
                public void onFailure(Call<AdData> call, Throwable t) {
                    hideProgressDialog();
                    setPager();
                }
            });
        } else {
            setMsg("No Internet connection", "You are offline Please check your internet connection.");
            setPager();
        }
    }

    public void setPager() {
        // Each call installs a new adapter; getItem makes a fresh fragment per position,
        // HomeFragment for 0 and MoreAppFragment for any other, and the count of 2 limits
        // positions to 0 and 1.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new HomeFragment() : new MoreAppFragment();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Also called for a page the fragment manager restored, where getItem is not.
                Object fragment = super.instantiateItem(container, position);
                if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Home" : "More Apps";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HomeFragment starts the picker and the camera from this activity.
        if (requestCode == RESULT_LOAD_IMAGE && resultCode == RESULT_OK) {
            // Both branches need homeFragment set; a result other than RESULT_OK, or any other
            // request code, is ignored.
            homeFragment.openVideoActivity(data);
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
            homeFragment.openCameraResult();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION) {
            // Only the camera permission reply is forwarded, with the same code and arrays.
            homeFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void setMsg(String title, String msg) {
        // Both listener methods are empty, so OK only closes the dialog.
        CommonMethod.singleNonCancelMessageDialog(this, title, msg, new DialogActionListener() {
            @Override
            public void OnNegative() {
            }

            @Override
            public void OnPositive() {
            }
        });
    }

    public void showProgressDialog() {
        // The first call creates the dialog, which createProgressDialog already shows; later calls
        // reshow it unless the activity is finishing or it is already visible.
        if (mProgressDialog == null) {
            mProgressDialog = CommonMethod.createProgressDialog(this);
            mProgressDialog.setCancelable(false);
        } else if (!isFinishing() && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog exists or it is already hidden, so both reply paths can call
        // it unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
