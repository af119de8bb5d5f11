/*
 * Holds the views of the fragment_new_area_behaviour layout and the NewAreaBehaviourViewModel
 * bound to it, leaving the actual binding to a subclass. Every static inflate and bind method ends
 * in ViewDataBinding's inflateInternal or bind with this layout id. Those calls return the binding
 * instance matched to the layout, and the overloads without a component pass DataBindingUtil's
 * default component. The view model is kept in a @Bindable field that only the subclass's
 * setViewModel writes, and getViewModel reads it back.
 */
package com.ixtatia.ris.enterprise.core.databinding;

import android.util.SparseIntArray;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.core.BR;
import com.ixtatia.ris.enterprise.core.generated.callback.OnClickListener;
import com.ixtatia.ris.enterprise.mymap.geofencing.ui.newareabehaviour.NewAreaBehaviourViewModel;
import com.ixtatia.ris.enterprise.shared.sdkwrapper.geofencing.shared.model.GeofenceViolationType;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBSecondaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.formelements.MBTextField;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBLoadingSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.radiobuttons.MBRadioGroup;
import com.branovex.mbuidesignkit.interoperability.widgets.switches.MBSwitch;
import java.util.List;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixtatia.ris.enterprise.core.R;

/** Abstract binding of fragment_new_area_behaviour; FragmentNewAreaBehaviourBindingImpl binds it. */
public abstract class FragmentNewAreaBehaviourBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and marked non-null, so the layout must
   * contain a view of the matching type for every field.
   */
  @NonNull
  public final ImageView btnClearName;

  @NonNull
  public final MBPrimaryButton btnNext;

  /**
   * The seven day check boxes are separate fields rather than a collection, so code that reads or
   * sets the selected days has to touch day1 through day7 one by one.
   */
  @NonNull
  public final CheckBox day1;

  @NonNull
  public final CheckBox day2;

  @NonNull
  public final CheckBox day3;

  @NonNull
  public final CheckBox day4;

  @NonNull
  public final CheckBox day5;

  @NonNull
  public final CheckBox day6;

  @NonNull
  public final CheckBox day7;

  @NonNull
  public final View divider;

  @NonNull
  public final MBTextField etName;

  @NonNull
  public final MBRadioGroup geofenceViolationsRadioGroup;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View shadowBottom;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final MBSwitch swalways;

  /**
   * titleBar holds a LayoutTitleBarBinding rather than a plain view, and the title bar's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final ImageView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  @Bindable
  protected NewAreaBehaviourViewModel mViewModel;

  /**
   * The views arrive already found in the inflated layout and are only stored here.
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
   */
  protected FragmentNewAreaBehaviourBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClearName, MBPrimaryButton btnNext, CheckBox day1, CheckBox day2, CheckBox day3, CheckBox day4, CheckBox day5, CheckBox day6, CheckBox day7, View divider, MBTextField etName, MBRadioGroup geofenceViolationsRadioGroup, LinearLayout llLayout, ScrollView scrollView, View shadowBottom, View shadowTop, MBSwitch swalways, LayoutTitleBarBinding titleBar, ImageView txtProgress1, TextView txtProgress2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearName = btnClearName;
    this.btnNext = btnNext;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.divider = divider;
    this.etName = etName;
    this.geofenceViolationsRadioGroup = geofenceViolationsRadioGroup;
    this.llLayout = llLayout;
    this.scrollView = scrollView;
    this.shadowBottom = shadowBottom;
    this.shadowTop = shadowTop;
    this.swalways = swalways;
    this.titleBar = titleBar;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
  }

  /**
   * The subclass implements this because it knows which of the model's values to observe and which
   * views to update.
   */
  public abstract void setViewModel(@Nullable NewAreaBehaviourViewModel viewModel);

  @Nullable
  public NewAreaBehaviourViewModel getViewModel() {
    // Returns the model last set, or null if setViewModel has not been called yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so any app-wide binding component set there is
    // used for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, attachToRoot true adds the layout to root; otherwise root
    // only supplies layout parameters to the inflated view.
    return ViewDataBinding.<FragmentNewAreaBehaviourBinding>inflateInternal(inflater, R.layout.fragment_new_area_behaviour, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaBehaviourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root is not attached and gets no layout parameters from
    // a container.
    return ViewDataBinding.<FragmentNewAreaBehaviourBinding>inflateInternal(inflater, R.layout.fragment_new_area_behaviour, null, false, component);
  }

  @NonNull
  public static FragmentNewAreaBehaviourBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout; the view passed must be that layout's
    // root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAreaBehaviourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind picks the binding class from the layout id, so a view from
    // another layout does not yield this binding.
    return (FragmentNewAreaBehaviourBinding)bind(component, view, R.layout.fragment_new_area_behaviour);
  }
}
