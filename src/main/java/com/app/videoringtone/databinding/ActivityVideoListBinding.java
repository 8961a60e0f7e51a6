/*
 * Wraps the activity_video_list layout in typed, final fields for the search box, the
 * pull-to-refresh container from the SwipyRefreshLayout library, the list and the no-data panel.
 * Instances come from the static factories. The inflate and bind overloads without a
 * DataBindingComponent use DataBindingUtil's default and forward to the full forms. The full forms
 * pass R.layout.activity_video_list to the library, which creates a concrete subclass whose
 * constructor feeds its mapped views into the protected constructor here.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.app.videoringtone.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Typed holder for R.layout.activity_video_list: the search field, the pull-to-refresh list and
 * the no-data view. The toolbar is looked up by id.
 */
public abstract class ActivityVideoListBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final LinearLayout lvNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout swipyLayout;

  /**
   * Arguments arrive in field order edtSearch, lvNoData, recyclerView, swipyLayout. A local field
   * count of 0 means nothing observable is tracked.
   */
  protected ActivityVideoListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearch, LinearLayout lvNoData, RecyclerView recyclerView,
      SwipyRefreshLayout swipyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.lvNoData = lvNoData;
    this.recyclerView = recyclerView;
    this.swipyLayout = swipyLayout;
  }

  /**
   * Forwards with the default component, which is null unless DataBindingUtil.setDefaultComponent
   * was called.
   */
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true makes the inflated root a child of root at once. False only borrows root,
   * when non-null, for layout parameters.
   */
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVideoListBinding)DataBindingUtil.<ActivityVideoListBinding>inflate(inflater, R.layout.activity_video_list, root, attachToRoot, bindingComponent);
  }

  /**
   * Equivalent to a null parent with attachToRoot false, leaving the root for the caller to
   * attach.
   */
  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVideoListBinding)DataBindingUtil.<ActivityVideoListBinding>inflate(inflater, R.layout.activity_video_list, null, false, bindingComponent);
  }

  public static ActivityVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from activity_video_list; the layout id decides which concrete binding
   * the library creates.
   */
  public static ActivityVideoListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityVideoListBinding)bind(bindingComponent, view, R.layout.activity_video_list);
  }
}
