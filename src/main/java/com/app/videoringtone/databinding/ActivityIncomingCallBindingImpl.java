/*
 * Concrete binding for activity_incoming_call that owns a nested TextLayoutBinding for the
 * included text_layout and keeps the two in step. Its constructor chain runs mapBindings with both
 * the include table and the id table, casts the five slots, registers the nested binding as
 * contained, tags the root and invalidates. invalidateAll, hasPendingBindings and executeBindings
 * each act on this binding's dirty bit and also reach layoutCall. As a result the nested layout is
 * invalidated, checked and bound together with its parent.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.videoringtone.R;

public class ActivityIncomingCallBindingImpl extends ActivityIncomingCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The include entry on the root (index 0) says the text_layout include
        // becomes a TextLayoutBinding stored in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"text_layout"},
            new int[] {4},
            new int[] {R.layout.text_layout});
        // The remaining ids take slots 1 to 3: videoView, tvUserName, tvUserNumber.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvUserNumber, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityIncomingCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityIncomingCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nested binding comes from slot 4 and goes first, matching the base constructor; the
        // text views come from slots 2 and 3 and the video view from 1.
        super(bindingComponent, root, 0
            , (TextLayoutBinding) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (VideoView) bindings[1]
            );
        // Marks this binding as the container of layoutCall, so rebind requests from the nested
        // binding go through this one.
        setContainedBinding(this.layoutCall);
        // Slot 0 is the layout root and must be a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, marks layoutCall dirty and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the parent also invalidates the nested layout, so a full rebind covers
        // both.
        layoutCall.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0; pending work in the nested binding
        // still counts.
        if (layoutCall.hasPendingBindings()) {
            return true;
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
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this pass.
        executeBindingsOn(layoutCall);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
