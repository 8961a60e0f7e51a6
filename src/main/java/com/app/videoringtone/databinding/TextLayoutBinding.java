/*
 * Exposes the accept button, reject button and drop image of R.layout.text_layout as typed final
 * fields. It also provides static inflate and bind factories that reach DataBindingUtil with that
 * layout id fixed. The library builds the concrete subclass, which fills the fields through the
 * protected constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.app.videoringtone.databinding;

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

import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.text_layout: the accept and reject buttons and the drop target between them.
 */
public abstract class TextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ImageView imgDrop;

  /**
   * Order is accept, reject, drop. A subclass must pass its views in this order, whatever their
   * slot numbers.
   */
  protected TextLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAccept, Button btnReject, ImageView imgDrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.imgDrop = imgDrop;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type. With attachToRoot true, the
    // tree is added to root.
    return (TextLayoutBinding)DataBindingUtil.<TextLayoutBinding>inflate(inflater, R.layout.text_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses a null parent and does not attach, so the caller places getRoot() and supplies its
    // LayoutParams.
    return (TextLayoutBinding)DataBindingUtil.<TextLayoutBinding>inflate(inflater, R.layout.text_layout, null, false, bindingComponent);
  }

  public static TextLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TextLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view; the layout id selects the binding class and the result is
    // cast to this type.
    return (TextLayoutBinding)bind(bindingComponent, view, R.layout.text_layout);
  }
}
