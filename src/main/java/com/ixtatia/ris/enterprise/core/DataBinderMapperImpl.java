/*
 * Turns this module's layout resources into their binding classes and back again. getDataBinder
 * takes a layout resource id and maps it through INTERNAL_LAYOUT_ID_LOOKUP to a small index from 1
 * to 31. It then checks that the root view's tag is the expected "layout/<name>_0" string and
 * builds the matching binding. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup. convertBrIdToString turns a binding variable index into its name,
 * and collectDependencies returns mapper instances for the other modules. Each layout appears in
 * three places: the index constants and their table, the switch in getDataBinder, and the tag
 * table. These must agree. All tables are filled once in static initializers and only read
 * afterwards.
 */
package com.ixtatia.ris.enterprise.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentGeofencingDetailsBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentMapBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentNewAreaBehaviourBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentNewAreaLocationBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentOvnFirstTimeInstructionBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentTitledListBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentTrailerParametersBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentTutorialDialogBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentVehilceParametersBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentViolationDetailsBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.FragmentViolationsListBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.ItemGeofencingFenceBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.ItemGeofencingViolationBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.ItemTutorialViewPagerBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.LayoutActiveParkingBannerBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.LayoutOvnTrailerDimensionsBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.LayoutOvnVehicleDimensionsBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.LayoutTitleBarBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.OvnV2TrailerImageBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.OvnV3TrailerImageBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.PopoutMenuVehicleBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsButtonBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsCardBottomInfoBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsCategoryBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsDisclaimerBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsHeaderInfoBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsSliderBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsSwitchBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsSwitchWithDetailsBindingImpl;
import com.ixtatia.ris.enterprise.core.databinding.SettingsTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices run densely from 1 to 31 so the switch can dispatch on them. They must stay
   * positive, because SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0
   * as "not one of this module's layouts".
   */
  private static final int LAYOUT_FRAGMENTGEOFENCING = 1;

  private static final int LAYOUT_FRAGMENTGEOFENCINGDETAILS = 2;

  private static final int LAYOUT_FRAGMENTMAP = 3;

  private static final int LAYOUT_FRAGMENTNEWAREABEHAVIOUR = 4;

  private static final int LAYOUT_FRAGMENTNEWAREALOCATION = 5;

  private static final int LAYOUT_FRAGMENTOVNFIRSTTIMEINSTRUCTION = 6;

  private static final int LAYOUT_FRAGMENTTITLEDLIST = 7;

  private static final int LAYOUT_FRAGMENTTRAILERPARAMETERS = 8;

  private static final int LAYOUT_FRAGMENTTUTORIALDIALOG = 9;

  private static final int LAYOUT_FRAGMENTVEHILCEPARAMETERS = 10;

  private static final int LAYOUT_FRAGMENTVIOLATIONDETAILS = 11;

  private static final int LAYOUT_FRAGMENTVIOLATIONSLIST = 12;

  private static final int LAYOUT_ITEMGEOFENCINGFENCE = 13;

  private static final int LAYOUT_ITEMGEOFENCINGVIOLATION = 14;

  private static final int LAYOUT_ITEMTUTORIALVIEWPAGER = 15;

  private static final int LAYOUT_LAYOUTACTIVEPARKINGBANNER = 16;

  private static final int LAYOUT_LAYOUTOVNTRAILERDIMENSIONS = 17;

  private static final int LAYOUT_LAYOUTOVNVEHICLEDIMENSIONS = 18;

  private static final int LAYOUT_LAYOUTTITLEBAR = 19;

  private static final int LAYOUT_OVNV2TRAILERIMAGE = 20;

  private static final int LAYOUT_OVNV3TRAILERIMAGE = 21;

  private static final int LAYOUT_POPOUTMENUVEHICLE = 22;

  private static final int LAYOUT_SETTINGSBUTTON = 23;

  private static final int LAYOUT_SETTINGSCARDBOTTOMINFO = 24;

  private static final int LAYOUT_SETTINGSCATEGORY = 25;

  private static final int LAYOUT_SETTINGSDISCLAIMER = 26;

  private static final int LAYOUT_SETTINGSHEADERINFO = 27;

  private static final int LAYOUT_SETTINGSSLIDER = 28;

  private static final int LAYOUT_SETTINGSSWITCH = 29;

  private static final int LAYOUT_SETTINGSSWITCHWITHDETAILS = 30;

  private static final int LAYOUT_SETTINGSTITLE = 31;

  /**
   * This table is keyed by R.layout resource id, and each value is one of the LAYOUT_ indices
   * above. The capacity of 31 matches the number of puts below, so the array does not need to grow
   * while it is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Insertion order does not matter, because SparseIntArray keeps its keys sorted. To add a
    // layout, you need a new index constant, a put here, a switch case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup. Without the put, getDataBinder returns null for that layout
    // even if the case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofencing, LAYOUT_FRAGMENTGEOFENCING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofencing_details, LAYOUT_FRAGMENTGEOFENCINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_area_behaviour, LAYOUT_FRAGMENTNEWAREABEHAVIOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_area_location, LAYOUT_FRAGMENTNEWAREALOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ovn_first_time_instruction, LAYOUT_FRAGMENTOVNFIRSTTIMEINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_titled_list, LAYOUT_FRAGMENTTITLEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trailer_parameters, LAYOUT_FRAGMENTTRAILERPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial_dialog, LAYOUT_FRAGMENTTUTORIALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehilce_parameters, LAYOUT_FRAGMENTVEHILCEPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violation_details, LAYOUT_FRAGMENTVIOLATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_violations_list, LAYOUT_FRAGMENTVIOLATIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofencing_fence, LAYOUT_ITEMGEOFENCINGFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_geofencing_violation, LAYOUT_ITEMGEOFENCINGVIOLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tutorial_view_pager, LAYOUT_ITEMTUTORIALVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_active_parking_banner, LAYOUT_LAYOUTACTIVEPARKINGBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ovn_trailer_dimensions, LAYOUT_LAYOUTOVNTRAILERDIMENSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ovn_vehicle_dimensions, LAYOUT_LAYOUTOVNVEHICLEDIMENSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title_bar, LAYOUT_LAYOUTTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ovn_v2_trailer_image, LAYOUT_OVNV2TRAILERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ovn_v3_trailer_image, LAYOUT_OVNV3TRAILERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popout_menu_vehicle, LAYOUT_POPOUTMENUVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_button, LAYOUT_SETTINGSBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_card_bottom_info, LAYOUT_SETTINGSCARDBOTTOMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_category, LAYOUT_SETTINGSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_disclaimer, LAYOUT_SETTINGSDISCLAIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_header_info, LAYOUT_SETTINGSHEADERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_slider, LAYOUT_SETTINGSSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_switch, LAYOUT_SETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_switch_with_details, LAYOUT_SETTINGSSWITCHWITHDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_title, LAYOUT_SETTINGSTITLE);
  }

  /**
   * Builds the binding for one root view inflated from layoutId, in two steps: first a
   * resource-id-to-index lookup, then a check of the view's tag. It returns null when layoutId is
   * not registered here. It throws RuntimeException when the tag is null and
   * IllegalArgumentException when the tag is not the one that layout expects. Example:
   * R.layout.settings_slider maps to index 28, the tag must equal "layout/settings_slider_0", and
   * a SettingsSliderBindingImpl is returned.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id yields 0, which fails the check below and leads straight to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered ids. A null tag fails here, before any case runs, so a
      // root view without a tag can never be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTGEOFENCING: {
          // equals is called on the literal, so a tag that is not a String simply compares false
          // and reaches the throw below, rather than failing with a cast or null error. Every case
          // follows this same pattern: one exact string, then construct or throw.
          if("layout/fragment_geofencing_0".equals(tag)) {
            return new FragmentGeofencingBindingImpl(component, view);
          }
          // This is reached for any other tag, including one with a different numeric suffix such
          // as "layout/fragment_geofencing_1". The received tag is put in the message so the
          // mismatch can be seen.
          throw new IllegalArgumentException("The tag for fragment_geofencing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCINGDETAILS: {
          if("layout/fragment_geofencing_details_0".equals(tag)) {
            return new FragmentGeofencingDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofencing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWAREABEHAVIOUR: {
          if("layout/fragment_new_area_behaviour_0".equals(tag)) {
            return new FragmentNewAreaBehaviourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_area_behaviour is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWAREALOCATION: {
          if("layout/fragment_new_area_location_0".equals(tag)) {
            return new FragmentNewAreaLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_area_location is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVNFIRSTTIMEINSTRUCTION: {
          if("layout/fragment_ovn_first_time_instruction_0".equals(tag)) {
            return new FragmentOvnFirstTimeInstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ovn_first_time_instruction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTITLEDLIST: {
          if("layout/fragment_titled_list_0".equals(tag)) {
            return new FragmentTitledListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_titled_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAILERPARAMETERS: {
          if("layout/fragment_trailer_parameters_0".equals(tag)) {
            return new FragmentTrailerParametersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trailer_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIALDIALOG: {
          if("layout/fragment_tutorial_dialog_0".equals(tag)) {
            return new FragmentTutorialDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial_dialog is invalid. Received: " + tag);
        }
        // The tag literal here must match the key used for this layout in InnerLayoutIdLookup,
        // spelling included; otherwise the two lookups disagree.
        case  LAYOUT_FRAGMENTVEHILCEPARAMETERS: {
          if("layout/fragment_vehilce_parameters_0".equals(tag)) {
            return new FragmentVehilceParametersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehilce_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIOLATIONDETAILS: {
          if("layout/fragment_violation_details_0".equals(tag)) {
            return new FragmentViolationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_violation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIOLATIONSLIST: {
          if("layout/fragment_violations_list_0".equals(tag)) {
            return new FragmentViolationsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_violations_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEOFENCINGFENCE: {
          if("layout/item_geofencing_fence_0".equals(tag)) {
            return new ItemGeofencingFenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_geofencing_fence is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGEOFENCINGVIOLATION: {
          if("layout/item_geofencing_violation_0".equals(tag)) {
            return new ItemGeofencingViolationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_geofencing_violation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTUTORIALVIEWPAGER: {
          if("layout/item_tutorial_view_pager_0".equals(tag)) {
            return new ItemTutorialViewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tutorial_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTACTIVEPARKINGBANNER: {
          if("layout/layout_active_parking_banner_0".equals(tag)) {
            return new LayoutActiveParkingBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_active_parking_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVNTRAILERDIMENSIONS: {
          if("layout/layout_ovn_trailer_dimensions_0".equals(tag)) {
            return new LayoutOvnTrailerDimensionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ovn_trailer_dimensions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOVNVEHICLEDIMENSIONS: {
          if("layout/layout_ovn_vehicle_dimensions_0".equals(tag)) {
            return new LayoutOvnVehicleDimensionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ovn_vehicle_dimensions is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLEBAR: {
          if("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_OVNV2TRAILERIMAGE: {
          if("layout/ovn_v2_trailer_image_0".equals(tag)) {
            return new OvnV2TrailerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ovn_v2_trailer_image is invalid. Received: " + tag);
        }
        case  LAYOUT_OVNV3TRAILERIMAGE: {
          if("layout/ovn_v3_trailer_image_0".equals(tag)) {
            return new OvnV3TrailerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ovn_v3_trailer_image is invalid. Received: " + tag);
        }
        case  LAYOUT_POPOUTMENUVEHICLE: {
          if("layout/popout_menu_vehicle_0".equals(tag)) {
            return new PopoutMenuVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popout_menu_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSBUTTON: {
          if("layout/settings_button_0".equals(tag)) {
            return new SettingsButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_button is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCARDBOTTOMINFO: {
          if("layout/settings_card_bottom_info_0".equals(tag)) {
            return new SettingsCardBottomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_card_bottom_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSCATEGORY: {
          if("layout/settings_category_0".equals(tag)) {
            return new SettingsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_category is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSDISCLAIMER: {
          if("layout/settings_disclaimer_0".equals(tag)) {
            return new SettingsDisclaimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_disclaimer is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSHEADERINFO: {
          if("layout/settings_header_info_0".equals(tag)) {
            return new SettingsHeaderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_header_info is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSLIDER: {
          if("layout/settings_slider_0".equals(tag)) {
            return new SettingsSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSWITCH: {
          if("layout/settings_switch_0".equals(tag)) {
            return new SettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSSWITCHWITHDETAILS: {
          if("layout/settings_switch_with_details_0".equals(tag)) {
            return new SettingsSwitchWithDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_switch_with_details is invalid. Received: " + tag);
        }
        // This is the last case, for index 31. A new layout's case would follow it, with the next
        // free index.
        case  LAYOUT_SETTINGSTITLE: {
          if("layout/settings_title_0".equals(tag)) {
            return new SettingsTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_title is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only when the id was not in the table. Returning null instead of throwing
    // lets the library try the mappers listed in collectDependencies.
    return null;
  }

  /**
   * Overload for a layout whose content spans several root views, identified by the tag of the
   * first one. The switch below has no cases, so every call that does not throw returns null. This
   * holds even for ids this module registers. Note that a registered id with an untagged first
   * view still throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to a layout resource id. It returns 0 for a null tag and for
   * any tag not in the table. Example: "layout/fragment_map_0" gives R.layout.fragment_map, while
   * "layout/fragment_map_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so this early return is what makes null map to 0 explicitly
    // rather than relying on the map's contents.
    if (tag == null) {
      return 0;
    }
    // get returns null for an absent key. That null has to be turned into 0 before returning,
    // because unboxing it to int would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable index to its name through InnerBrLookup. Indices outside 0 to 17
   * return null, because SparseArray.get yields null for absent keys. Example: 11 gives "title".
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on. The androidx base adapters mapper
   * comes first, followed by 23 module mappers. Each call builds a fresh list with new instances,
   * so callers can hold or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 equals the number of add calls below, so the list never resizes while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    // The list keeps exactly this insertion order. The base adapters mapper from the androidx data
    // binding library is added ahead of the module mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.core.ui.contract.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.mapproviderapi.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.fueling.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.search.DataBinderMapperImpl());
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
    result.add(new mercedesbenz.integrator.support.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class, so Java builds it only when convertBrIdToString first reads
   * sKeys, not when the outer mapper is loaded. It holds 18 entries under the consecutive keys 0
   * to 17, matching the capacity given.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Key 0 is the data binding library's reserved "_all" id, which stands for every property of
      // a bound object at once.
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
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewModelDimension");
      sKeys.put(16, "viewModelParking");
      // Keys are case-sensitive strings, so "viewmodel" here and "viewModel" at key 14 are two
      // distinct variables with separate ids.
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId. Each key must equal, character for character,
   * the literal that the matching switch case in getDataBinder tests. It is built lazily on the
   * first getLayoutId call with a non-null tag, and it holds 31 entries, one per LAYOUT_ index.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each tag has the form "layout/" plus the layout name plus "_0". Change a layout's name
      // here and in its switch case together; otherwise the two lookups stop agreeing.
      sKeys.put("layout/fragment_geofencing_0", R.layout.fragment_geofencing);
      sKeys.put("layout/fragment_geofencing_details_0", R.layout.fragment_geofencing_details);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_new_area_behaviour_0", R.layout.fragment_new_area_behaviour);
      sKeys.put("layout/fragment_new_area_location_0", R.layout.fragment_new_area_location);
      sKeys.put("layout/fragment_ovn_first_time_instruction_0", R.layout.fragment_ovn_first_time_instruction);
      sKeys.put("layout/fragment_titled_list_0", R.layout.fragment_titled_list);
      sKeys.put("layout/fragment_trailer_parameters_0", R.layout.fragment_trailer_parameters);
      sKeys.put("layout/fragment_tutorial_dialog_0", R.layout.fragment_tutorial_dialog);
      // This key is spelled exactly like the resource and the switch case for index 10, so the
      // three stay in step.
      sKeys.put("layout/fragment_vehilce_parameters_0", R.layout.fragment_vehilce_parameters);
      sKeys.put("layout/fragment_violation_details_0", R.layout.fragment_violation_details);
      sKeys.put("layout/fragment_violations_list_0", R.layout.fragment_violations_list);
      sKeys.put("layout/item_geofencing_fence_0", R.layout.item_geofencing_fence);
      sKeys.put("layout/item_geofencing_violation_0", R.layout.item_geofencing_violation);
      sKeys.put("layout/item_tutorial_view_pager_0", R.layout.item_tutorial_view_pager);
      sKeys.put("layout/layout_active_parking_banner_0", R.layout.layout_active_parking_banner);
      sKeys.put("layout/layout_ovn_trailer_dimensions_0", R.layout.layout_ovn_trailer_dimensions);
      sKeys.put("layout/layout_ovn_vehicle_dimensions_0", R.layout.layout_ovn_vehicle_dimensions);
      sKeys.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      sKeys.put("layout/ovn_v2_trailer_image_0", R.layout.ovn_v2_trailer_image);
      sKeys.put("layout/ovn_v3_trailer_image_0", R.layout.ovn_v3_trailer_image);
      sKeys.put("layout/popout_menu_vehicle_0", R.layout.popout_menu_vehicle);
      sKeys.put("layout/settings_button_0", R.layout.settings_button);
      sKeys.put("layout/settings_card_bottom_info_0", R.layout.settings_card_bottom_info);
      sKeys.put("layout/settings_category_0", R.layout.settings_category);
      sKeys.put("layout/settings_disclaimer_0", R.layout.settings_disclaimer);
      sKeys.put("layout/settings_header_info_0", R.layout.settings_header_info);
      sKeys.put("layout/settings_slider_0", R.layout.settings_slider);
      sKeys.put("layout/settings_switch_0", R.layout.settings_switch);
      sKeys.put("layout/settings_switch_with_details_0", R.layout.settings_switch_with_details);
      // This is the last entry, for index 31. A new layout's tag would be added after it, next to
      // its switch case and index constant.
      sKeys.put("layout/settings_title_0", R.layout.settings_title);
    }
  }
}
