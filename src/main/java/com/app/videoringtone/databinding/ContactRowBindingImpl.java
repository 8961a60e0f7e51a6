/*
 * Binds a ContactDTO to contact_row. setContact stores the value, sets dirty bit 0x1L and requests
 * a rebind; executeBindings later copies the contact's name and number into two text views that
 * have no ids. The row button and tvFlName are only located and handed to the parent; nothing here
 * writes to them. Dirty bits share one long guarded by this object's monitor, with 0x2L marking a
 * full invalidation. The contact is not observed, so changes inside a contact that is already set
 * show only after another setContact or invalidateAll.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.ContactDTO;
import com.app.videoringtone.R;

public class ContactRowBindingImpl extends ContactRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 go to the two text views that carry bound values and have no id, so the
        // id'd views start at 3. The 5 passed to mapBindings is the largest slot plus one.
        sViewsWithIds.put(R.id.tvFlName, 3);
        sViewsWithIds.put(R.id.imgInvite, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public ContactRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The id-less text views are kept as private fields because only executeBindings writes to
        // them.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the null flag. Set alone, it still passes the 0x3L mask in
                // executeBindings, so a full invalidation rewrites both texts even if no contact
                // was ever set.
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
        // 3 is the binding variable id of "contact"
        if (3 == variableId) {
            setContact((ContactDTO) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable ContactDTO Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // OR-ing keeps a pending full invalidation (0x2L) instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under property id 3, the same id setVariable routes here, before the
        // rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed: the parent was built with 0 local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock. A setContact that races with
            // this call either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactName = null;
        String contactNumber = null;
        ContactDTO Contact = mContact;

        // Mask 0x3L covers both the contact bit and the full-invalidation bit, so either one
        // causes the contact to be read. For example, a fresh binding after setContact has
        // 0x2L|0x1L = 0x3L, and after invalidateAll alone it has 0x2L; both pass.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null contact both strings stay null and are still written below, so both
                // texts are set to null.
                if (Contact != null) {
                    // read contact.name
                    contactName = Contact.getName();
                    // read contact.number
                    contactNumber = Contact.getNumber();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged name does not reset the view.
            TextViewBindingAdapter.setText(this.mboundView1, contactName);
            TextViewBindingAdapter.setText(this.mboundView2, contactNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
