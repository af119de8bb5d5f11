/*
 * Declares the typed view fields and the bindable `model` property for the top-image dialog page
 * layout, leaving the actual binding logic to a concrete subclass. The static `inflate` and `bind`
 * methods hand layout creation to ViewDataBinding's internal machinery with this layout's resource
 * id. The machinery returns the concrete implementation, cast to this type. The overloads without
 * a component argument fill in DataBindingUtil's default component, while the overloads that take
 * an explicit component are deprecated.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView;
import com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView;
import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView;

/**
 * Subclasses receive the eleven child views through the constructor and must implement `setModel`,
 * storing the value in `mModel` so that `getModel` returns it.
 */
public abstract class ViewholderViewpagerDialogTopImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomInjectionContainer;

  @NonNull
  public final MBBody2TextView buttonTitleText;

  @NonNull
  public final MBPrimaryButton buyOnlineButton;

  @NonNull
  public final MBBody1TextView infoText;

  @NonNull
  public final ShapeableImageView ivImageHeader;

  @NonNull
  public final View legalDivider;

  @NonNull
  public final MBBody1TextView legalText;

  @NonNull
  public final View scrollShadow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MBHeadline6SerifTextView tvSubtitle;

  @NonNull
  public final MBOverlineTextView tvTitle;

  @Bindable
  protected TopImageHeaderDialogViewPagerModel mModel;

  /**
   * `_localFieldCount` is forwarded to ViewDataBinding and tells it how many observable fields
   * this binding tracks.
   */
  protected ViewholderViewpagerDialogTopImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomInjectionContainer, MBBody2TextView buttonTitleText,
      MBPrimaryButton buyOnlineButton, MBBody1TextView infoText, ShapeableImageView ivImageHeader,
      View legalDivider, MBBody1TextView legalText, View scrollShadow, ScrollView scrollView,
      MBHeadline6SerifTextView tvSubtitle, MBOverlineTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInjectionContainer = bottomInjectionContainer;
    this.buttonTitleText = buttonTitleText;
    this.buyOnlineButton = buyOnlineButton;
    this.infoText = infoText;
    this.ivImageHeader = ivImageHeader;
    this.legalDivider = legalDivider;
    this.legalText = legalText;
    this.scrollShadow = scrollShadow;
    this.scrollView = scrollView;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind. A null model is
   * accepted by the signature.
   */
  public abstract void setModel(@Nullable TopImageHeaderDialogViewPagerModel model);

  @Nullable
  public TopImageHeaderDialogViewPagerModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, using the process-wide default binding component
    // set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates this layout and creates the matching binding implementation.
    // Attachment to `root` follows `attachToRoot`.
    return ViewDataBinding.<ViewholderViewpagerDialogTopImageBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_top_image, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component, so the caller must add `getRoot()` to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderViewpagerDialogTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderViewpagerDialogTopImageBinding>inflateInternal(inflater, R.layout.viewholder_viewpager_dialog_top_image, null, false, component);
  }

  public static ViewholderViewpagerDialogTopImageBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderViewpagerDialogTopImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static `bind` from ViewDataBinding finds or creates the binding for `view` and this
    // layout id. Its result is cast to this type, which assumes the view came from this layout.
    return (ViewholderViewpagerDialogTopImageBinding)bind(component, view, R.layout.viewholder_viewpager_dialog_top_image);
  }
}
