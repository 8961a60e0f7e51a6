/*
 * Holds typed, final references to the switch and three buttons of the activity_main layout, so
 * calling code can attach listeners and read the switch without lookups. Construction goes through
 * the static factories. The overloads lacking a DataBindingComponent substitute DataBindingUtil's
 * default and forward to the full ones. The full ones give R.layout.activity_main to the library,
 * which creates a concrete subclass that passes its mapped views into the protected constructor.
 */
package com.app.videoringtone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.app.videoringtone.R;

/**
 * Typed holder for R.layout.activity_main: the video-ringtone switch and the three buttons.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btDefault;

  @NonNull
  public final Button btnGallery;

  @NonNull
  public final Button btnGetContact;

  @NonNull
  public final SwitchCompat switchEvent;

  /**
   * Parameters follow field order btDefault, btnGallery, btnGetContact, switchEvent. The subclass
   * maps ids to slots in a different order, so each cast there must line up with this list.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btDefault, Button btnGallery, Button btnGetContact, SwitchCompat switchEvent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDefault = btDefault;
    this.btnGallery = btnGallery;
    this.btnGetContact = btnGetContact;
    this.switchEvent = switchEvent;
  }

  /**
   * Delegates with DataBindingUtil's default component, which is null unless set by
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If attachToRoot is true the result's root is already a child of root; otherwise the caller
   * must add it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The null parent and false flag leave the returned root unattached and without parent-derived
   * layout parameters.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_main; the layout id tells the library which concrete binding
   * to build.
   */
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
