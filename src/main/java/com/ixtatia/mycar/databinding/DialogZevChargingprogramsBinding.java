/*
 * Holds typed references to the children of the dialog_zev_chargingprograms layout, whose root is
 * a NestedScrollView: six AdditionalControlView controls, a ViewPager2 and a page indicator. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by id, then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. Every field of a returned binding is therefore non-null.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtatia.mycar.R;
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView;
import com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView;

public final class DialogZevChargingprogramsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six controls share one type, so the matching order of parameters in the constructor and
   * arguments in bind is all that ties each view to its field. A swap would compile and silently
   * misassign.
   */
  @NonNull
  public final AdditionalControlView chargingProgramsControlAutoUnlock;

  @NonNull
  public final AdditionalControlView chargingProgramsControlBidirectionalCharging;

  @NonNull
  public final AdditionalControlView chargingProgramsControlEcoCharging;

  @NonNull
  public final AdditionalControlView chargingProgramsControlLocationBased;

  @NonNull
  public final AdditionalControlView chargingProgramsControlMaxSoc;

  @NonNull
  public final AdditionalControlView chargingProgramsControlMinSoc;

  @NonNull
  public final PageIndicatorView viewPagerCirclePageIndicator;

  @NonNull
  public final ViewPager2 viewPagerPrograms;

  private DialogZevChargingprogramsBinding(@NonNull NestedScrollView rootView,
      @NonNull AdditionalControlView chargingProgramsControlAutoUnlock,
      @NonNull AdditionalControlView chargingProgramsControlBidirectionalCharging,
      @NonNull AdditionalControlView chargingProgramsControlEcoCharging,
      @NonNull AdditionalControlView chargingProgramsControlLocationBased,
      @NonNull AdditionalControlView chargingProgramsControlMaxSoc,
      @NonNull AdditionalControlView chargingProgramsControlMinSoc,
      @NonNull PageIndicatorView viewPagerCirclePageIndicator,
      @NonNull ViewPager2 viewPagerPrograms) {
    this.rootView = rootView;
    this.chargingProgramsControlAutoUnlock = chargingProgramsControlAutoUnlock;
    this.chargingProgramsControlBidirectionalCharging = chargingProgramsControlBidirectionalCharging;
    this.chargingProgramsControlEcoCharging = chargingProgramsControlEcoCharging;
    this.chargingProgramsControlLocationBased = chargingProgramsControlLocationBased;
    this.chargingProgramsControlMaxSoc = chargingProgramsControlMaxSoc;
    this.chargingProgramsControlMinSoc = chargingProgramsControlMinSoc;
    this.viewPagerCirclePageIndicator = viewPagerCirclePageIndicator;
    this.viewPagerPrograms = viewPagerPrograms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZevChargingprogramsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    // The caller must place it in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZevChargingprogramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, and adding to the parent happens on the next line. That
    // line throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_zev_chargingprograms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView. The cast at the return throws ClassCastException
   * otherwise, and since it comes after every lookup, a missing child is reported before a wrong
   * root type.
   */
  @NonNull
  public static DialogZevChargingprogramsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw, and only a full
    // pass reaches the return inside it.
    missingId: {
      // id is assigned before each lookup, so after a break it names the failed one. Lookups run
      // in the order listed. For example, if both charging_programs_control_max_soc and
      // view_pager_programs are missing, max_soc is reported because it is checked first.
      id = R.id.charging_programs_control_auto_unlock;
      AdditionalControlView chargingProgramsControlAutoUnlock = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgramsControlAutoUnlock == null) {
        break missingId;
      }

      id = R.id.charging_programs_control_bidirectional_charging;
      AdditionalControlView chargingProgramsControlBidirectionalCharging = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgramsControlBidirectionalCharging == null) {
        break missingId;
      }

      id = R.id.charging_programs_control_eco_charging;
      AdditionalControlView chargingProgramsControlEcoCharging = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgramsControlEcoCharging == null) {
        break missingId;
      }

      id = R.id.charging_programs_control_location_based;
      AdditionalControlView chargingProgramsControlLocationBased = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgramsControlLocationBased == null) {
        break missingId;
      }

      id = R.id.charging_programs_control_max_soc;
      AdditionalControlView chargingProgramsControlMaxSoc = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgramsControlMaxSoc == null) {
        break missingId;
      }

      id = R.id.charging_programs_control_min_soc;
      AdditionalControlView chargingProgramsControlMinSoc = ViewBindings.findChildViewById(rootView, id);
      if (chargingProgramsControlMinSoc == null) {
        break missingId;
      }

      id = R.id.view_pager_circle_page_indicator;
      PageIndicatorView viewPagerCirclePageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerCirclePageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_programs;
      ViewPager2 viewPagerPrograms = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPrograms == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The arguments follow the constructor's
      // parameter order exactly.
      return new DialogZevChargingprogramsBinding((NestedScrollView) rootView,
          chargingProgramsControlAutoUnlock, chargingProgramsControlBidirectionalCharging,
          chargingProgramsControlEcoCharging, chargingProgramsControlLocationBased,
          chargingProgramsControlMaxSoc, chargingProgramsControlMinSoc, viewPagerCirclePageIndicator,
          viewPagerPrograms);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
