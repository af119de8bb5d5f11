/*
 * Holds the views of the fragment_tutorial_dialog layout and the TutorialViewModel bound to them:
 * a ViewPager2 for the pages, a page indicator, a next button and a skip/back button. The static
 * inflate and bind methods all go through ViewDataBinding with this layout id, and the short
 * overloads supply DataBindingUtil's default component. setViewModel is left to the subclass that
 * performs the binding, while getViewModel reads the protected field that subclass writes.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.ris.enterprise.core.R;

/** Abstract binding of fragment_tutorial_dialog; FragmentTutorialDialogBindingImpl binds it. */
public abstract class FragmentTutorialDialogBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor and marked non-null, so the layout must
   * provide each view with a matching type.
   */
  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton tutorialNextButton;

  @NonNull
  public final com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton tutorialSkipBackButton;

  /**
   * Nothing in this class connects vpContainer to vpIndicator; the two are only stored side by
   * side, and whoever drives the pager must update the indicator.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vpContainer;

  @NonNull
  public final com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator;

  /**
   * Null until setViewModel is called; getViewModel returns it exactly as it was last set.
   */
  @Bindable
  protected com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout and are stored without further work.
   * _localFieldCount is the number of observable fields the subclass may register.
   */
  protected FragmentTutorialDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryTextButton tutorialNextButton, com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryTextButton tutorialSkipBackButton, androidx.viewpager2.widget.ViewPager2 vpContainer, com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView vpIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tutorialNextButton = tutorialNextButton;
    this.tutorialSkipBackButton = tutorialSkipBackButton;
    this.vpContainer = vpContainer;
    this.vpIndicator = vpIndicator;
  }

  public abstract void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel viewModel);

  @Nullable
  public com.ixtatia.ris.enterprise.mymap.ui.tutorial.TutorialViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component. attachToRoot decides whether the layout is added
    // to root or root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the result is neither attached nor given layout parameters from
    // a container.
    return ViewDataBinding.<FragmentTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_tutorial_dialog, null, false, component);
  }

  @NonNull
  public static FragmentTutorialDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind choosing the binding class by layout id, so the view must be the
    // root of an inflated fragment_tutorial_dialog.
    return (FragmentTutorialDialogBinding)bind(component, view, R.layout.fragment_tutorial_dialog);
  }
}
