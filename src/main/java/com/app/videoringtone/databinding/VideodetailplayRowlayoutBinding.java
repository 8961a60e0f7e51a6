/*
 * Abstract data binding for the videodetailplay_rowlayout row. It holds final references to the
 * row's eight views and a bindable VideoItem. The static inflate and bind factories pass the
 * layout id to DataBindingUtil or ViewDataBinding, using the default component unless one is
 * given, and cast the result to this type. A subclass implements setVideoItem, which stores the
 * item and refreshes the views.
 */
package com.app.videoringtone.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.model.VideoItem;
import com.app.videoringtone.R;

public abstract class VideodetailplayRowlayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconVideoPlay;
    @NonNull
    public final ImageView imgThumb;
    @NonNull
    public final ConstraintLayout layoutCv;
    @NonNull
    public final RelativeLayout layoutSurfaceView;
    @NonNull
    public final ProgressBar myProgress;
    @NonNull
    public final TextView myTextProgress;
    @NonNull
    public final RelativeLayout progressbar;
    @NonNull
    public final VideoView videoView;
    /**
     * The row's data, written only through the subclass's setVideoItem; getVideoItem returns it
     * and may return null.
     */
    @Bindable
    protected VideoItem mVideoItem;

    /**
     * The subclass looks the views up and passes them in, so each field is final and set once
     * here; _localFieldCount is how many observable objects the binding tracks.
     */
    protected VideodetailplayRowlayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView iconVideoPlay, ImageView imgThumb, ConstraintLayout layoutCv, RelativeLayout layoutSurfaceView, ProgressBar myProgress, TextView myTextProgress, RelativeLayout progressbar, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconVideoPlay = iconVideoPlay;
        this.imgThumb = imgThumb;
        this.layoutCv = layoutCv;
        this.layoutSurfaceView = layoutSurfaceView;
        this.myProgress = myProgress;
        this.myTextProgress = myTextProgress;
        this.progressbar = progressbar;
        this.videoView = videoView;
    }

    /**
     * Null is accepted; the implementation stores the item and schedules a rebind.
     */
    public abstract void setVideoItem(@Nullable VideoItem videoItem);

    @NonNull
    public static VideodetailplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return VideodetailplayRowlayoutBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideodetailplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // root may be null; with a non-null root and attachToRoot true the row is added to root,
        // otherwise root only supplies layout parameters.
        return (VideodetailplayRowlayoutBinding) DataBindingUtil.inflate(inflater, R.layout.videodetailplay_rowlayout, root, attachToRoot, component);
    }

    @NonNull
    public static VideodetailplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return VideodetailplayRowlayoutBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideodetailplayRowlayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null root and false, so the row is inflated detached and the caller must add it
        // to a parent.
        return (VideodetailplayRowlayoutBinding) DataBindingUtil.inflate(inflater, R.layout.videodetailplay_rowlayout, null, false, component);
    }

    public static VideodetailplayRowlayoutBinding bind(@NonNull View view) {
        return VideodetailplayRowlayoutBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideodetailplayRowlayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view already inflated from this layout instead of inflating a new one, through
        // ViewDataBinding's static bind with the layout id.
        return (VideodetailplayRowlayoutBinding)VideodetailplayRowlayoutBinding.bind(component, view, R.layout.videodetailplay_rowlayout);
    }

    @Nullable
    public VideoItem getVideoItem() {
        return this.mVideoItem;
    }
}
