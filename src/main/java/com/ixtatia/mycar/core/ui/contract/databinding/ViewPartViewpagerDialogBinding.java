/*
 * Declares the views of the viewpager dialog layout and its MBViewpagerDialogViewModel slot, with
 * setModel left abstract for the subclass that applies the model. The six public view fields are
 * set once in the constructor from views found in the inflated layout. The static inflate and bind
 * methods hand the view_part_viewpager_dialog layout ID to ViewDataBinding. The overloads without
 * a component use DataBindingUtil's default one.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mbuikit.widgets.checkboxes.MBCheckBox;
import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogViewModel;

public abstract class ViewPartViewpagerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseIcon;

  @NonNull
  public final MBCheckBox ckbDonotshow;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final PageIndicatorView tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected MBViewpagerDialogViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass registers; the view arguments
   * follow the field order declared above.
   */
  protected ViewPartViewpagerDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnCloseIcon, MBCheckBox ckbDonotshow,
      ConstraintLayout container, View dividerTop, PageIndicatorView tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseIcon = btnCloseIcon;
    this.ckbDonotshow = ckbDonotshow;
    this.container = container;
    this.dividerTop = dividerTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable MBViewpagerDialogViewModel model);

  @Nullable
  public MBViewpagerDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewPartViewpagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the deprecated overload that does the inflation, so
    // callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartViewpagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPartViewpagerDialogBinding>inflateInternal(inflater, R.layout.view_part_viewpager_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPartViewpagerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartViewpagerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is free to be
    // added anywhere.
    return ViewDataBinding.<ViewPartViewpagerDialogBinding>inflateInternal(inflater, R.layout.view_part_viewpager_dialog, null, false, component);
  }

  @NonNull
  public static ViewPartViewpagerDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPartViewpagerDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views already inflated from this layout; the cast assumes the library's mapping for
    // this layout ID yields this type.
    return (ViewPartViewpagerDialogBinding)bind(component, view, R.layout.view_part_viewpager_dialog);
  }
}
