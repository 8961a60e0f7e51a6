/*
 * Concrete binding for activity_video_play_new. It collects the layout's id'd views into a slot
 * array, passes them to the abstract parent's constructor and keeps the root RelativeLayout
 * privately. Binding state is a single dirty-flag long guarded by this object's monitor:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it. No variables
 * are declared and no fields are observed, so a rebind only resets the flags.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.app.videoringtone.R;
import com.robert.autoplayvideo.CustomRecyclerView;

public class ActivityVideoPlayNewBindingImpl extends ActivityVideoPlayNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1, and the size passed to mapBindings (5) is the largest slot plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvVideo, 1);
        sViewsWithIds.put(R.id.cvSet, 2);
        sViewsWithIds.put(R.id.btnSetRingtone, 3);
        sViewsWithIds.put(R.id.btnSetAsAll, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityVideoPlayNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills all five slots before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's parameter order, not slot order. For example, slot 4
     * becomes btnSetAsAll (the first argument) and slot 1 becomes rvVideo (the last).
     */
    private ActivityVideoPlayNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (CardView) bindings[2]
            , (CustomRecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then stores this binding on
        // the root, so a later bind or getBinding on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag in the mapping below. Any non-zero value keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed together under the lock, so an invalidateAll from another
        // thread is not lost. No view is written afterwards, so the only effect is that
        // hasPendingBindings turns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
