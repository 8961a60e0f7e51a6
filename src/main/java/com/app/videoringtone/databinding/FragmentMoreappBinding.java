/*
 * Gives typed access to the list view and the empty-state text view of the fragment_moreapp
 * layout, and offers static factories that either inflate that layout or attach to a view that
 * already exists. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.fragment_moreapp. Both bind overloads end in ViewDataBinding.bind with the same layout
 * id. Overloads that take no DataBindingComponent fill in DataBindingUtil.getDefaultComponent(),
 * so callers only pass one when they need custom binding adapters.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.videoringtone.R;

public abstract class FragmentMoreappBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcView;

  @NonNull
  public final AppCompatTextView txtNoData;

  /**
   * A concrete subclass calls this after it has located the views. _localFieldCount is the number
   * of observable objects the subclass tracks; the subclass shown passes zero for this layout.
   */
  protected FragmentMoreappBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcView, AppCompatTextView txtNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcView = rcView;
    this.txtNoData = txtNoData;
  }

  @NonNull
  public static FragmentMoreappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the two overloads inflate
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If root is non-null and attachToRoot is true, the inflated tree is added to root, as with
    // LayoutInflater; otherwise root only supplies layout params.
    return (FragmentMoreappBinding)DataBindingUtil.<FragmentMoreappBinding>inflate(inflater, R.layout.fragment_moreapp, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMoreappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy.
    return (FragmentMoreappBinding)DataBindingUtil.<FragmentMoreappBinding>inflate(inflater, R.layout.fragment_moreapp, null, false, bindingComponent);
  }

  public static FragmentMoreappBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMoreappBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates no views; it maps an already-inflated view, which must come from fragment_moreapp
    // for the cast to hold.
    return (FragmentMoreappBinding)bind(bindingComponent, view, R.layout.fragment_moreapp);
  }
}
