/*
 * Binds one Type3Item to a card row by writing its appName into appDescription. The logo and
 * install button are only mapped into fields for callers to use. setType3item stores the item,
 * sets dirty bit 0x1, notifies property id 4 and requests a rebind. executeBindings then takes and
 * clears the flags and sets the text when bit 0x1 or 0x2 is present. The item is not registered as
 * observable and onFieldChange always returns false, so a later change to its appName shows only
 * after the item is set again or invalidateAll runs.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.Type3Item;
import com.app.videoringtone.R;

public class RowMoreAppBindingImpl extends RowMoreAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // appDescription takes slot 1 without being listed here, and the constructor clears its
        // tag.
        sViewsWithIds.put(R.id.app_logo, 2);
        sViewsWithIds.put(R.id.btn_install, 3);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public RowMoreAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RowMoreAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is registered for change notices.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (Button) bindings[3]
            );
        this.appDescription.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings lets it alone
                // refresh the text.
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
        // 4 is the binding variable id of "type3item"
        if (4 == variableId) {
            setType3item((Type3Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType3item(@Nullable Type3Item Type3item) {
        this.mType3item = Type3item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's "type3item" property; the view update itself waits
        // for the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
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
            // Copy-and-clear under the lock keeps a flag set during a rebind for the next pass.
            mDirtyFlags = 0;
        }
        String appDescriptionAppNameJavaLangString = null;
        Type3Item Type3item = mType3item;

        // Example: after setType3item, flags are 0x1, and 0x1 & 0x3 is non-zero, so appName is
        // read if the item is non-null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Type3item != null) {
                    // read type3item.appName
                    appDescriptionAppNameJavaLangString = Type3item.getAppName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item this sets null text rather than leaving the previous app's name.
            TextViewBindingAdapter.setText(this.appDescription, appDescriptionAppNameJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type3item
        flag 1 (0x2L): null
    flag mapping end*/
}
