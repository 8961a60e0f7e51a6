/*
 * Declares the typed binding base for the video category play row: it holds the three views the
 * layout gives ids to and the bound VideoListItem, and offers static inflate and bind factories.
 * Each factory without a DataBindingComponent passes the default one on to its fuller overload.
 * The overloads without a parent inflate unattached. The concrete subclass fills the view fields
 * and implements setVideoItem. The factories cast what DataBindingUtil returns to this type.
 */
package com.app.videoringtone.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.app.model.VideoListItem;
import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.videocategoryplay_rowlayout with one variable, "videoItem" (a
 * VideoListItem), whose playing property drives the loading overlay and the video's cover.
 */
public abstract class VideocategoryplayRowlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected VideoListItem mVideoItem;

  /**
   * Receives views the subclass has already found; _localFieldCount is how many observables the
   * binding watches, which the subclass passes as 1 for the video item.
   */
  protected VideocategoryplayRowlayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconVideoPlay, RelativeLayout layoutSurfaceView,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVideoPlay = iconVideoPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.videoView = videoView;
  }

  /**
   * Implementations register the item for change callbacks, store it in mVideoItem and schedule a
   * rebind; a null item is accepted and binds playing as false.
   */
  public abstract void setVideoItem(@Nullable VideoListItem videoItem);

  @Nullable
  public VideoListItem getVideoItem() {
    return mVideoItem;
  }

  @NonNull
  public static VideocategoryplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideocategoryplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because R.layout.videocategoryplay_rowlayout is a data-binding layout mapped
    // to this class; with attachToRoot false the row is returned unattached.
    return (VideocategoryplayRowlayoutBinding)DataBindingUtil.<VideocategoryplayRowlayoutBinding>inflate(inflater, R.layout.videocategoryplay_rowlayout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideocategoryplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideocategoryplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the row's root is not added to any
    // container here.
    return (VideocategoryplayRowlayoutBinding)DataBindingUtil.<VideocategoryplayRowlayoutBinding>inflate(inflater, R.layout.videocategoryplay_rowlayout, null, false, bindingComponent);
  }

  public static VideocategoryplayRowlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideocategoryplayRowlayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from this layout; passing the layout id picks the binding
    // that matches it.
    return (VideocategoryplayRowlayoutBinding)bind(bindingComponent, view, R.layout.videocategoryplay_rowlayout);
  }
}
