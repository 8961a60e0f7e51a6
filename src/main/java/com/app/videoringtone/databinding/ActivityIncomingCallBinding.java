/*
 * Exposes the activity_incoming_call layout as typed, final fields, one of which, layoutCall, is
 * itself a binding for a nested layout rather than a plain view. Callers reach it through the
 * static inflate and bind factories. Overloads without a DataBindingComponent use
 * DataBindingUtil's default and delegate. The full overloads give R.layout.activity_incoming_call
 * to the library, which builds a concrete subclass whose constructor hands the views and the
 * nested binding to the protected constructor.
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
import android.widget.TextView;
import android.widget.VideoView;

import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.activity_incoming_call: the ringtone video, the caller's name and number,
 * and the included answer/reject row (text_layout).
 */
public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
  /**
   * Views of the included layout are reached through this nested binding's own fields, not through
   * this class.
   */
  @NonNull
  public final TextLayoutBinding layoutCall;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNumber;

  @NonNull
  public final VideoView videoView;

  /**
   * The nested binding is passed in already built, and the subclass registers it as contained so
   * its updates run with this binding's.
   */
  protected ActivityIncomingCallBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextLayoutBinding layoutCall, TextView tvUserName, TextView tvUserNumber, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCall = layoutCall;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot false with a non-null root keeps the view detached but lets root supply its
   * layout parameters.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIncomingCallBinding)DataBindingUtil.<ActivityIncomingCallBinding>inflate(inflater, R.layout.activity_incoming_call, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached with no parent, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIncomingCallBinding)DataBindingUtil.<ActivityIncomingCallBinding>inflate(inflater, R.layout.activity_incoming_call, null, false, bindingComponent);
  }

  /**
   * Needs a view inflated from activity_incoming_call; the layout id picks the binding type the
   * library builds.
   */
  public static ActivityIncomingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityIncomingCallBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityIncomingCallBinding)bind(bindingComponent, view, R.layout.activity_incoming_call);
  }
}
