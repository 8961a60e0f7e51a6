/*
 * Binds the activity_get_contact layout to typed, final view references that callers use instead
 * of looking views up. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the full ones. The full overloads pass R.layout.activity_get_contact to
 * the library, which builds a concrete subclass. That subclass's constructor hands the three
 * mapped views to the protected constructor here, which sets each field once.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.activity_get_contact: the toolbar, the search field and the contact list.
 */
public abstract class ActivityGetContactBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The local field count tells the base class how many observable fields to track, and the
   * subclass passes 0. Views arrive in the order edtSearch, recyclerView, toolbar, and the
   * subclass must cast its mapped slots in this same order.
   */
  protected ActivityGetContactBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText edtSearch, RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Uses the default component stored through DataBindingUtil.setDefaultComponent, which is null
   * when none was set.
   */
  @NonNull
  public static ActivityGetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, a non-null root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityGetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGetContactBinding)DataBindingUtil.<ActivityGetContactBinding>inflate(inflater, R.layout.activity_get_contact, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller places the root view itself.
   */
  @NonNull
  public static ActivityGetContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGetContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGetContactBinding)DataBindingUtil.<ActivityGetContactBinding>inflate(inflater, R.layout.activity_get_contact, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from activity_get_contact; the layout id tells the library which
   * concrete binding to build for it.
   */
  public static ActivityGetContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGetContactBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityGetContactBinding)bind(bindingComponent, view, R.layout.activity_get_contact);
  }
}
