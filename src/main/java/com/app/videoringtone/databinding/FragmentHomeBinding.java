/*
 * Gives typed, final access to the seven id'd views of R.layout.fragment_home: four images, a
 * SwipyRefreshLayout, a RecyclerView and a LinearLayout. Every static inflate and bind overload
 * reaches DataBindingUtil with the layout id fixed, and the concrete subclass fills the fields
 * through the protected constructor. No variables are declared, so callers work with these views
 * directly through the fields.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.videoringtone.R;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Typed holder for R.layout.fragment_home: the four action images, the pull-to-refresh video grid
 * and the no-data view.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgChanel;

  @NonNull
  public final ImageView imgGallery;

  @NonNull
  public final ImageView imgInvite;

  @NonNull
  public final LinearLayout lvNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipyRefreshLayout swipyLayout;

  /**
   * Views arrive in parameter order, which is alphabetical by field name. A subclass casting its
   * slot array must match this order. For example, imgChanel is the second image argument even
   * though its slot (3) comes after imgGallery's (2).
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCamera, ImageView imgChanel, ImageView imgGallery,
      ImageView imgInvite, LinearLayout lvNoData, RecyclerView recyclerView,
      SwipyRefreshLayout swipyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCamera = imgCamera;
    this.imgChanel = imgChanel;
    this.imgGallery = imgGallery;
    this.imgInvite = imgInvite;
    this.lvNoData = lvNoData;
    this.recyclerView = recyclerView;
    this.swipyLayout = swipyLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any component set through DataBindingUtil.setDefaultComponent
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because R.layout.fragment_home maps to this binding type. With attachToRoot
    // true, the tree is added to root.
    return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams. The
    // caller that adds getRoot() to a container supplies them.
    return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library pick the binding class for an already inflated view; the
    // result is cast to this type.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
