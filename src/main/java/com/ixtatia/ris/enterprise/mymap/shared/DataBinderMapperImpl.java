/*
 * Turns Android layout resource ids and view tags into data-binding objects for the 33 layouts of
 * this module, and names its binding variable ids. A layout resource id is first mapped through a
 * lookup table to a dense internal number from 1 to 33. A switch on that number checks the root
 * view's tag against the expected "layout/<name>_0" string and builds the matching binding class.
 * Two lazily loaded nested tables serve the reverse lookups: tag string to layout id, and variable
 * id to variable name. collectDependencies returns mappers for other modules so their layouts can
 * be handled too.
 */
package com.ixtatia.ris.enterprise.mymap.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.shared.databinding.ActivityVideoPlayerBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogFuelingActivationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogFuelingB2bBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogLicensePlateErrorBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogLocationBasedDirectAccessBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogParkingActivationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogParkingPayableTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogStartParkingSuccessBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.DialogStopOnstreetParkingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentLeafPageBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.FragmentSearchBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemActionButtonsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemBottomSheetActionPrimAndSecBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemChargingStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemFuelingSpotBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemLoadingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNamedPoiBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemNoResultBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemParkingSpotsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionButtonsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleBlueButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiActionSingleButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemPoiFuelAndPayUnavailableBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemReservationPoiBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemSearchResultBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemShadowGabBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemSuggestedLocationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleLastDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleMyAreasBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleSectionBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ItemTitleSectionWithShadowBindingImpl;
import com.ixtatia.ris.enterprise.mymap.shared.databinding.ViewCustomSearchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and answers only for the 33 layouts listed in its tables.
 * For any other layout id, both getDataBinder overloads return null instead of throwing, and
 * getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1 and run without gaps to 33, because SparseIntArray.get returns 0
   * for a missing key. A layout given the number 0 would be indistinguishable from "not in this
   * module" and would fail the check in getDataBinder. A new layout must take the next free number
   * and get an entry in the lookup table, a switch case, and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 1;

  private static final int LAYOUT_DIALOGFUELINGACTIVATION = 2;

  private static final int LAYOUT_DIALOGFUELINGB2B = 3;

  private static final int LAYOUT_DIALOGLICENSEPLATEERROR = 4;

  private static final int LAYOUT_DIALOGLOCATIONBASEDDIRECTACCESS = 5;

  private static final int LAYOUT_DIALOGPARKINGACTIVATION = 6;

  private static final int LAYOUT_DIALOGPARKINGPAYABLETIME = 7;

  private static final int LAYOUT_DIALOGSTARTPARKINGSUCCESS = 8;

  private static final int LAYOUT_DIALOGSTOPONSTREETPARKING = 9;

  private static final int LAYOUT_FRAGMENTLEAFPAGE = 10;

  private static final int LAYOUT_FRAGMENTSEARCH = 11;

  private static final int LAYOUT_ITEMACTIONBUTTONS = 12;

  private static final int LAYOUT_ITEMBOTTOMSHEETACTIONBUTTON = 13;

  private static final int LAYOUT_ITEMBOTTOMSHEETACTIONPRIMANDSEC = 14;

  private static final int LAYOUT_ITEMCHARGINGSTATION = 15;

  private static final int LAYOUT_ITEMFUELINGSPOT = 16;

  private static final int LAYOUT_ITEMLOADING = 17;

  private static final int LAYOUT_ITEMNAMEDPOI = 18;

  private static final int LAYOUT_ITEMNORESULT = 19;

  private static final int LAYOUT_ITEMPARKINGSPOTS = 20;

  private static final int LAYOUT_ITEMPOIACTIONBUTTONS = 21;

  private static final int LAYOUT_ITEMPOIACTIONSINGLEBLUEBUTTON = 22;

  private static final int LAYOUT_ITEMPOIACTIONSINGLEBUTTON = 23;

  private static final int LAYOUT_ITEMPOIFUELANDPAYUNAVAILABLE = 24;

  private static final int LAYOUT_ITEMRESERVATIONPOI = 25;

  private static final int LAYOUT_ITEMSEARCHRESULT = 26;

  private static final int LAYOUT_ITEMSHADOWGAB = 27;

  private static final int LAYOUT_ITEMSUGGESTEDLOCATION = 28;

  private static final int LAYOUT_ITEMTITLELASTDESTINATION = 29;

  private static final int LAYOUT_ITEMTITLEMYAREAS = 30;

  private static final int LAYOUT_ITEMTITLESECTION = 31;

  private static final int LAYOUT_ITEMTITLESECTIONWITHSHADOW = 32;

  /**
   * The highest number, 33, equals the count of constants and the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP, so the table holds every entry without growing.
   */
  private static final int LAYOUT_VIEWCUSTOMSEARCH = 33;

  /**
   * Keyed by the resource id from R.layout, which can be any int, with the dense internal number
   * as the value. This lets the switch below use small constant labels instead of resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // The order of these puts does not matter because SparseIntArray keeps its keys sorted. Each
    // R.layout id appears once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fueling_activation, LAYOUT_DIALOGFUELINGACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fueling_b2b, LAYOUT_DIALOGFUELINGB2B);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_license_plate_error, LAYOUT_DIALOGLICENSEPLATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_location_based_direct_access, LAYOUT_DIALOGLOCATIONBASEDDIRECTACCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parking_activation, LAYOUT_DIALOGPARKINGACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parking_payable_time, LAYOUT_DIALOGPARKINGPAYABLETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_parking_success, LAYOUT_DIALOGSTARTPARKINGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stop_onstreet_parking, LAYOUT_DIALOGSTOPONSTREETPARKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_leaf_page, LAYOUT_FRAGMENTLEAFPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_action_buttons, LAYOUT_ITEMACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_action_button, LAYOUT_ITEMBOTTOMSHEETACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bottom_sheet_action_prim_and_sec, LAYOUT_ITEMBOTTOMSHEETACTIONPRIMANDSEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_charging_station, LAYOUT_ITEMCHARGINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_spot, LAYOUT_ITEMFUELINGSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_named_poi, LAYOUT_ITEMNAMEDPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_result, LAYOUT_ITEMNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parking_spots, LAYOUT_ITEMPARKINGSPOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi_action_buttons, LAYOUT_ITEMPOIACTIONBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi_action_single_blue_button, LAYOUT_ITEMPOIACTIONSINGLEBLUEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi_action_single_button, LAYOUT_ITEMPOIACTIONSINGLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi_fuel_and_pay_unavailable, LAYOUT_ITEMPOIFUELANDPAYUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reservation_poi, LAYOUT_ITEMRESERVATIONPOI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_shadow_gab, LAYOUT_ITEMSHADOWGAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_location, LAYOUT_ITEMSUGGESTEDLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_last_destination, LAYOUT_ITEMTITLELASTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_my_areas, LAYOUT_ITEMTITLEMYAREAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_section, LAYOUT_ITEMTITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_section_with_shadow, LAYOUT_ITEMTITLESECTIONWITHSHADOW);
    // This is the last of the 33 puts, one for each LAYOUT_ constant. A layout missing here would
    // make getDataBinder return null for it even if the switch had a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_search, LAYOUT_VIEWCUSTOMSEARCH);
  }

  /**
   * Builds the binding for one inflated root view. The steps are: resource id to internal number,
   * non-null tag check, then a switch case that compares the tag to one exact string. A recognised
   * layout yields a new binding or an exception, never null. Null is returned only for layouts
   * this table does not contain.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 when layoutId was never put. For example, a layout belonging to a dependency
    // module gives 0, which the next check turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value can only be 1 to 33, since those are the only values stored. Each of those
    // has a case in the switch, so control never leaves the switch without returning or throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag check comes before the switch, so every case below works with a non-null tag. A
      // root view with no tag fails here whatever its layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. For example, R.layout.item_loading maps to 17, the
      // LAYOUT_ITEMLOADING case is chosen, and only the tag "layout/item_loading_0" produces
      // ItemLoadingBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          // equals is called on the string literal, not on the tag. A tag that is not a String,
          // such as an Integer, simply fails the comparison and reaches the
          // IllegalArgumentException instead of causing a ClassCastException.
          if ("layout/activity_video_player_0".equals(tag)) {
            return new ActivityVideoPlayerBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString, so the message shows whatever object
          // was found. Any tag other than the exact literal lands here, including a different
          // numeric suffix such as "_1".
          throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFUELINGACTIVATION: {
          if ("layout/dialog_fueling_activation_0".equals(tag)) {
            return new DialogFuelingActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fueling_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFUELINGB2B: {
          if ("layout/dialog_fueling_b2b_0".equals(tag)) {
            return new DialogFuelingB2bBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fueling_b2b is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLICENSEPLATEERROR: {
          if ("layout/dialog_license_plate_error_0".equals(tag)) {
            return new DialogLicensePlateErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_license_plate_error is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOCATIONBASEDDIRECTACCESS: {
          if ("layout/dialog_location_based_direct_access_0".equals(tag)) {
            return new DialogLocationBasedDirectAccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_based_direct_access is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARKINGACTIVATION: {
          if ("layout/dialog_parking_activation_0".equals(tag)) {
            return new DialogParkingActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_parking_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPARKINGPAYABLETIME: {
          if ("layout/dialog_parking_payable_time_0".equals(tag)) {
            return new DialogParkingPayableTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_parking_payable_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTARTPARKINGSUCCESS: {
          if ("layout/dialog_start_parking_success_0".equals(tag)) {
            return new DialogStartParkingSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_start_parking_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTOPONSTREETPARKING: {
          if ("layout/dialog_stop_onstreet_parking_0".equals(tag)) {
            return new DialogStopOnstreetParkingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_stop_onstreet_parking is invalid. Received: " + tag);
        }
        // Fragment and dialog layouts follow the same pattern as item layouts. The tag must name
        // the same layout that the resource id resolved to, otherwise the constructor is not
        // called.
        case  LAYOUT_FRAGMENTLEAFPAGE: {
          if ("layout/fragment_leaf_page_0".equals(tag)) {
            return new FragmentLeafPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaf_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIONBUTTONS: {
          if ("layout/item_action_buttons_0".equals(tag)) {
            return new ItemActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_action_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETACTIONBUTTON: {
          if ("layout/item_bottom_sheet_action_button_0".equals(tag)) {
            return new ItemBottomSheetActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETACTIONPRIMANDSEC: {
          if ("layout/item_bottom_sheet_action_prim_and_sec_0".equals(tag)) {
            return new ItemBottomSheetActionPrimAndSecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_action_prim_and_sec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHARGINGSTATION: {
          if ("layout/item_charging_station_0".equals(tag)) {
            return new ItemChargingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_charging_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSPOT: {
          if ("layout/item_fueling_spot_0".equals(tag)) {
            return new ItemFuelingSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_spot is invalid. Received: " + tag);
        }
        // Example trace: the resource id for item_loading becomes 17. The tag
        // "layout/item_loading_0" matches, and a new ItemLoadingBindingImpl is built from the
        // given component and view. A fresh binding is made on every call; none is cached here.
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new ItemLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAMEDPOI: {
          if ("layout/item_named_poi_0".equals(tag)) {
            return new ItemNamedPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_named_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNORESULT: {
          if ("layout/item_no_result_0".equals(tag)) {
            return new ItemNoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARKINGSPOTS: {
          if ("layout/item_parking_spots_0".equals(tag)) {
            return new ItemParkingSpotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parking_spots is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOIACTIONBUTTONS: {
          if ("layout/item_poi_action_buttons_0".equals(tag)) {
            return new ItemPoiActionButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi_action_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOIACTIONSINGLEBLUEBUTTON: {
          if ("layout/item_poi_action_single_blue_button_0".equals(tag)) {
            return new ItemPoiActionSingleBlueButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi_action_single_blue_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOIACTIONSINGLEBUTTON: {
          if ("layout/item_poi_action_single_button_0".equals(tag)) {
            return new ItemPoiActionSingleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi_action_single_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOIFUELANDPAYUNAVAILABLE: {
          if ("layout/item_poi_fuel_and_pay_unavailable_0".equals(tag)) {
            return new ItemPoiFuelAndPayUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi_fuel_and_pay_unavailable is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESERVATIONPOI: {
          if ("layout/item_reservation_poi_0".equals(tag)) {
            return new ItemReservationPoiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reservation_poi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        // The tag string spells the layout name exactly as in R.layout.item_shadow_gab. Renaming
        // the layout file means changing this literal, the error text, and the InnerLayoutIdLookup
        // key together.
        case  LAYOUT_ITEMSHADOWGAB: {
          if ("layout/item_shadow_gab_0".equals(tag)) {
            return new ItemShadowGabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shadow_gab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDLOCATION: {
          if ("layout/item_suggested_location_0".equals(tag)) {
            return new ItemSuggestedLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLELASTDESTINATION: {
          if ("layout/item_title_last_destination_0".equals(tag)) {
            return new ItemTitleLastDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_last_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEMYAREAS: {
          if ("layout/item_title_my_areas_0".equals(tag)) {
            return new ItemTitleMyAreasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_my_areas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLESECTION: {
          if ("layout/item_title_section_0".equals(tag)) {
            return new ItemTitleSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLESECTIONWITHSHADOW: {
          if ("layout/item_title_section_with_shadow_0".equals(tag)) {
            return new ItemTitleSectionWithShadowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_section_with_shadow is invalid. Received: " + tag);
        }
        // This is the last case, number 33, which keeps the switch in step with the 33 lookup
        // entries and 33 constants.
        case  LAYOUT_VIEWCUSTOMSEARCH: {
          if ("layout/view_custom_search_0".equals(tag)) {
            return new ViewCustomSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_search is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout belongs to no table in this
    // class.
    return null;
  }

  /**
   * The overload for layouts whose binding spans several root views. The tag is read from the
   * first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so a null or empty array returns null rather than
    // throwing an index or null-pointer error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload. Unknown layouts skip the tag check and return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // For a known layout, a null tag on the first view throws even though no case follows.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so for a known layout whose first view is tagged, control falls through
      // to the null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a view tag back to its layout resource id, reversing the tag check in getDataBinder. Both
   * a null tag and an unknown tag give 0, matching the "not found" value of the internal lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because a HashMap lookup alone would accept a null key and still
    // return null. Returning 0 early keeps the contract explicit.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_search_0" returns R.layout.fragment_search. The conditional
    // prevents a NullPointerException from auto-unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. For example, 11 gives "title"
   * and 14 gives "viewModel". Touching sKeys here is what first loads InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The lookup returns null for any id outside 0..17; no default name is substituted.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the modules this one depends on, each created new on every call. The
   * list starts with the androidx base-adapters mapper and holds 20 entries in total. A layout id
   * not found in this class is expected to be resolved by one of these.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 20 equals the number of add calls below, so the list never resizes. Adding a
    // dependency module means adding one line here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    // The base-adapters mapper comes from the androidx data-binding library itself. The entries
    // after it are the mappers of the application's own dependency modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.core.ui.contract.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.mapproviderapi.DataBinderMapperImpl());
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
   * A nested holder class, so its table is built by Java class initialization on the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 18 matches the ids 0..17 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 holds "_all", and the names from 1 to 17 are in alphabetical order with no gaps. The
      // id of a name is therefore its position in this list.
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
      // "viewModel" and "viewmodel" are separate entries because names are case-sensitive. Each
      // keeps its own id, 14 and 17.
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewModelDimension");
      sKeys.put(16, "viewModelParking");
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. It is loaded on first use, like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Java rounds an initial capacity of 33 up to 64 buckets, with a resize threshold of 48 at the
     * default load factor. So the 33 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key must equal, character for character, the literal checked in the matching
      // getDataBinder case. If they differ, getLayoutId and getDataBinder disagree about the same
      // view.
      sKeys.put("layout/activity_video_player_0", R.layout.activity_video_player);
      sKeys.put("layout/dialog_fueling_activation_0", R.layout.dialog_fueling_activation);
      sKeys.put("layout/dialog_fueling_b2b_0", R.layout.dialog_fueling_b2b);
      sKeys.put("layout/dialog_license_plate_error_0", R.layout.dialog_license_plate_error);
      sKeys.put("layout/dialog_location_based_direct_access_0", R.layout.dialog_location_based_direct_access);
      sKeys.put("layout/dialog_parking_activation_0", R.layout.dialog_parking_activation);
      sKeys.put("layout/dialog_parking_payable_time_0", R.layout.dialog_parking_payable_time);
      sKeys.put("layout/dialog_start_parking_success_0", R.layout.dialog_start_parking_success);
      sKeys.put("layout/dialog_stop_onstreet_parking_0", R.layout.dialog_stop_onstreet_parking);
      sKeys.put("layout/fragment_leaf_page_0", R.layout.fragment_leaf_page);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/item_action_buttons_0", R.layout.item_action_buttons);
      sKeys.put("layout/item_bottom_sheet_action_button_0", R.layout.item_bottom_sheet_action_button);
      sKeys.put("layout/item_bottom_sheet_action_prim_and_sec_0", R.layout.item_bottom_sheet_action_prim_and_sec);
      sKeys.put("layout/item_charging_station_0", R.layout.item_charging_station);
      sKeys.put("layout/item_fueling_spot_0", R.layout.item_fueling_spot);
      sKeys.put("layout/item_loading_0", R.layout.item_loading);
      sKeys.put("layout/item_named_poi_0", R.layout.item_named_poi);
      sKeys.put("layout/item_no_result_0", R.layout.item_no_result);
      sKeys.put("layout/item_parking_spots_0", R.layout.item_parking_spots);
      sKeys.put("layout/item_poi_action_buttons_0", R.layout.item_poi_action_buttons);
      sKeys.put("layout/item_poi_action_single_blue_button_0", R.layout.item_poi_action_single_blue_button);
      sKeys.put("layout/item_poi_action_single_button_0", R.layout.item_poi_action_single_button);
      sKeys.put("layout/item_poi_fuel_and_pay_unavailable_0", R.layout.item_poi_fuel_and_pay_unavailable);
      sKeys.put("layout/item_reservation_poi_0", R.layout.item_reservation_poi);
      sKeys.put("layout/item_search_result_0", R.layout.item_search_result);
      sKeys.put("layout/item_shadow_gab_0", R.layout.item_shadow_gab);
      sKeys.put("layout/item_suggested_location_0", R.layout.item_suggested_location);
      sKeys.put("layout/item_title_last_destination_0", R.layout.item_title_last_destination);
      sKeys.put("layout/item_title_my_areas_0", R.layout.item_title_my_areas);
      sKeys.put("layout/item_title_section_0", R.layout.item_title_section);
      sKeys.put("layout/item_title_section_with_shadow_0", R.layout.item_title_section_with_shadow);
      // This is the last of the 33 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP, so
      // every layout handled by getDataBinder can also be found from its tag.
      sKeys.put("layout/view_custom_search_0", R.layout.view_custom_search);
    }
  }
}
