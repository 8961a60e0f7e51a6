/*
 * Gives typed access to five views of the set_video_ringtone_activity layout: a ConstraintLayout,
 * an AppCompatEditText, an ImageView, a RecyclerView and a Toolbar. It declares no bindable
 * variable, so the fields are the whole interface. Each inflate overload reaches
 * DataBindingUtil.inflate with R.layout.set_video_ringtone_activity. Each bind overload reaches
 * ViewDataBinding.bind with the same id, and any overload without a DataBindingComponent
 * substitutes DataBindingUtil.getDefaultComponent(). All view fields are final and @NonNull, set
 * once in the constructor.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.videoringtone.R;

public abstract class SetVideoRingtoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvSearch;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass supplies these views already found in the inflated tree; _localFieldCount counts
   * the observable objects it tracks.
   */
  protected SetVideoRingtoneActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cvSearch, AppCompatEditText edtSearch,
      ImageView imgSearch, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
    this.edtSearch = edtSearch;
    this.imgSearch = imgSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SetVideoRingtoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so this matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetVideoRingtoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true and root is non-null, the inflated tree is added to root; otherwise
    // root only lends layout params.
    return (SetVideoRingtoneActivityBinding)DataBindingUtil.<SetVideoRingtoneActivityBinding>inflate(inflater, R.layout.set_video_ringtone_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SetVideoRingtoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetVideoRingtoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the tree detached from any parent; the caller must attach or set it as content.
    return (SetVideoRingtoneActivityBinding)DataBindingUtil.<SetVideoRingtoneActivityBinding>inflate(inflater, R.layout.set_video_ringtone_activity, null, false, bindingComponent);
  }

  public static SetVideoRingtoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SetVideoRingtoneActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Does not inflate; the view passed in must come from set_video_ringtone_activity or the cast
    // fails.
    return (SetVideoRingtoneActivityBinding)bind(bindingComponent, view, R.layout.set_video_ringtone_activity);
  }
}
