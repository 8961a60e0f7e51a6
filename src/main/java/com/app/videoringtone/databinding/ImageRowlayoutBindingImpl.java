/*
 * Binds one VideoItem to a card row: the thumbnail goes through BindingAdapter.checkThumb and the
 * description gets the item's videoRingName. setVideo stores the item, registers it as observable
 * slot 0, sets dirty bit 0x1 and requests a rebind. onFieldChange turns a change notice from that
 * item back into bit 0x1. executeBindings later takes and clears the flags and, if bit 0x1 or 0x2
 * is set, pushes both values into the views. Bit 0x2 comes only from invalidateAll, so a full
 * invalidation refreshes the row even with no item set.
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

import com.app.model.VideoItem;
import com.app.utils.BindingAdapter;
import com.app.videoringtone.R;

public class ImageRowlayoutBindingImpl extends ImageRowlayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // image and tvDesc fill slots 1 and 2 without being listed here; the constructor clears
        // their tags after mapping.
        sViewsWithIds.put(R.id.ivPlay, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ImageRowlayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageRowlayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which setVideo registers the video item
        // in.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // The tags on the bound views and the root are cleared once mapping is done.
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
                // 0x2 is the flag-mapping bit for a full refresh. executeBindings tests mask 0x3,
                // so this alone rebinds both views.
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
        // 6 is the binding variable id of "video"
        if (6 == variableId) {
            setVideo((VideoItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable VideoItem Video) {
        // Registering first means later property changes on this item arrive at onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own "video" property that it changed, separately from
        // the view refresh below.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot; any other id returns false, and no rebind is
                // requested.
                return onChangeVideo((VideoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(VideoItem Video, int fieldId) {
        switch (fieldId) {
            // 0 stands for any property of the item
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class the change matters, so it schedules a
                // rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tvDescVideoRingNameVideoJavaLangStringTvDesc = null;
        VideoItem Video = mVideo;

        // Example: after setVideo only 0x1 is set, and 0x1 & 0x3 = 0x1 is non-zero, so the name is
        // read. A null item leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Video != null) {
                    // read Video.videoRingName
                    tvDescVideoRingNameVideoJavaLangStringTvDesc = Video.getVideoRingName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // checkThumb receives the item even when it is null, so its own handling decides the
            // thumbnail in that case.
            BindingAdapter.checkThumb(this.image, Video);
            TextViewBindingAdapter.setText(this.tvDesc, tvDescVideoRingNameVideoJavaLangStringTvDesc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): null
    flag mapping end*/
}
