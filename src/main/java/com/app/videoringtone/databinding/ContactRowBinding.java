/*
 * Holds typed references to the row's button and its tvFlName text view, plus the bindable contact
 * variable, and offers static factories that inflate R.layout.contact_row or attach to an existing
 * view. setContact is abstract so the subclass can mark the variable dirty and schedule the text
 * update. getContact only returns the stored value. Factories without a component argument fall
 * back to DataBindingUtil.getDefaultComponent().
 */
package com.app.videoringtone.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.app.model.ContactDTO;
import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.contact_row with one variable, "contact", whose name and number the
 * row shows beside the initials badge and the row button.
 */
public abstract class ContactRowBinding extends ViewDataBinding {
  @NonNull
  public final Button imgInvite;

  @NonNull
  public final TextView tvFlName;

  @Bindable
  protected ContactDTO mContact;

  protected ContactRowBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button imgInvite, TextView tvFlName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgInvite = imgInvite;
    this.tvFlName = tvFlName;
  }

  /**
   * Implementations store the value and queue a rebind. Null is accepted; both bound texts are
   * then set to null.
   */
  public abstract void setContact(@Nullable ContactDTO contact);

  @Nullable
  public ContactDTO getContact() {
    // Returns the last value given to setContact. It may not be on screen yet if a rebind is still
    // pending.
    return mContact;
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ContactRowBinding)DataBindingUtil.<ContactRowBinding>inflate(inflater, R.layout.contact_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is the row
    // itself and the caller decides where it goes.
    return (ContactRowBinding)DataBindingUtil.<ContactRowBinding>inflate(inflater, R.layout.contact_row, null, false, bindingComponent);
  }

  public static ContactRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ContactRowBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the library which binding class to build; the result is cast to this
    // type.
    return (ContactRowBinding)bind(bindingComponent, view, R.layout.contact_row);
  }
}
