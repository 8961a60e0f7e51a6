/*
 * Concrete binding for fragment_moreapp. The public constructor walks the root once through
 * mapBindings to fill a three-slot array. It casts slots 1 and 2 into the parent's rcView and
 * txtNoData, and keeps slot 0 as the root ConstraintLayout. sViewsWithIds supplies the slot
 * numbers by mapping view ids to array indexes. mDirtyFlags is the only mutable state;
 * invalidateAll, hasPendingBindings and executeBindings read or write it under the object's lock,
 * and executeBindings does nothing more than clear it.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.app.videoringtone.R;

public class FragmentMoreappBindingImpl extends FragmentMoreappBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root view, so listed ids start at 1; the size 3 passed to
        // mapBindings must be the highest index plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rc_view, 1);
        sViewsWithIds.put(R.id.txt_no_data, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMoreappBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegating through this(...) lets the view array be built once, before any field
        // assignment. This is needed because super() must be the first call in a constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentMoreappBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so a later
        // bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x1 is the only flag this layout defines.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing inside the lock means a flag set during a rebind survives for
            // the next pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
