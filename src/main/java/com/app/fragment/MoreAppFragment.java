/*
 * Fills a two-column grid from the shared static HomeActivity.type3ItemList, or shows a no-data
 * text when that list is null or empty. The inner adapter binds each entry to a data-bound row,
 * loads its icon with Glide, and wires the install button to view the entry's store link. When
 * that link is null or empty, the button shows a toast instead.
 */
package com.app.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app.HomeActivity;
import com.app.model.Type3Item;
import com.app.videoringtone.R;
import com.app.videoringtone.databinding.FragmentMoreappBinding;
import com.app.videoringtone.databinding.RowMoreAppBinding;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists other apps from HomeActivity.type3ItemList in a two-column grid. Each row has an install
 * button that opens the app's store link.
 */
public class MoreAppFragment extends Fragment {
    /**
     * Set in onCreateView before setView reads it.
     */
    FragmentMoreappBinding binding;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_moreapp,container,false);
        setView();
        return binding.getRoot();
    }

    public void setView() {

        // Any exception while building the grid is caught and nothing more is done, leaving the
        // views as the layout set them.
        try {
            if (HomeActivity.type3ItemList != null&&HomeActivity.type3ItemList.size()>0) {
                binding.txtNoData.setVisibility(View.GONE);
                binding.rcView.setVisibility(View.VISIBLE);
                // The adapter keeps the static list itself rather than a copy.
                MoreAppsAdepter moreAppsAdepter = new MoreAppsAdepter(HomeActivity.type3ItemList);
                binding.rcView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                // With fixed size set, item changes do not resize the RecyclerView itself.
                binding.rcView.setHasFixedSize(true);
                binding.rcView.setAdapter(moreAppsAdepter);
            } else {
                binding.txtNoData.setVisibility(View.VISIBLE);
                binding.rcView.setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }

    }

    class MoreAppsAdepter extends RecyclerView.Adapter<MoreAppsAdepter.MoreAppsHolder> {

        /**
         * Starts empty, so a null list passed to the constructor gives zero rows instead of
         * failing in getItemCount.
         */
        List<Type3Item> type3ItemList = new ArrayList<>();

        public MoreAppsAdepter(List<Type3Item> type3ItemList) {
            if (type3ItemList != null) {
                this.type3ItemList = type3ItemList;
            }
        }

        public void setType3ItemList(List<Type3Item> type3ItemList) {
            this.type3ItemList = type3ItemList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MoreAppsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the enclosing fragment's layout inflater.
            RowMoreAppBinding rowMoreAppBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.row_more_app, parent, false);
            return new MoreAppsHolder(rowMoreAppBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull MoreAppsHolder holder, final int position) {
            // Hands the item to the row's data-binding variable, which fills the row from it.
            holder.rowMoreAppBinding.setType3item(type3ItemList.get(position));

            // position is fixed when the row is bound, and the click looks up whatever entry sits
            // at that index when tapped.
            holder.rowMoreAppBinding.btnInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type3ItemList.get(position).getPlaystoreLink() != null && !type3ItemList.get(position).getPlaystoreLink().equals("")) {
                        // ACTION_VIEW lets the system choose which app opens the link.
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(type3ItemList.get(position).getPlaystoreLink()));
                        startActivity(browse);
                    } else {
                        Toast.makeText(getActivity(), "No playstore link found", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The icon is reloaded on every bind, so a recycled row gets the icon for its new
            // entry.
            Glide.with(holder.rowMoreAppBinding.appLogo.getContext())
                    .load(type3ItemList.get(position).getAppIconImagePath())
                    .into(holder.rowMoreAppBinding.appLogo);
        }

        @Override
        public int getItemCount() {
            return type3ItemList.size();
        }

        class MoreAppsHolder extends RecyclerView.ViewHolder {
            RowMoreAppBinding rowMoreAppBinding;

            public MoreAppsHolder(RowMoreAppBinding rowMoreAppBinding) {
                super(rowMoreAppBinding.getRoot());
                this.rowMoreAppBinding = rowMoreAppBinding;

            }
        }
    }
}
