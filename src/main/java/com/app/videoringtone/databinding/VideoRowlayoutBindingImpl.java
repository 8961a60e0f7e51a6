/*
 * Binds a VideoListItem to video_rowlayout. setVideo registers the item as observed local field 0,
 * stores it, sets dirty bit 0x1L and requests a rebind. executeBindings then passes the item to
 * BindingAdapter.checkThumb for the image and writes its videoRingName into tvDesc. Because the
 * item is registered, a change callback from it with field id 0 also sets 0x1L through
 * onFieldChange, so the row refreshes without another setVideo. Flag 0x2L marks a full
 * invalidation, and all flags share one long guarded by this object's monitor.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.VideoListItem;
import com.app.utils.BindingAdapter;

public class VideoRowlayoutBindingImpl extends VideoRowlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id. The root, image and text take slots 0, 1 and 2, hence the 3
        // passed to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public VideoRowlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoRowlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot in the parent, which setVideo
        // fills with updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The bound views' inflation tags are cleared once they are mapped, and setRootTag then
        // stores this binding on the root.
        this.image.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation flag. It passes the 0x3L mask, so the image and
                // text are rewritten even before any item is set.
                mDirtyFlags = 0x2L;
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
        // 6 is the same id setVideo notifies under, so a generic setVariable call and the typed
        // setter follow one path. Other ids return false.
        if (6 == variableId) {
            setVideo((VideoListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable VideoListItem Video) {
        // Registering before assigning moves the change listener from any previous item to this
        // one. A null item only drops the old registration.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            // OR-ing keeps a pending full invalidation (0x2L) instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registered video item. Any other local field id falls
                // through and returns false.
                return onChangeVideo((VideoListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(VideoListItem Video, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's id for a change to all properties. Returning true makes
            // the base class request a rebind; any other property id returns false and triggers
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            // Flags are copied and zeroed together under the lock, so a setVideo or change
            // callback on another thread lands either in this pass or in the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoVideoRingName = null;
        VideoListItem Video = mVideo;

        // Mask 0x3L matches the video bit or the full-invalidation bit. For example, a fresh
        // binding after setVideo has 0x2L|0x1L = 0x3L, and a later item change leaves 0x1L; both
        // read the name.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Video != null) {
                    // read Video.videoRingName
                    videoVideoRingName = Video.getVideoRingName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The whole item, which may be null, goes to checkThumb, and that adapter decides what
            // the image shows. The description receives null when there is no item.
            BindingAdapter.checkThumb(this.image, Video);
            TextViewBindingAdapter.setText(this.tvDesc, videoVideoRingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
