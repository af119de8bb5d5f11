/*
 * Declares the typed binding for the service-detail layout. Each view the code touches is a public
 * final field, filled once by the constructor. The current view model sits in mModel. Static
 * factories either inflate R.layout.fragment_service_detail or bind a view already inflated from
 * it, going through ViewDataBinding with the default binding component. A subclass supplies
 * setModel, and getModel returns whatever was last stored.
 */
package mercedesbenz.feature.digitalextras.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryLoadingWithTextButton;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline4SerifTextView;

import mercedesbenz.feature.digitalextras.R;
import mercedesbenz.feature.digitalextras.serviceactivation.detail.ServiceDetailViewModel;

/**
 * Abstract so that the binding instance can come from ViewDataBinding's inflateInternal or bind
 * for this layout id. Callers use the fields and setModel; the work of binding values lives in the
 * subclass.
 */
public abstract class FragmentServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout additionalInfoContainer;

  @NonNull
  public final MBPrimaryLoadingWithTextButton btnBottomAction;

  @NonNull
  public final MBElevatedConstraintLayout buttonContainer;

  @NonNull
  public final Group groupButtonContainer;

  @NonNull
  public final Group groupExternalLinkout;

  @NonNull
  public final AppCompatImageView icExternalLinkout;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final AppCompatImageView ivInfoIcon;

  @NonNull
  public final View separatorButtonContainer;

  @NonNull
  public final MBBody1TextView tvDescriptionLong;

  @NonNull
  public final MBBody1TextView tvDescriptionShort;

  @NonNull
  public final MBBody2TextView tvExternalLinkout;

  @NonNull
  public final MBBody1TextView tvServiceActivationInfoText;

  @NonNull
  public final MBHeadline4SerifTextView tvTitle;

  /**
   * Stays null until the subclass's setModel stores a model. Bindings read this field whenever
   * they run, so a null here leaves the views with empty or default values.
   */
  @Bindable
  protected ServiceDetailViewModel mModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The view arguments are
   * views the subclass has already located, and they are stored without null checks.
   */
  protected FragmentServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout additionalInfoContainer, MBPrimaryLoadingWithTextButton btnBottomAction,
      MBElevatedConstraintLayout buttonContainer, Group groupButtonContainer,
      Group groupExternalLinkout, AppCompatImageView icExternalLinkout, ImageView ivHeader,
      AppCompatImageView ivInfoIcon, View separatorButtonContainer, MBBody1TextView tvDescriptionLong,
      MBBody1TextView tvDescriptionShort, MBBody2TextView tvExternalLinkout,
      MBBody1TextView tvServiceActivationInfoText, MBHeadline4SerifTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoContainer = additionalInfoContainer;
    this.btnBottomAction = btnBottomAction;
    this.buttonContainer = buttonContainer;
    this.groupButtonContainer = groupButtonContainer;
    this.groupExternalLinkout = groupExternalLinkout;
    this.icExternalLinkout = icExternalLinkout;
    this.ivHeader = ivHeader;
    this.ivInfoIcon = ivInfoIcon;
    this.separatorButtonContainer = separatorButtonContainer;
    this.tvDescriptionLong = tvDescriptionLong;
    this.tvDescriptionShort = tvDescriptionShort;
    this.tvExternalLinkout = tvExternalLinkout;
    this.tvServiceActivationInfoText = tvServiceActivationInfoText;
    this.tvTitle = tvTitle;
  }

  /**
   * In the subclass this stores the model, marks the model as changed and asks for a rebind. Views
   * therefore update on the next binding pass, not inside this call.
   */
  public abstract void setModel(@Nullable ServiceDetailViewModel model);

  @Nullable
  public ServiceDetailViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component and hands off to the four-argument overload.
   */
  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, a non-null root with attachToRoot true adds the new view to root. With
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceDetailBinding>inflateInternal(inflater, R.layout.fragment_service_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root view themselves.
   */
  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceDetailBinding>inflateInternal(inflater, R.layout.fragment_service_detail, null, false, component);
  }

  /**
   * Binds a view hierarchy that was already inflated from fragment_service_detail, using the
   * default component.
   */
  @NonNull
  public static FragmentServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed here is the same layout this binding type
    // describes.
    return (FragmentServiceDetailBinding)bind(component, view, R.layout.fragment_service_detail);
  }
}
