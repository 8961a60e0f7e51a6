/*
 * Gives typed access to three views of the fragment_videoplay layout: a play icon ImageView, a
 * RelativeLayout container and a VideoView. It offers static factories that inflate that layout or
 * attach to an existing view. All inflate overloads end in DataBindingUtil.inflate with
 * R.layout.fragment_videoplay. Both bind overloads end in ViewDataBinding.bind with the same id.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent(). The view
 * fields are final and set once, in the constructor.
 */
package com.app.videoringtone.databinding;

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

import com.app.videoringtone.R;

public abstract class FragmentVideoplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconVideoPlay;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final VideoView videoView;

  /**
   * The parameter order is icon, container, video. It differs from the order in the subclass's
   * view array, where these are slots 3, 1 and 2, so the subclass must unpack by index.
   */
  protected FragmentVideoplayBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView iconVideoPlay, RelativeLayout layoutSurfaceView,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconVideoPlay = iconVideoPlay;
    this.layoutSurfaceView = layoutSurfaceView;
    this.videoView = videoView;
  }

  @NonNull
  public static FragmentVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot true, the new tree is added to root; otherwise root
    // only supplies layout params.
    return (FragmentVideoplayBinding)DataBindingUtil.<FragmentVideoplayBinding>inflate(inflater, R.layout.fragment_videoplay, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentVideoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach: the caller adds the returned root to a hierarchy.
    return (FragmentVideoplayBinding)DataBindingUtil.<FragmentVideoplayBinding>inflate(inflater, R.layout.fragment_videoplay, null, false, bindingComponent);
  }

  public static FragmentVideoplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoplayBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Maps an existing view instead of inflating. The view must come from fragment_videoplay for
    // the cast to succeed.
    return (FragmentVideoplayBinding)bind(bindingComponent, view, R.layout.fragment_videoplay);
  }
}
