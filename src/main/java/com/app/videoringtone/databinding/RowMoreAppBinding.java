/*
 * Gives typed access to the description text, logo and install button of the row_more_app layout.
 * It also carries one bindable Type3Item variable, kept in mType3item and returned by
 * getType3item. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.row_more_app. The bind overloads reach ViewDataBinding.bind with that id. Overloads
 * without a DataBindingComponent substitute the default one. setType3item is abstract; the
 * concrete class decides how storing the item refreshes the views.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.Type3Item;
import com.app.videoringtone.R;

public abstract class RowMoreAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDescription;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final Button btnInstall;

  @Bindable
  protected Type3Item mType3item;

  /**
   * The subclass passes 0 as _localFieldCount, so no object is observed for field changes.
   */
  protected RowMoreAppBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView appDescription, ImageView appLogo, Button btnInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDescription = appDescription;
    this.appLogo = appLogo;
    this.btnInstall = btnInstall;
  }

  /**
   * Implementations store the item and request a rebind; null leaves the description text null.
   */
  public abstract void setType3item(@Nullable Type3Item type3item);

  @Nullable
  public Type3Item getType3item() {
    return mType3item;
  }

  @NonNull
  public static RowMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The row is added to root only when attachToRoot is true; root otherwise just supplies layout
    // params.
    return (RowMoreAppBinding)DataBindingUtil.<RowMoreAppBinding>inflate(inflater, R.layout.row_more_app, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RowMoreAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowMoreAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent; the caller must attach the returned root.
    return (RowMoreAppBinding)DataBindingUtil.<RowMoreAppBinding>inflate(inflater, R.layout.row_more_app, null, false, bindingComponent);
  }

  public static RowMoreAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RowMoreAppBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Maps an existing row_more_app view rather than creating one.
    return (RowMoreAppBinding)bind(bindingComponent, view, R.layout.row_more_app);
  }
}
