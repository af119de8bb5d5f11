/*
 * Abstract data-binding holder for the welcome screen layout. It keeps final references to seven
 * views from that layout and a bindable WelcomeViewModel slot. Static factories either inflate
 * R.layout.activity_welcome or bind a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones, which hand the layout
 * id to ViewDataBinding. setViewModel stays abstract, so the concrete subclass decides how a new
 * view model marks the binding for rebinding.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton;
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline3SerifTextView;
import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.welcome.WelcomeViewModel;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final MBPrimaryButton btnContinue;

  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final TextView txtSkip;

  @NonNull
  public final MBBody1TextView txtSubtitle;

  @NonNull
  public final MBHeadline3SerifTextView txtTitle;

  @NonNull
  public final TextureView videoWelcome;

  /**
   * getViewModel returns this field as is, and click handling in the subclass reads it, so it is
   * null until setViewModel is called.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and each view is stored as given, so a
   * subclass must pass the views in exactly this parameter order.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottomGuideline, MBPrimaryButton btnContinue, Guideline halfGuideline,
      TextView txtSkip, MBBody1TextView txtSubtitle, MBHeadline3SerifTextView txtTitle,
      TextureView videoWelcome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGuideline = bottomGuideline;
    this.btnContinue = btnContinue;
    this.halfGuideline = halfGuideline;
    this.txtSkip = txtSkip;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
    this.videoWelcome = videoWelcome;
  }

  /**
   * Implementations must store the value in mViewModel, or getViewModel and anything that reads
   * the field will not see it.
   */
  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets any custom binding adapters registered with DataBindingUtil apply
    // without the caller passing one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated tree comes back unattached and the caller adds
    // getRoot() itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params from a container are not applied when inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_welcome. The cast assumes the library resolves
   * that layout id to this binding type.
   */
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
