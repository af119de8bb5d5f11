/*
 * Connects the nineteen layouts of this module to their binding classes for the AndroidX data
 * binding library. A static SparseIntArray turns each R.layout id into a local constant from 1 to
 * 19, and both getDataBinder overloads switch on that constant. Before a binding is built, the
 * root view's tag must equal the "layout/<name>_0" string for that layout. getLayoutId runs the
 * other way, from a tag string to an R.layout id, through a HashMap held in a nested class, and
 * convertBrIdToString turns binding-variable ids into names. collectDependencies returns the
 * mappers of the other modules the library can also ask, and a layout this class does not know
 * gives null or 0 rather than an error.
 */
package com.ixtatia.mycar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.databinding.ActivityOnboardingBindingImpl;
import com.ixtatia.mycar.databinding.ActivityParkingTransactionDetailBindingImpl;
import com.ixtatia.mycar.databinding.ActivityWelcomeBindingImpl;
import com.ixtatia.mycar.databinding.DialogChinaWallboxPresetCharingBindingImpl;
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBindingImpl;
import com.ixtatia.mycar.databinding.DialogSheetBottomActionDealerBindingImpl;
import com.ixtatia.mycar.databinding.DialogVehiclebatteryBindingImpl;
import com.ixtatia.mycar.databinding.DialogWallboxAddWithQrScanBindingImpl;
import com.ixtatia.mycar.databinding.ItemChinaWallboxHistoryDateNewBindingImpl;
import com.ixtatia.mycar.databinding.ItemOnboardingViewpagerBindingImpl;
import com.ixtatia.mycar.databinding.LayoutBatteryChargingInfoBindingImpl;
import com.ixtatia.mycar.databinding.LayoutBatteryCurrentSocBindingImpl;
import com.ixtatia.mycar.databinding.LayoutBatteryDepartureTimeCardBindingImpl;
import com.ixtatia.mycar.databinding.LayoutBatteryRangeAssistDriveOnBindingImpl;
import com.ixtatia.mycar.databinding.LayoutBatteryTargetSocSliderBindingImpl;
import com.ixtatia.mycar.databinding.LayoutBatteryTopInfoBindingImpl;
import com.ixtatia.mycar.databinding.ViewHolderVehicleImageBindingImpl;
import com.ixtatia.mycar.databinding.ViewPersonalCoDirverDisplayEditDialogBindingImpl;
import com.ixtatia.mycar.databinding.ViewholderViewpagerDialogRemoteKeyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * lacks. So 0 means "not one of this module's layouts", and the "> 0" checks in both
   * getDataBinder overloads depend on no real entry ever mapping to 0. A new layout needs a new
   * unused positive constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a switch case and a tag entry
   * in InnerLayoutIdLookup, all using the same name.
   */
  private static final int LAYOUT_ACTIVITYONBOARDING = 1;

  private static final int LAYOUT_ACTIVITYPARKINGTRANSACTIONDETAIL = 2;

  private static final int LAYOUT_ACTIVITYWELCOME = 3;

  private static final int LAYOUT_DIALOGCHINAWALLBOXPRESETCHARING = 4;

  private static final int LAYOUT_DIALOGEDITWEEKLYPROFILE = 5;

  private static final int LAYOUT_DIALOGSHEETBOTTOMACTIONDEALER = 6;

  private static final int LAYOUT_DIALOGVEHICLEBATTERY = 7;

  private static final int LAYOUT_DIALOGWALLBOXADDWITHQRSCAN = 8;

  private static final int LAYOUT_ITEMCHINAWALLBOXHISTORYDATENEW = 9;

  private static final int LAYOUT_ITEMONBOARDINGVIEWPAGER = 10;

  private static final int LAYOUT_LAYOUTBATTERYCHARGINGINFO = 11;

  private static final int LAYOUT_LAYOUTBATTERYCURRENTSOC = 12;

  private static final int LAYOUT_LAYOUTBATTERYDEPARTURETIMECARD = 13;

  private static final int LAYOUT_LAYOUTBATTERYRANGEASSISTDRIVEON = 14;

  private static final int LAYOUT_LAYOUTBATTERYTARGETSOCSLIDER = 15;

  private static final int LAYOUT_LAYOUTBATTERYTOPINFO = 16;

  private static final int LAYOUT_VIEWHOLDERVEHICLEIMAGE = 17;

  private static final int LAYOUT_VIEWPERSONALCODIRVERDISPLAYEDITDIALOG = 18;

  private static final int LAYOUT_VIEWHOLDERVIEWPAGERDIALOGREMOTEKEY = 19;

  /**
   * The capacity of 19 equals the number of put calls below. Keys are R.layout resource ids and
   * values are the local constants above. The table is filled once, in the static initializer when
   * the class loads, and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // For example, a call with R.layout.activity_onboarding looks up 1 here, which selects the
    // LAYOUT_ACTIVITYONBOARDING case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.activity_parking_transaction_detail, LAYOUT_ACTIVITYPARKINGTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.dialog_china_wallbox_preset_charing, LAYOUT_DIALOGCHINAWALLBOXPRESETCHARING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.dialog_edit_weekly_profile, LAYOUT_DIALOGEDITWEEKLYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.dialog_sheet_bottom_action_dealer, LAYOUT_DIALOGSHEETBOTTOMACTIONDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.dialog_vehiclebattery, LAYOUT_DIALOGVEHICLEBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.dialog_wallbox_add_with_qr_scan, LAYOUT_DIALOGWALLBOXADDWITHQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.item_china_wallbox_history_date_new, LAYOUT_ITEMCHINAWALLBOXHISTORYDATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.item_onboarding_viewpager, LAYOUT_ITEMONBOARDINGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.layout_battery_charging_info, LAYOUT_LAYOUTBATTERYCHARGINGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.layout_battery_current_soc, LAYOUT_LAYOUTBATTERYCURRENTSOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.layout_battery_departure_time_card, LAYOUT_LAYOUTBATTERYDEPARTURETIMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.layout_battery_range_assist_drive_on, LAYOUT_LAYOUTBATTERYRANGEASSISTDRIVEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.layout_battery_target_soc_slider, LAYOUT_LAYOUTBATTERYTARGETSOCSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.layout_battery_top_info, LAYOUT_LAYOUTBATTERYTOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.view_holder_vehicle_image, LAYOUT_VIEWHOLDERVEHICLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.view_personal_co_dirver_display_edit_dialog, LAYOUT_VIEWPERSONALCODIRVERDISPLAYEDITDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.mycar.R.layout.viewholder_viewpager_dialog_remote_key, LAYOUT_VIEWHOLDERVIEWPAGERDIALOGREMOTEKEY);
  }

  /**
   * Builds the binding for one inflated root view. An unknown layoutId returns null without
   * touching the view. A known id with a null tag throws RuntimeException, and a tag that does not
   * match that layout's expected string throws IllegalArgumentException naming the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table gives 0 here, which skips the whole block and reaches the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules'
      // layouts are never checked by this method.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYONBOARDING: {
          // Calling equals on the string literal keeps a tag of any type, including a non-String
          // object, from throwing here. It simply fails the match and falls through to the
          // IllegalArgumentException below.
          if ("layout/activity_onboarding_0".equals(tag)) {
            return new ActivityOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPARKINGTRANSACTIONDETAIL: {
          if ("layout/activity_parking_transaction_detail_0".equals(tag)) {
            return new ActivityParkingTransactionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_parking_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHINAWALLBOXPRESETCHARING: {
          if ("layout/dialog_china_wallbox_preset_charing_0".equals(tag)) {
            return new DialogChinaWallboxPresetCharingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_china_wallbox_preset_charing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEDITWEEKLYPROFILE: {
          if ("layout/dialog_edit_weekly_profile_0".equals(tag)) {
            return new DialogEditWeeklyProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_edit_weekly_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHEETBOTTOMACTIONDEALER: {
          if ("layout/dialog_sheet_bottom_action_dealer_0".equals(tag)) {
            return new DialogSheetBottomActionDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sheet_bottom_action_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVEHICLEBATTERY: {
          if ("layout/dialog_vehiclebattery_0".equals(tag)) {
            return new DialogVehiclebatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vehiclebattery is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWALLBOXADDWITHQRSCAN: {
          if ("layout/dialog_wallbox_add_with_qr_scan_0".equals(tag)) {
            return new DialogWallboxAddWithQrScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallbox_add_with_qr_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHINAWALLBOXHISTORYDATENEW: {
          if ("layout/item_china_wallbox_history_date_new_0".equals(tag)) {
            return new ItemChinaWallboxHistoryDateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_china_wallbox_history_date_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMONBOARDINGVIEWPAGER: {
          if ("layout/item_onboarding_viewpager_0".equals(tag)) {
            return new ItemOnboardingViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_onboarding_viewpager is invalid. Received: " + tag);
        }
        // This case and the next four (current SoC, departure time card, range assist drive on,
        // target SoC slider) build their bindings from a one-element View array wrapping the
        // single view. The same five classes are the only ones the array overload of getDataBinder
        // handles.
        case  LAYOUT_LAYOUTBATTERYCHARGINGINFO: {
          if ("layout/layout_battery_charging_info_0".equals(tag)) {
            return new LayoutBatteryChargingInfoBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_battery_charging_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYCURRENTSOC: {
          if ("layout/layout_battery_current_soc_0".equals(tag)) {
            return new LayoutBatteryCurrentSocBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_battery_current_soc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYDEPARTURETIMECARD: {
          if ("layout/layout_battery_departure_time_card_0".equals(tag)) {
            return new LayoutBatteryDepartureTimeCardBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_battery_departure_time_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYRANGEASSISTDRIVEON: {
          if ("layout/layout_battery_range_assist_drive_on_0".equals(tag)) {
            return new LayoutBatteryRangeAssistDriveOnBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_battery_range_assist_drive_on is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYTARGETSOCSLIDER: {
          if ("layout/layout_battery_target_soc_slider_0".equals(tag)) {
            return new LayoutBatteryTargetSocSliderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_battery_target_soc_slider is invalid. Received: " + tag);
        }
        // Despite sharing the layout_battery prefix, layout_battery_top_info is built from the
        // single view like the non-array layouts. The array overload has no case for it.
        case  LAYOUT_LAYOUTBATTERYTOPINFO: {
          if ("layout/layout_battery_top_info_0".equals(tag)) {
            return new LayoutBatteryTopInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_battery_top_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVEHICLEIMAGE: {
          if ("layout/view_holder_vehicle_image_0".equals(tag)) {
            return new ViewHolderVehicleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holder_vehicle_image is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPERSONALCODIRVERDISPLAYEDITDIALOG: {
          if ("layout/view_personal_co_dirver_display_edit_dialog_0".equals(tag)) {
            return new ViewPersonalCoDirverDisplayEditDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_personal_co_dirver_display_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIEWPAGERDIALOGREMOTEKEY: {
          if ("layout/viewholder_viewpager_dialog_remote_key_0".equals(tag)) {
            return new ViewholderViewpagerDialogRemoteKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_viewpager_dialog_remote_key is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId not in INTERNAL_LAYOUT_ID_LOOKUP. Every known id either returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * Builds a binding from several root views. Only the tag of views[0] is checked. A null or empty
   * array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A known layout that is not one of the five array-based cases passes the tag check but then
    // falls through the switch to return null. For example, R.layout.activity_welcome maps to 3,
    // and there is no case 3 here. A null tag on views[0] still throws for such a layout, because
    // the check runs before the switch.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Views after index 0 are passed on to the binding constructor without their tags being
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LAYOUTBATTERYCHARGINGINFO: {
          if ("layout/layout_battery_charging_info_0".equals(tag)) {
            return new LayoutBatteryChargingInfoBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_battery_charging_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYCURRENTSOC: {
          if ("layout/layout_battery_current_soc_0".equals(tag)) {
            return new LayoutBatteryCurrentSocBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_battery_current_soc is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYDEPARTURETIMECARD: {
          if ("layout/layout_battery_departure_time_card_0".equals(tag)) {
            return new LayoutBatteryDepartureTimeCardBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_battery_departure_time_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYRANGEASSISTDRIVEON: {
          if ("layout/layout_battery_range_assist_drive_on_0".equals(tag)) {
            return new LayoutBatteryRangeAssistDriveOnBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_battery_range_assist_drive_on is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBATTERYTARGETSOCSLIDER: {
          if ("layout/layout_battery_target_soc_slider_0".equals(tag)) {
            return new LayoutBatteryTargetSocSliderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for layout_battery_target_soc_slider is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag string back to its R.layout id, the reverse of the tag checks in
   * getDataBinder. A null tag or a tag not in InnerLayoutIdLookup returns 0, the same "not found"
   * value that INTERNAL_LAYOUT_ID_LOOKUP yields.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is first initialized here, on first use, so its map is only built once a
    // tag lookup is needed. The Integer is unboxed only after the null check, which avoids a
    // NullPointerException on a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id. SparseArray.get returns null for ids
   * outside 0 to 17, so callers get null for any id this module does not define.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 30 matches the 30 mappers added below. A fresh list and fresh mapper
    // instances are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(30);
    // Each entry is another module's mapper class, listed here so that layouts and variables
    // defined outside this module can also be resolved through them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbreachmekit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.core.ui.contract.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.mapproviderapi.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.core.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.categorysearch.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.fueling.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.route.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.search.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.sendtocar.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.shared.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.shared.DataBinderMapperImpl());
    result.add(new com.ixtatia.sdk.ecommerce.ui.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new com.drasazo.android.DataBinderMapperImpl());
    result.add(new mercedes.privacycenter.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.digitalextras.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.garage.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.legal.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.misc.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.settings.DataBinderMapperImpl());
    result.add(new mercedesbenz.integrator.zalridex.DataBinderMapperImpl());
    result.add(new mercedesbenz.integrator.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table behind convertBrIdToString in its own nested class, so the table is
   * built on first lookup rather than when the outer class loads. The capacity of 18 equals the
   * entries put below.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 is "_all"; the variable names follow from id 1 onward in ascending order.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "bottomDivider");
      sKeys.put(3, "checked");
      sKeys.put(4, "config");
      sKeys.put(5, "enabled");
      sKeys.put(6, "icon");
      sKeys.put(7, "item");
      sKeys.put(8, "model");
      sKeys.put(9, "stringProvider");
      sKeys.put(10, "stringRes");
      sKeys.put(11, "title");
      sKeys.put(12, "topDivider");
      sKeys.put(13, "topShadow");
      // "viewModel" at 14 and "viewmodel" at 17 differ only in case and are separate ids, so a
      // binding bound through one is not reached through the other.
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewModelDimension");
      sKeys.put(16, "viewModelParking");
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Holds the tag-to-layout map behind getLayoutId, with one entry for each of the nineteen
   * layouts in INTERNAL_LAYOUT_ID_LOOKUP. Each key is the exact literal that getDataBinder
   * compares the tag against, so renaming a tag in one place without the other makes getLayoutId
   * and getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // For example, getLayoutId("layout/activity_onboarding_0") returns
      // R.layout.activity_onboarding. Passing that id to getDataBinder then looks up 1 and expects
      // the same tag on the view.
      sKeys.put("layout/activity_onboarding_0", com.ixtatia.mycar.R.layout.activity_onboarding);
      sKeys.put("layout/activity_parking_transaction_detail_0", com.ixtatia.mycar.R.layout.activity_parking_transaction_detail);
      sKeys.put("layout/activity_welcome_0", com.ixtatia.mycar.R.layout.activity_welcome);
      sKeys.put("layout/dialog_china_wallbox_preset_charing_0", com.ixtatia.mycar.R.layout.dialog_china_wallbox_preset_charing);
      sKeys.put("layout/dialog_edit_weekly_profile_0", com.ixtatia.mycar.R.layout.dialog_edit_weekly_profile);
      sKeys.put("layout/dialog_sheet_bottom_action_dealer_0", com.ixtatia.mycar.R.layout.dialog_sheet_bottom_action_dealer);
      sKeys.put("layout/dialog_vehiclebattery_0", com.ixtatia.mycar.R.layout.dialog_vehiclebattery);
      sKeys.put("layout/dialog_wallbox_add_with_qr_scan_0", com.ixtatia.mycar.R.layout.dialog_wallbox_add_with_qr_scan);
      sKeys.put("layout/item_china_wallbox_history_date_new_0", com.ixtatia.mycar.R.layout.item_china_wallbox_history_date_new);
      sKeys.put("layout/item_onboarding_viewpager_0", com.ixtatia.mycar.R.layout.item_onboarding_viewpager);
      sKeys.put("layout/layout_battery_charging_info_0", com.ixtatia.mycar.R.layout.layout_battery_charging_info);
      sKeys.put("layout/layout_battery_current_soc_0", com.ixtatia.mycar.R.layout.layout_battery_current_soc);
      sKeys.put("layout/layout_battery_departure_time_card_0", com.ixtatia.mycar.R.layout.layout_battery_departure_time_card);
      sKeys.put("layout/layout_battery_range_assist_drive_on_0", com.ixtatia.mycar.R.layout.layout_battery_range_assist_drive_on);
      sKeys.put("layout/layout_battery_target_soc_slider_0", com.ixtatia.mycar.R.layout.layout_battery_target_soc_slider);
      sKeys.put("layout/layout_battery_top_info_0", com.ixtatia.mycar.R.layout.layout_battery_top_info);
      sKeys.put("layout/view_holder_vehicle_image_0", com.ixtatia.mycar.R.layout.view_holder_vehicle_image);
      sKeys.put("layout/view_personal_co_dirver_display_edit_dialog_0", com.ixtatia.mycar.R.layout.view_personal_co_dirver_display_edit_dialog);
      sKeys.put("layout/viewholder_viewpager_dialog_remote_key_0", com.ixtatia.mycar.R.layout.viewholder_viewpager_dialog_remote_key);
    }
  }
}
