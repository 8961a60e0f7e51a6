/*
 * Implements the row binding. The constructor maps the layout's views into an array, keeps the
 * container and the video view, and calls invalidateAll so the first pass binds everything.
 * Setting the video item, or a change the item reports, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, reads isPlaying, and
 * passes it to BindingAdapter.checkVisibility on the inner RelativeLayout and to checkColor on the
 * VideoView. Every read and write of mDirtyFlags is inside synchronized(this), so a change that
 * comes in during a pass is either bound in that pass or left set for the next.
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
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.app.model.VideoListItem;
import com.app.utils.BindingAdapter;
import com.app.videoringtone.R;

public class VideocategoryplayRowlayoutBindingImpl extends VideocategoryplayRowlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids are placed at slots 3 and 4 of the array the constructor reads; the other
        // slots are filled from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_surface_view, 3);
        sViewsWithIds.put(R.id.icon_video_play, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;

    public VideocategoryplayRowlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideocategoryplayRowlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of watched observables: local field 0, the video item.
        super(bindingComponent, root, 1
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (VideoView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.videoView.setTag(null);
        // setRootTag ties the root view back to this binding so it can be found again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sets only the full-rebind bit, which the 0x7 mask in executeBindings still
                // catches, so every binding runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is videoItem's variable id; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (1 == variableId) {
            setVideoItem((VideoListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoItem(@Nullable VideoListItem VideoItem) {
        // Registering before storing moves the change listener from the old item to the new one at
        // local field 0; passing null just drops it.
        updateRegistration(0, VideoItem);
        this.mVideoItem = VideoItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that videoItem changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoItem((VideoListItem) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole item changed and sets bit 0x1; 5 sets bit 0x2 for playing; any
     * other property returns false and sets no bit.
     */
    private boolean onChangeVideoItem(VideoListItem VideoItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // 5 is the binding id of "playing"
            case 5: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means bits set while this pass runs survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoItemPlaying = false;
        VideoListItem VideoItem = mVideoItem;

        // Any of the three bits re-reads playing; with a null item it stays false, so both
        // adapters are given "not playing".
        if ((dirtyFlags & 0x7L) != 0) {
                if (VideoItem != null) {
                    // read VideoItem.playing
                    videoItemPlaying = VideoItem.isPlaying();
                }
        }
        // For example, right after construction the flags are 0x4, 0x4 & 0x7 is nonzero, and both
        // adapters run with the item's current playing value.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapter.checkVisibility(this.mboundView2, videoItemPlaying);
            BindingAdapter.checkColor(this.videoView, videoItemPlaying);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): videoItem
        flag 1 (0x2L): videoItem.playing
        flag 2 (0x4L): null
    flag mapping end*/
}
