/*
 * Exposes the four id'd views of R.layout.activity_video_play_new as typed final fields, with
 * static factories that either inflate that layout or attach to a view that is already inflated.
 * Every inflate overload ends in DataBindingUtil.inflate with the layout id fixed, and every bind
 * overload ends in ViewDataBinding.bind. The library then builds the concrete subclass, which
 * fills the fields through the protected constructor. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.videoringtone.R;
import com.robert.autoplayvideo.CustomRecyclerView;

/**
 * Typed holder for R.layout.activity_video_play_new: the paging video list and the card with the
 * two set buttons. The toolbar is looked up by id.
 */
public abstract class ActivityVideoPlayNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSetAsAll;

  @NonNull
  public final Button btnSetRingtone;

  @NonNull
  public final CardView cvSet;

  @NonNull
  public final CustomRecyclerView rvVideo;

  /**
   * Receives views the subclass has already located and stores them. The fields are final, so each
   * is set once here and stays fixed for the life of the binding. _localFieldCount goes to the
   * base class, which sizes its table of observed fields from it.
   */
  protected ActivityVideoPlayNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSetAsAll, Button btnSetRingtone, CardView cvSet,
      CustomRecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSetAsAll = btnSetAsAll;
    this.btnSetRingtone = btnSetRingtone;
    this.cvSet = cvSet;
    this.rvVideo = rvVideo;
  }

  @NonNull
  public static ActivityVideoPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because DataBindingUtil.inflate is generic over any ViewDataBinding. It
    // holds because this layout id maps to this binding type. With attachToRoot true, the inflated
    // tree is added to root.
    return (ActivityVideoPlayNewBinding)DataBindingUtil.<ActivityVideoPlayNewBinding>inflate(inflater, R.layout.activity_video_play_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityVideoPlayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPlayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the tree is not attached and the root's layout_
    // attributes are not turned into LayoutParams. The caller adds getRoot() to a container
    // itself.
    return (ActivityVideoPlayNewBinding)DataBindingUtil.<ActivityVideoPlayNewBinding>inflate(inflater, R.layout.activity_video_play_new, null, false, bindingComponent);
  }

  public static ActivityVideoPlayNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoPlayNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view inflated elsewhere instead of inflating a new one. The layout id lets the
    // library pick which binding class to build.
    return (ActivityVideoPlayNewBinding)bind(bindingComponent, view, R.layout.activity_video_play_new);
  }
}
