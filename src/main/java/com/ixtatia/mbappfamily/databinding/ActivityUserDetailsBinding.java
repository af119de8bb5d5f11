/*
 * Abstract binding type for the user details layout. It holds a final reference to each view in
 * the layout, set once through the constructor, and a @Bindable model field that a subclass fills
 * by implementing setModel. The static inflate methods resolve to inflateInternal with the
 * activity_user_details layout. The bind methods resolve to the library's bind with that same
 * layout. The overloads that take no component pass DataBindingUtil.getDefaultComponent().
 */
package com.ixtatia.mbappfamily.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.R;
import com.ixtatia.mbappfamily.vehicleprofilelist.userdetails.UserDetailsViewModel;
import com.google.android.material.imageview.ShapeableImageView;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedFrameLayout;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBOverlineTextView;

/**
 * Subclasses must implement setModel. The view fields are public and final, so callers can reach
 * the views directly, but the references cannot be replaced after construction.
 */
public abstract class ActivityUserDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MBElevatedFrameLayout buttonContainer;

  @NonNull
  public final MBElevatedConstraintLayout contactInfoContainer;

  @NonNull
  public final View contactInfoTitleSeparator;

  @NonNull
  public final View contactInfoValuesSeparator;

  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final MBElevatedConstraintLayout infoContainer;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final ShapeableImageView ivUserImage;

  @NonNull
  public final MBSpinner progressInitial;

  @NonNull
  public final MBBody1TextView tvAllowPermanent;

  @NonNull
  public final MBBody2TextView tvContactInfoTitle;

  @NonNull
  public final MBCaptionTextView tvEmail;

  @NonNull
  public final MBBody2TextView tvEmailTitle;

  @NonNull
  public final MBCaptionTextView tvPhone;

  @NonNull
  public final MBBody2TextView tvPhoneTitle;

  @NonNull
  public final MBOverlineTextView tvTemporaryTitle;

  @NonNull
  public final MBHeadline6TextView tvUserName;

  @NonNull
  public final ConstraintLayout userDetailsContainer;

  /**
   * Holds the last model given to the subclass's setModel. getModel returns it, and it stays null
   * until a model is set.
   */
  @Bindable
  protected UserDetailsViewModel mModel;

  /**
   * _localFieldCount goes straight to the superclass, and each view argument is stored in the
   * field of the same name, in the order given.
   */
  protected ActivityUserDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MBElevatedFrameLayout buttonContainer, MBElevatedConstraintLayout contactInfoContainer,
      View contactInfoTitleSeparator, View contactInfoValuesSeparator, Group groupEmail,
      Group groupPhone, MBElevatedConstraintLayout infoContainer, ImageView ivClock,
      ShapeableImageView ivUserImage, MBSpinner progressInitial, MBBody1TextView tvAllowPermanent,
      MBBody2TextView tvContactInfoTitle, MBCaptionTextView tvEmail, MBBody2TextView tvEmailTitle,
      MBCaptionTextView tvPhone, MBBody2TextView tvPhoneTitle, MBOverlineTextView tvTemporaryTitle,
      MBHeadline6TextView tvUserName, ConstraintLayout userDetailsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.contactInfoContainer = contactInfoContainer;
    this.contactInfoTitleSeparator = contactInfoTitleSeparator;
    this.contactInfoValuesSeparator = contactInfoValuesSeparator;
    this.groupEmail = groupEmail;
    this.groupPhone = groupPhone;
    this.infoContainer = infoContainer;
    this.ivClock = ivClock;
    this.ivUserImage = ivUserImage;
    this.progressInitial = progressInitial;
    this.tvAllowPermanent = tvAllowPermanent;
    this.tvContactInfoTitle = tvContactInfoTitle;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTemporaryTitle = tvTemporaryTitle;
    this.tvUserName = tvUserName;
    this.userDetailsContainer = userDetailsContainer;
  }

  /**
   * Left to the concrete binding, which stores the model and schedules a rebind of the views.
   */
  public abstract void setModel(@Nullable UserDetailsViewModel model);

  @Nullable
  public UserDetailsViewModel getModel() {
    // Returns null if setModel has not been called or was called with null.
    return mModel;
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached, with null root and attachToRoot
    // false, as the overload below spells out.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null root and false for attachToRoot, so the returned root view has no parent.
    return ViewDataBinding.<ActivityUserDetailsBinding>inflateInternal(inflater, R.layout.activity_user_details, null, false, component);
  }

  @NonNull
  public static ActivityUserDetailsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general binding for activity_user_details, and it is cast to
    // this type.
    return (ActivityUserDetailsBinding)bind(component, view, R.layout.activity_user_details);
  }
}
