/*
 * Gives typed access to the image and tvDesc views of R.layout.video_rowlayout and carries one
 * bindable variable, a VideoListItem. setVideo is abstract so the subclass can register the item
 * for change callbacks and schedule the image and text update; getVideo returns the stored item.
 * Static inflate and bind factories reach DataBindingUtil with the layout id fixed. Overloads
 * without a component argument fall back to the default DataBindingComponent.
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
import android.widget.TextView;

import com.app.model.VideoListItem;
import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.video_rowlayout with one variable, "video" (a VideoListItem).
 */
public abstract class VideoRowlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc;

  /**
   * The subclass assigns this only in setVideo, which also registers the item and requests a
   * rebind. Assigning the field directly would skip both steps.
   */
  @Bindable
  protected VideoListItem mVideo;

  protected VideoRowlayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.tvDesc = tvDesc;
  }

  /**
   * Implementations accept null; the image adapter and the description text then receive null.
   */
  public abstract void setVideo(@Nullable VideoListItem video);

  @Nullable
  public VideoListItem getVideo() {
    // Returns the last value passed to setVideo, which may not be on screen yet if a rebind is
    // pending.
    return mVideo;
  }

  @NonNull
  public static VideoRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type. With attachToRoot true, the
    // tree is added to root.
    return (VideoRowlayoutBinding)DataBindingUtil.<VideoRowlayoutBinding>inflate(inflater, R.layout.video_rowlayout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach; the caller places getRoot() and supplies its
    // LayoutParams.
    return (VideoRowlayoutBinding)DataBindingUtil.<VideoRowlayoutBinding>inflate(inflater, R.layout.video_rowlayout, null, false, bindingComponent);
  }

  public static VideoRowlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoRowlayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class for an already inflated view; the result is cast to
    // this type.
    return (VideoRowlayoutBinding)bind(bindingComponent, view, R.layout.video_rowlayout);
  }
}
