/*
 * Declares the typed view fields and the factory methods for the view_bottom_info_container layout
 * under the data binding library, while a concrete subclass does the binding work. Every inflate
 * and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_bottom_info_container, and the library's mapper creates the concrete instance for
 * that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the deprecated ones are needed only to supply a
 * specific component.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.ris.enterprise.mymap.fueling.R;
import com.ixtatia.ris.enterprise.shared.ui.custom.MBPrimaryButtonWithProgress;

/**
 * Abstract because the dirty-state and binding methods of ViewDataBinding are implemented in
 * ViewBottomInfoContainerBindingImpl.
 */
public abstract class ViewBottomInfoContainerBinding extends ViewDataBinding {
  @NonNull
  public final Group additionalInfoGroup;

  @NonNull
  public final AppCompatImageView additionalInfoIcon;

  @NonNull
  public final MBBody1TextView additionalInfoText;

  @NonNull
  public final MBPrimaryButtonWithProgress button;

  @NonNull
  public final LinearLayoutCompat infoGroup;

  @NonNull
  public final MBBody2TextView txtInfoSubtitle;

  @NonNull
  public final MBBody2TextView txtInfoTitle;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the only subclass
   * shown passes 0.
   */
  protected ViewBottomInfoContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group additionalInfoGroup, AppCompatImageView additionalInfoIcon,
      MBBody1TextView additionalInfoText, MBPrimaryButtonWithProgress button,
      LinearLayoutCompat infoGroup, MBBody2TextView txtInfoSubtitle, MBBody2TextView txtInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoGroup = additionalInfoGroup;
    this.additionalInfoIcon = additionalInfoIcon;
    this.additionalInfoText = additionalInfoText;
    this.button = button;
    this.infoGroup = infoGroup;
    this.txtInfoSubtitle = txtInfoSubtitle;
    this.txtInfoTitle = txtInfoTitle;
  }

  @NonNull
  public static ViewBottomInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The unchecked type argument relies on the mapper returning an instance of this class for
    // this layout ID.
    return ViewDataBinding.<ViewBottomInfoContainerBinding>inflateInternal(inflater, R.layout.view_bottom_info_container, parent, attachToParent, component);
  }

  @NonNull
  public static ViewBottomInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBottomInfoContainerBinding>inflateInternal(inflater, R.layout.view_bottom_info_container, null, false, component);
  }

  @NonNull
  public static ViewBottomInfoContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomInfoContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view was inflated from view_bottom_info_container, the layout ID
    // given to the library here.
    return (ViewBottomInfoContainerBinding)bind(component, view, R.layout.view_bottom_info_container);
  }
}
