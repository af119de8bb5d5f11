/*
 * Holds typed references to the 39 views that the battery animation layout needs, and builds them
 * in one pass. inflate places the layout's views straight into a parent the caller supplies and
 * then binds that parent, so the parent itself becomes the root that getRoot returns. bind
 * resolves each child id in a fixed order. It then either hands all the results to the private
 * constructor or throws an exception naming the first id it could not find. Nothing changes after
 * construction, and callers share the views through public final fields.
 */
package com.ixtatia.mycar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtatia.mycar.R;

public final class ViewVehicleBatteryAnimationBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever view was passed to bind, which after inflate
   * is the caller's parent; no cast to a specific layout class is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView batteryBackground;

  @NonNull
  public final ImageView batteryChargeLevel;

  @NonNull
  public final ImageView batteryChargingBreak;

  /**
   * This is the only MotionLayout among the bound views, so it is the one field here that offers
   * MotionLayout's own calls without a cast.
   */
  @NonNull
  public final MotionLayout batteryChargingGlow;

  /**
   * A FrameLayout rather than an ImageView, unlike every other field apart from
   * batteryChargingGlow; bind looks it up with that type.
   */
  @NonNull
  public final FrameLayout batteryChargingParticles;

  @NonNull
  public final ImageView batteryMaxSoc;

  /**
   * The particle images are numbered 1 to 23, and the fields are ordered by name as text, so 10 to
   * 19 sit between 1 and 2 and 20 to 23 sit between 2 and 3.
   */
  @NonNull
  public final ImageView batteryParticles1;

  @NonNull
  public final ImageView batteryParticles10;

  @NonNull
  public final ImageView batteryParticles11;

  @NonNull
  public final ImageView batteryParticles12;

  @NonNull
  public final ImageView batteryParticles13;

  @NonNull
  public final ImageView batteryParticles14;

  @NonNull
  public final ImageView batteryParticles15;

  @NonNull
  public final ImageView batteryParticles16;

  @NonNull
  public final ImageView batteryParticles17;

  @NonNull
  public final ImageView batteryParticles18;

  @NonNull
  public final ImageView batteryParticles19;

  @NonNull
  public final ImageView batteryParticles2;

  @NonNull
  public final ImageView batteryParticles20;

  @NonNull
  public final ImageView batteryParticles21;

  @NonNull
  public final ImageView batteryParticles22;

  @NonNull
  public final ImageView batteryParticles23;

  @NonNull
  public final ImageView batteryParticles3;

  @NonNull
  public final ImageView batteryParticles4;

  @NonNull
  public final ImageView batteryParticles5;

  @NonNull
  public final ImageView batteryParticles6;

  @NonNull
  public final ImageView batteryParticles7;

  @NonNull
  public final ImageView batteryParticles8;

  @NonNull
  public final ImageView batteryParticles9;

  /**
   * Ten images named for steps of ten from 10 to 100, listed in text order, so charging100 follows
   * charging10 and comes before charging20.
   */
  @NonNull
  public final ImageView charging10;

  @NonNull
  public final ImageView charging100;

  @NonNull
  public final ImageView charging20;

  @NonNull
  public final ImageView charging30;

  @NonNull
  public final ImageView charging40;

  @NonNull
  public final ImageView charging50;

  @NonNull
  public final ImageView charging60;

  @NonNull
  public final ImageView charging70;

  @NonNull
  public final ImageView charging80;

  @NonNull
  public final ImageView charging90;

  /**
   * Private, so bind is the only code that creates an instance, and it calls this only after every
   * lookup has returned a non-null view; the arguments are stored as given.
   */
  private ViewVehicleBatteryAnimationBinding(@NonNull View rootView,
      @NonNull ImageView batteryBackground, @NonNull ImageView batteryChargeLevel,
      @NonNull ImageView batteryChargingBreak, @NonNull MotionLayout batteryChargingGlow,
      @NonNull FrameLayout batteryChargingParticles, @NonNull ImageView batteryMaxSoc,
      @NonNull ImageView batteryParticles1, @NonNull ImageView batteryParticles10,
      @NonNull ImageView batteryParticles11, @NonNull ImageView batteryParticles12,
      @NonNull ImageView batteryParticles13, @NonNull ImageView batteryParticles14,
      @NonNull ImageView batteryParticles15, @NonNull ImageView batteryParticles16,
      @NonNull ImageView batteryParticles17, @NonNull ImageView batteryParticles18,
      @NonNull ImageView batteryParticles19, @NonNull ImageView batteryParticles2,
      @NonNull ImageView batteryParticles20, @NonNull ImageView batteryParticles21,
      @NonNull ImageView batteryParticles22, @NonNull ImageView batteryParticles23,
      @NonNull ImageView batteryParticles3, @NonNull ImageView batteryParticles4,
      @NonNull ImageView batteryParticles5, @NonNull ImageView batteryParticles6,
      @NonNull ImageView batteryParticles7, @NonNull ImageView batteryParticles8,
      @NonNull ImageView batteryParticles9, @NonNull ImageView charging10,
      @NonNull ImageView charging100, @NonNull ImageView charging20, @NonNull ImageView charging30,
      @NonNull ImageView charging40, @NonNull ImageView charging50, @NonNull ImageView charging60,
      @NonNull ImageView charging70, @NonNull ImageView charging80, @NonNull ImageView charging90) {
    this.rootView = rootView;
    this.batteryBackground = batteryBackground;
    this.batteryChargeLevel = batteryChargeLevel;
    this.batteryChargingBreak = batteryChargingBreak;
    this.batteryChargingGlow = batteryChargingGlow;
    this.batteryChargingParticles = batteryChargingParticles;
    this.batteryMaxSoc = batteryMaxSoc;
    this.batteryParticles1 = batteryParticles1;
    this.batteryParticles10 = batteryParticles10;
    this.batteryParticles11 = batteryParticles11;
    this.batteryParticles12 = batteryParticles12;
    this.batteryParticles13 = batteryParticles13;
    this.batteryParticles14 = batteryParticles14;
    this.batteryParticles15 = batteryParticles15;
    this.batteryParticles16 = batteryParticles16;
    this.batteryParticles17 = batteryParticles17;
    this.batteryParticles18 = batteryParticles18;
    this.batteryParticles19 = batteryParticles19;
    this.batteryParticles2 = batteryParticles2;
    this.batteryParticles20 = batteryParticles20;
    this.batteryParticles21 = batteryParticles21;
    this.batteryParticles22 = batteryParticles22;
    this.batteryParticles23 = batteryParticles23;
    this.batteryParticles3 = batteryParticles3;
    this.batteryParticles4 = batteryParticles4;
    this.batteryParticles5 = batteryParticles5;
    this.batteryParticles6 = batteryParticles6;
    this.batteryParticles7 = batteryParticles7;
    this.batteryParticles8 = batteryParticles8;
    this.batteryParticles9 = batteryParticles9;
    this.charging10 = charging10;
    this.charging100 = charging100;
    this.charging20 = charging20;
    this.charging30 = charging30;
    this.charging40 = charging40;
    this.charging50 = charging50;
    this.charging60 = charging60;
    this.charging70 = charging70;
    this.charging80 = charging80;
    this.charging90 = charging90;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view handed to bind; after inflate this is the caller's parent, not a
    // view created by inflation.
    return rootView;
  }

  @NonNull
  public static ViewVehicleBatteryAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly into it; a null parent
    // stops here with a NullPointerException whose message is the argument name, before any
    // inflation work.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent because parent is non-null;
    // its return value is ignored because the lookups below go through parent instead.
    inflater.inflate(R.layout.view_vehicle_battery_animation, parent);
    // Binding parent rather than a separately inflated root means that every lookup runs over the
    // whole of parent's content, and the returned binding's root is parent.
    return bind(parent);
  }

  @NonNull
  public static ViewVehicleBatteryAnimationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so that after a break it still holds the id of the
    // lookup that just failed and the message below can name it.
    int id;
    // Each step stores its id, looks the view up and breaks out on null. Leaving the block by
    // break therefore always means a required view was not found, while running to its end means
    // every lookup succeeded.
    missingId: {
      id = R.id.battery_background;
      // findChildViewById returns null when no view with this id is found; that null is the only
      // failure signal this method checks.
      ImageView batteryBackground = ViewBindings.findChildViewById(rootView, id);
      if (batteryBackground == null) {
        break missingId;
      }

      id = R.id.battery_charge_level;
      ImageView batteryChargeLevel = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargeLevel == null) {
        break missingId;
      }

      id = R.id.battery_charging_break;
      ImageView batteryChargingBreak = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingBreak == null) {
        break missingId;
      }

      id = R.id.battery_charging_glow;
      // The result is assigned to a MotionLayout variable, so a view with this id of another class
      // fails with a ClassCastException at this assignment instead of producing the missing-view
      // exception.
      MotionLayout batteryChargingGlow = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingGlow == null) {
        break missingId;
      }

      id = R.id.battery_charging_particles;
      // As with the glow view, the target type here is FrameLayout, and a different class under
      // this id fails at the assignment.
      FrameLayout batteryChargingParticles = ViewBindings.findChildViewById(rootView, id);
      if (batteryChargingParticles == null) {
        break missingId;
      }

      id = R.id.battery_max_soc;
      ImageView batteryMaxSoc = ViewBindings.findChildViewById(rootView, id);
      if (batteryMaxSoc == null) {
        break missingId;
      }

      id = R.id.battery_particles_1;
      ImageView batteryParticles1 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles1 == null) {
        break missingId;
      }

      // Lookups follow the field order, so particle 10 is checked right after particle 1 and
      // before particle 2. The order matters only for which missing id gets reported first.
      id = R.id.battery_particles_10;
      ImageView batteryParticles10 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles10 == null) {
        break missingId;
      }

      id = R.id.battery_particles_11;
      ImageView batteryParticles11 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles11 == null) {
        break missingId;
      }

      id = R.id.battery_particles_12;
      ImageView batteryParticles12 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles12 == null) {
        break missingId;
      }

      id = R.id.battery_particles_13;
      ImageView batteryParticles13 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles13 == null) {
        break missingId;
      }

      id = R.id.battery_particles_14;
      ImageView batteryParticles14 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles14 == null) {
        break missingId;
      }

      id = R.id.battery_particles_15;
      ImageView batteryParticles15 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles15 == null) {
        break missingId;
      }

      id = R.id.battery_particles_16;
      ImageView batteryParticles16 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles16 == null) {
        break missingId;
      }

      id = R.id.battery_particles_17;
      ImageView batteryParticles17 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles17 == null) {
        break missingId;
      }

      id = R.id.battery_particles_18;
      ImageView batteryParticles18 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles18 == null) {
        break missingId;
      }

      id = R.id.battery_particles_19;
      ImageView batteryParticles19 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles19 == null) {
        break missingId;
      }

      // Example: if only battery_particles_2 were absent, the eleven particle lookups above would
      // pass, this one would break out, and id would still hold R.id.battery_particles_2 for the
      // exception message.
      id = R.id.battery_particles_2;
      ImageView batteryParticles2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles2 == null) {
        break missingId;
      }

      id = R.id.battery_particles_20;
      ImageView batteryParticles20 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles20 == null) {
        break missingId;
      }

      id = R.id.battery_particles_21;
      ImageView batteryParticles21 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles21 == null) {
        break missingId;
      }

      id = R.id.battery_particles_22;
      ImageView batteryParticles22 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles22 == null) {
        break missingId;
      }

      id = R.id.battery_particles_23;
      ImageView batteryParticles23 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles23 == null) {
        break missingId;
      }

      id = R.id.battery_particles_3;
      ImageView batteryParticles3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles3 == null) {
        break missingId;
      }

      id = R.id.battery_particles_4;
      ImageView batteryParticles4 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles4 == null) {
        break missingId;
      }

      id = R.id.battery_particles_5;
      ImageView batteryParticles5 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles5 == null) {
        break missingId;
      }

      id = R.id.battery_particles_6;
      ImageView batteryParticles6 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles6 == null) {
        break missingId;
      }

      id = R.id.battery_particles_7;
      ImageView batteryParticles7 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles7 == null) {
        break missingId;
      }

      id = R.id.battery_particles_8;
      ImageView batteryParticles8 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles8 == null) {
        break missingId;
      }

      id = R.id.battery_particles_9;
      ImageView batteryParticles9 = ViewBindings.findChildViewById(rootView, id);
      if (batteryParticles9 == null) {
        break missingId;
      }

      // The charging images come last, so a failure from here on means all 29 earlier views were
      // found.
      id = R.id.charging_10;
      ImageView charging10 = ViewBindings.findChildViewById(rootView, id);
      if (charging10 == null) {
        break missingId;
      }

      id = R.id.charging_100;
      ImageView charging100 = ViewBindings.findChildViewById(rootView, id);
      if (charging100 == null) {
        break missingId;
      }

      id = R.id.charging_20;
      ImageView charging20 = ViewBindings.findChildViewById(rootView, id);
      if (charging20 == null) {
        break missingId;
      }

      id = R.id.charging_30;
      ImageView charging30 = ViewBindings.findChildViewById(rootView, id);
      if (charging30 == null) {
        break missingId;
      }

      id = R.id.charging_40;
      ImageView charging40 = ViewBindings.findChildViewById(rootView, id);
      if (charging40 == null) {
        break missingId;
      }

      id = R.id.charging_50;
      ImageView charging50 = ViewBindings.findChildViewById(rootView, id);
      if (charging50 == null) {
        break missingId;
      }

      id = R.id.charging_60;
      ImageView charging60 = ViewBindings.findChildViewById(rootView, id);
      if (charging60 == null) {
        break missingId;
      }

      id = R.id.charging_70;
      ImageView charging70 = ViewBindings.findChildViewById(rootView, id);
      if (charging70 == null) {
        break missingId;
      }

      id = R.id.charging_80;
      ImageView charging80 = ViewBindings.findChildViewById(rootView, id);
      if (charging80 == null) {
        break missingId;
      }

      id = R.id.charging_90;
      ImageView charging90 = ViewBindings.findChildViewById(rootView, id);
      if (charging90 == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly; most share the ImageView type, so two swapped
      // arguments would still type-check and would bind the wrong views to the fields.
      return new ViewVehicleBatteryAnimationBinding(rootView, batteryBackground, batteryChargeLevel, batteryChargingBreak, batteryChargingGlow, batteryChargingParticles, batteryMaxSoc, batteryParticles1, batteryParticles10, batteryParticles11, batteryParticles12, batteryParticles13, batteryParticles14, batteryParticles15, batteryParticles16, batteryParticles17, batteryParticles18, batteryParticles19, batteryParticles2, batteryParticles20, batteryParticles21, batteryParticles22, batteryParticles23, batteryParticles3, batteryParticles4, batteryParticles5, batteryParticles6, batteryParticles7, batteryParticles8, batteryParticles9, charging10, charging100, charging20, charging30, charging40, charging50, charging60, charging70, charging80, charging90);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // battery_particles_2 yields a name that ends in id/battery_particles_2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding; the message joins the
    // fixed prefix with the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
