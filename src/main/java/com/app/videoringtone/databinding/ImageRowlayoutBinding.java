/*
 * Gives typed access to the thumbnail, play icon and description views of the image_rowlayout
 * layout. It also carries one bindable VideoItem variable, which subclasses store in mVideo and
 * which getVideo returns. Static inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.image_rowlayout. The bind overloads reach ViewDataBinding.bind with the same id.
 * Overloads lacking a DataBindingComponent use the default one. setVideo is abstract, so writing
 * the variable and refreshing views is left to the concrete class.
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

import com.app.model.VideoItem;
import com.app.videoringtone.R;

public abstract class ImageRowlayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvDesc;

  @Bindable
  protected VideoItem mVideo;

  /**
   * _localFieldCount reserves observable slots for objects the subclass watches; the subclass
   * shown passes 1, for the video item.
   */
  protected ImageRowlayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView image, ImageView ivPlay, TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ivPlay = ivPlay;
    this.tvDesc = tvDesc;
  }

  /**
   * Implementations store the item and schedule a rebind; null is allowed and leaves the
   * description text null.
   */
  public abstract void setVideo(@Nullable VideoItem video);

  @Nullable
  public VideoItem getVideo() {
    return mVideo;
  }

  @NonNull
  public static ImageRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; otherwise the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params; the new row joins root only if attachToRoot is true.
    return (ImageRowlayoutBinding)DataBindingUtil.<ImageRowlayoutBinding>inflate(inflater, R.layout.image_rowlayout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ImageRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageRowlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, so it suits callers that attach the row themselves.
    return (ImageRowlayoutBinding)DataBindingUtil.<ImageRowlayoutBinding>inflate(inflater, R.layout.image_rowlayout, null, false, bindingComponent);
  }

  public static ImageRowlayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ImageRowlayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to an existing image_rowlayout view instead of inflating a new one.
    return (ImageRowlayoutBinding)bind(bindingComponent, view, R.layout.image_rowlayout);
  }
}
