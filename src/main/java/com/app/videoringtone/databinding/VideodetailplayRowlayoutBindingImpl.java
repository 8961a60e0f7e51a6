/*
 * Concrete binding for the row layout. The constructor looks up the views by index, and every
 * change then sets a bit in mDirtyFlags and requests a rebind. Bit 1 means a new VideoItem was
 * set, bit 2 means the item reported property 5, and bit 4 means invalidateAll. executeBindings
 * takes and clears the bits under the lock; if any were set, it passes the item's isPlaying value
 * to BindingAdapter for the progress bar and the video view.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.model.VideoItem;
import com.app.utils.BindingAdapter;
import com.app.videoringtone.R;

public class VideodetailplayRowlayoutBindingImpl extends VideodetailplayRowlayoutBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps views that have an id but no expression to their slot in the bindings array; slots
        // 0 to 2 hold the expression views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 3);
        sViewsWithIds.put(R.id.imgThumb, 4);
        sViewsWithIds.put(R.id.icon_video_play, 5);
        sViewsWithIds.put(R.id.myProgress, 6);
        sViewsWithIds.put(R.id.myTextProgress, 7);
    }

    public VideodetailplayRowlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, matching the casts in the private
        // constructor.
        this(bindingComponent, root, VideodetailplayRowlayoutBindingImpl.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideodetailplayRowlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because only the VideoItem is observed, in slot 0; slots 5 and 4 go
        // to the two images as listed in sViewsWithIds.
        super(bindingComponent, root, 1, (ImageView)bindings[5], (ImageView)bindings[4], (ConstraintLayout)bindings[0], (RelativeLayout)bindings[3], (ProgressBar)bindings[6], (TextView)bindings[7], (RelativeLayout)bindings[2], (VideoView)bindings[1]);
        this.mDirtyFlags = -1;
        this.layoutCv.setTag(null);
        this.progressbar.setTag(null);
        this.videoView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed: bit 4 alone already falls inside the mask 7 that
            // executeBindings tests.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 1 is the variable id this layout uses for videoItem; any other id returns false, meaning
        // the variable does not belong to this layout.
        if(1 == variableId) {
            this.setVideoItem(((VideoItem)variable));
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    public void setVideoItem(@Nullable VideoItem VideoItem) {
        // Moves the slot 0 observation to the new item, so its property changes reach
        // onFieldChange.
        this.updateRegistration(0, VideoItem);
        this.mVideoItem = VideoItem;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeVideoItem(((VideoItem)object), fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeVideoItem(VideoItem videoItem, int fieldId) {
        // 0: the whole item changed
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        // Property 5 sets bit 2; any other property returns false and causes no rebind.
        if(fieldId == 5) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        boolean videoItemPlaying = false;
        synchronized(this) {
            // Because the bits are taken and cleared together, a change that arrives during
            // binding sets fresh bits and gets its own pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VideoItem videoItem = this.mVideoItem;
        // Any dirty bit rereads isPlaying. With a null item the value stays false, so after
        // setVideoItem(null) both adapters still run with false.
        if((7 & dirtyFlags) != 0 && videoItem != null) {
            boolean videoItemPlaying2 = videoItem.isPlaying();
            videoItemPlaying = videoItemPlaying2;
        }
        if((7 & dirtyFlags) != 0) {
            BindingAdapter.checkVisibility(this.progressbar, videoItemPlaying);
            BindingAdapter.checkColor(this.videoView, videoItemPlaying);
        }
    }
}
