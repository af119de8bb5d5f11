/*
 * Resolves this module's 37 layouts for the androidx data binding runtime. It maps a layout
 * resource id plus the tag on the inflated root view to the matching binding class, and maps a tag
 * string back to its layout id. getDataBinder first turns the resource id into a small local
 * constant through INTERNAL_LAYOUT_ID_LOOKUP, picks the switch case for that constant, and builds
 * the binding only when the view's tag equals that layout's expected string. getLayoutId goes the
 * other way through InnerLayoutIdLookup, and convertBrIdToString turns a binding variable id into
 * its name through InnerBrLookup. All three tables are static, filled once during class
 * initialization and only read afterwards, so instances hold no state of their own.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentCategorySearchNewBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentChargingWithQrBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentEnterCodeManuallyBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationFormBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationLocationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentMyChargingStationsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.FragmentSimpleLocationSearchBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterChargingSpeedBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterMercedesMeChargeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterMinimumRatingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterPreferencesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterResetBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemFilterSortByHeadlineBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationCdrVehicleSettingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationEditLoadingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationLoadingBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationVbrVehicleSettingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsAdditionalSettingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsAddressBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsAddressJpBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsLocationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsPlugTypeElementBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsPlugTypesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemMyChargingStationsSpeedEnergyBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemParkingFilterResetBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemParkingFiltersBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemPrimAndSecActionButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemQuickFilterBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemServiceExplainationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.ItemSimpleActionButtonBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageFilterDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingCdrExplanationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingVbrExplanationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingVbrPrivacyBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingVbrTermsAndConditionsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageParkingFilterDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers for this module's layouts only and returns null or 0 for anything else.
 * collectDependencies is how the mappers of the other modules are made available beside this one,
 * so a null here does not by itself mean a layout cannot be bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants run densely from 1 to 37, and none is 0, because SparseIntArray.get
   * returns 0 for a missing key. The check in getDataBinder that a looked-up value is greater than
   * 0 therefore means "this layout belongs to this module", so a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYSEARCHNEW = 1;

  private static final int LAYOUT_FRAGMENTCHARGINGWITHQR = 2;

  private static final int LAYOUT_FRAGMENTENTERCODEMANUALLY = 3;

  private static final int LAYOUT_FRAGMENTMYCHARGINGSTATIONFORM = 4;

  private static final int LAYOUT_FRAGMENTMYCHARGINGSTATIONLOCATION = 5;

  private static final int LAYOUT_FRAGMENTMYCHARGINGSTATIONS = 6;

  private static final int LAYOUT_FRAGMENTSIMPLELOCATIONSEARCH = 7;

  private static final int LAYOUT_ITEMFILTERCHARGINGSPEED = 8;

  private static final int LAYOUT_ITEMFILTERMERCEDESMECHARGE = 9;

  private static final int LAYOUT_ITEMFILTERMINIMUMRATING = 10;

  private static final int LAYOUT_ITEMFILTERPREFERENCES = 11;

  private static final int LAYOUT_ITEMFILTERRESET = 12;

  private static final int LAYOUT_ITEMFILTERSORTBYHEADLINE = 13;

  private static final int LAYOUT_ITEMMYCHARGINGSTATION = 14;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONCDRVEHICLESETTINGS = 15;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONEDITLOADING = 16;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONLOADING = 17;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONVBRVEHICLESETTINGS = 18;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSADDITIONALSETTINGS = 19;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSADDRESS = 20;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSADDRESSJP = 21;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSLOCATION = 22;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPEELEMENT = 23;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPES = 24;

  private static final int LAYOUT_ITEMMYCHARGINGSTATIONSSPEEDENERGY = 25;

  private static final int LAYOUT_ITEMPARKINGFILTERRESET = 26;

  private static final int LAYOUT_ITEMPARKINGFILTERS = 27;

  private static final int LAYOUT_ITEMPRIMANDSECACTIONBUTTON = 28;

  private static final int LAYOUT_ITEMQUICKFILTER = 29;

  private static final int LAYOUT_ITEMSERVICEEXPLAINATION = 30;

  private static final int LAYOUT_ITEMSIMPLEACTIONBUTTON = 31;

  private static final int LAYOUT_LEAFPAGEFILTERDETAILS = 32;

  private static final int LAYOUT_LEAFPAGEHOMECHARGINGCDREXPLANATION = 33;

  private static final int LAYOUT_LEAFPAGEHOMECHARGINGVBREXPLANATION = 34;

  private static final int LAYOUT_LEAFPAGEHOMECHARGINGVBRPRIVACY = 35;

  private static final int LAYOUT_LEAFPAGEHOMECHARGINGVBRTERMSANDCONDITIONS = 36;

  private static final int LAYOUT_LEAFPAGEPARKINGFILTERDETAIL = 37;

  /**
   * The keys are R.layout resource ids and the values are the local constants above. The capacity
   * of 37 equals the number of puts in the static block, so the array never has to grow while it
   * is filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(37);

  static {
    // Each layout needs four matching pieces: a constant, a put here, a case in the first
    // getDataBinder, and a tag entry in InnerLayoutIdLookup. Without the put, getDataBinder
    // returns null for that layout. Without the case, the switch falls through to the same null.
    // Without the tag entry, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_category_search_new, LAYOUT_FRAGMENTCATEGORYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_charging_with_qr, LAYOUT_FRAGMENTCHARGINGWITHQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_enter_code_manually, LAYOUT_FRAGMENTENTERCODEMANUALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_form, LAYOUT_FRAGMENTMYCHARGINGSTATIONFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_location, LAYOUT_FRAGMENTMYCHARGINGSTATIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations, LAYOUT_FRAGMENTMYCHARGINGSTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_simple_location_search, LAYOUT_FRAGMENTSIMPLELOCATIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_charging_speed, LAYOUT_ITEMFILTERCHARGINGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_mercedes_me_charge, LAYOUT_ITEMFILTERMERCEDESMECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_minimum_rating, LAYOUT_ITEMFILTERMINIMUMRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_preferences, LAYOUT_ITEMFILTERPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset, LAYOUT_ITEMFILTERRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_sort_by_headline, LAYOUT_ITEMFILTERSORTBYHEADLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station, LAYOUT_ITEMMYCHARGINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_cdr_vehicle_settings, LAYOUT_ITEMMYCHARGINGSTATIONCDRVEHICLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_edit_loading, LAYOUT_ITEMMYCHARGINGSTATIONEDITLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_loading, LAYOUT_ITEMMYCHARGINGSTATIONLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_vbr_vehicle_settings, LAYOUT_ITEMMYCHARGINGSTATIONVBRVEHICLESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_additional_settings, LAYOUT_ITEMMYCHARGINGSTATIONSADDITIONALSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_address, LAYOUT_ITEMMYCHARGINGSTATIONSADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_address_jp, LAYOUT_ITEMMYCHARGINGSTATIONSADDRESSJP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_location, LAYOUT_ITEMMYCHARGINGSTATIONSLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_type_element, LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPEELEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_types, LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_speed_energy, LAYOUT_ITEMMYCHARGINGSTATIONSSPEEDENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_parking_filter_reset, LAYOUT_ITEMPARKINGFILTERRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_parking_filters, LAYOUT_ITEMPARKINGFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_prim_and_sec_action_button, LAYOUT_ITEMPRIMANDSECACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter, LAYOUT_ITEMQUICKFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_service_explaination, LAYOUT_ITEMSERVICEEXPLAINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_simple_action_button, LAYOUT_ITEMSIMPLEACTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details, LAYOUT_LEAFPAGEFILTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_cdr_explanation, LAYOUT_LEAFPAGEHOMECHARGINGCDREXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_vbr_explanation, LAYOUT_LEAFPAGEHOMECHARGINGVBREXPLANATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_vbr_privacy, LAYOUT_LEAFPAGEHOMECHARGINGVBRPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_vbr_terms_and_conditions, LAYOUT_LEAFPAGEHOMECHARGINGVBRTERMSANDCONDITIONS);
    // The puts run only once, when the class is initialized. Java class initialization completes
    // before any static method or instance can read the array, so later reads from several threads
    // see the finished table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_parking_filter_detail, LAYOUT_LEAFPAGEPARKINGFILTERDETAIL);
  }

  /**
   * Builds the binding for one inflated root view. Worked example: the resource id of
   * fragment_charging_with_qr looks up to 2, case LAYOUT_FRAGMENTCHARGINGWITHQR is chosen, and a
   * view tagged "layout/fragment_charging_with_qr_0" yields a new
   * FragmentChargingWithQrBindingImpl. The same view with any other tag throws instead of
   * returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // An id that was never put here comes back as 0, which the next check treats as "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive value enters the branch. A layout from another module skips the tag checks
    // entirely and ends at the null return below.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views from other modules are
      // never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A missing tag on one of this module's layouts is a hard error rather than a null result. A
      // null result would read as "not my layout" to the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below has the same shape: compare the tag with one fixed string, construct one
      // binding class, or throw IllegalArgumentException. No case falls through into the next one,
      // because each either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCATEGORYSEARCHNEW: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast. A tag that is not a String, or a String with a different suffix than "_0", never
          // matches and reaches the throw.
          if("layout/fragment_category_search_new_0".equals(tag)) {
            return new FragmentCategorySearchNewBindingImpl(component, view);
          }
          // The message includes the received tag, so a view inflated from a different layout than
          // the id claims can be told apart from one that has no tag at all.
          throw new IllegalArgumentException("The tag for fragment_category_search_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHARGINGWITHQR: {
          if("layout/fragment_charging_with_qr_0".equals(tag)) {
            return new FragmentChargingWithQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_charging_with_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTENTERCODEMANUALLY: {
          if("layout/fragment_enter_code_manually_0".equals(tag)) {
            return new FragmentEnterCodeManuallyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_enter_code_manually is invalid. Received: " + tag);
        }
        // The form and location screens each have their own tag string. A view inflated from one
        // of them but passed with the other's id fails the equals check and throws, rather than
        // being bound to the wrong class.
        case  LAYOUT_FRAGMENTMYCHARGINGSTATIONFORM: {
          if("layout/fragment_my_charging_station_form_0".equals(tag)) {
            return new FragmentMyChargingStationFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_charging_station_form is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCHARGINGSTATIONLOCATION: {
          if("layout/fragment_my_charging_station_location_0".equals(tag)) {
            return new FragmentMyChargingStationLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_charging_station_location is invalid. Received: " + tag);
        }
        // fragment_my_charging_stations and the singular fragment_my_charging_station_form are
        // separate entries. The plural "stations" is part of the tag string, so it must be kept
        // exactly as written here.
        case  LAYOUT_FRAGMENTMYCHARGINGSTATIONS: {
          if("layout/fragment_my_charging_stations_0".equals(tag)) {
            return new FragmentMyChargingStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_charging_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIMPLELOCATIONSEARCH: {
          if("layout/fragment_simple_location_search_0".equals(tag)) {
            return new FragmentSimpleLocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_simple_location_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCHARGINGSPEED: {
          if("layout/item_filter_charging_speed_0".equals(tag)) {
            return new ItemFilterChargingSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_charging_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERMERCEDESMECHARGE: {
          if("layout/item_filter_mercedes_me_charge_0".equals(tag)) {
            return new ItemFilterMercedesMeChargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_mercedes_me_charge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERMINIMUMRATING: {
          if("layout/item_filter_minimum_rating_0".equals(tag)) {
            return new ItemFilterMinimumRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_minimum_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERPREFERENCES: {
          if("layout/item_filter_preferences_0".equals(tag)) {
            return new ItemFilterPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERRESET: {
          if("layout/item_filter_reset_0".equals(tag)) {
            return new ItemFilterResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSORTBYHEADLINE: {
          if("layout/item_filter_sort_by_headline_0".equals(tag)) {
            return new ItemFilterSortByHeadlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_sort_by_headline is invalid. Received: " + tag);
        }
        // item_my_charging_station is a prefix of several other layout names below. The comparison
        // is a whole-string equals, so a tag such as "layout/item_my_charging_station_loading_0"
        // never matches this case.
        case  LAYOUT_ITEMMYCHARGINGSTATION: {
          if("layout/item_my_charging_station_0".equals(tag)) {
            return new ItemMyChargingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONCDRVEHICLESETTINGS: {
          if("layout/item_my_charging_station_cdr_vehicle_settings_0".equals(tag)) {
            return new ItemMyChargingStationCdrVehicleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station_cdr_vehicle_settings is invalid. Received: " + tag);
        }
        // The two loading layouts, edit_loading here and loading in the next case, have distinct
        // constants, tags and binding classes. Each must keep its own entry in all four places.
        case  LAYOUT_ITEMMYCHARGINGSTATIONEDITLOADING: {
          if("layout/item_my_charging_station_edit_loading_0".equals(tag)) {
            return new ItemMyChargingStationEditLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station_edit_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONLOADING: {
          if("layout/item_my_charging_station_loading_0".equals(tag)) {
            return new ItemMyChargingStationLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONVBRVEHICLESETTINGS: {
          if("layout/item_my_charging_station_vbr_vehicle_settings_0".equals(tag)) {
            return new ItemMyChargingStationVbrVehicleSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_station_vbr_vehicle_settings is invalid. Received: " + tag);
        }
        // From here on the names switch to "stations", plural. The tag strings below must keep
        // that exact spelling to match the entries in InnerLayoutIdLookup.
        case  LAYOUT_ITEMMYCHARGINGSTATIONSADDITIONALSETTINGS: {
          if("layout/item_my_charging_stations_additional_settings_0".equals(tag)) {
            return new ItemMyChargingStationsAdditionalSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_additional_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSADDRESS: {
          if("layout/item_my_charging_stations_address_0".equals(tag)) {
            return new ItemMyChargingStationsAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_address is invalid. Received: " + tag);
        }
        // The _jp address layout is a separate layout with its own constant, tag and binding
        // class. Choosing between this case and the previous one depends entirely on the resource
        // id that the caller passes in.
        case  LAYOUT_ITEMMYCHARGINGSTATIONSADDRESSJP: {
          if("layout/item_my_charging_stations_address_jp_0".equals(tag)) {
            return new ItemMyChargingStationsAddressJpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_address_jp is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSLOCATION: {
          if("layout/item_my_charging_stations_location_0".equals(tag)) {
            return new ItemMyChargingStationsLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_location is invalid. Received: " + tag);
        }
        // plug_type_element and plug_types are two different layouts, with constants 23 and 24.
        // Swapping their tag strings would make both cases throw for correctly inflated views.
        case  LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPEELEMENT: {
          if("layout/item_my_charging_stations_plug_type_element_0".equals(tag)) {
            return new ItemMyChargingStationsPlugTypeElementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_plug_type_element is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSPLUGTYPES: {
          if("layout/item_my_charging_stations_plug_types_0".equals(tag)) {
            return new ItemMyChargingStationsPlugTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_plug_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCHARGINGSTATIONSSPEEDENERGY: {
          if("layout/item_my_charging_stations_speed_energy_0".equals(tag)) {
            return new ItemMyChargingStationsSpeedEnergyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_charging_stations_speed_energy is invalid. Received: " + tag);
        }
        // The parking filter reset item is separate from item_filter_reset, which is case 12. The
        // two share no constant, tag or binding class.
        case  LAYOUT_ITEMPARKINGFILTERRESET: {
          if("layout/item_parking_filter_reset_0".equals(tag)) {
            return new ItemParkingFilterResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parking_filter_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARKINGFILTERS: {
          if("layout/item_parking_filters_0".equals(tag)) {
            return new ItemParkingFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parking_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRIMANDSECACTIONBUTTON: {
          if("layout/item_prim_and_sec_action_button_0".equals(tag)) {
            return new ItemPrimAndSecActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prim_and_sec_action_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUICKFILTER: {
          if("layout/item_quick_filter_0".equals(tag)) {
            return new ItemQuickFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quick_filter is invalid. Received: " + tag);
        }
        // The spelling "explaination" is part of the layout name. The tag here and the key in
        // InnerLayoutIdLookup must keep it exactly, or the match fails.
        case  LAYOUT_ITEMSERVICEEXPLAINATION: {
          if("layout/item_service_explaination_0".equals(tag)) {
            return new ItemServiceExplainationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_explaination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLEACTIONBUTTON: {
          if("layout/item_simple_action_button_0".equals(tag)) {
            return new ItemSimpleActionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_action_button is invalid. Received: " + tag);
        }
        // The leaf_page layouts, constants 32 to 37, follow the same tag rule as the fragment and
        // item layouts. Nothing in the switch treats these six differently.
        case  LAYOUT_LEAFPAGEFILTERDETAILS: {
          if("layout/leaf_page_filter_details_0".equals(tag)) {
            return new LeafPageFilterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_filter_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFPAGEHOMECHARGINGCDREXPLANATION: {
          if("layout/leaf_page_home_charging_cdr_explanation_0".equals(tag)) {
            return new LeafPageHomeChargingCdrExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_home_charging_cdr_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFPAGEHOMECHARGINGVBREXPLANATION: {
          if("layout/leaf_page_home_charging_vbr_explanation_0".equals(tag)) {
            return new LeafPageHomeChargingVbrExplanationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_home_charging_vbr_explanation is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFPAGEHOMECHARGINGVBRPRIVACY: {
          if("layout/leaf_page_home_charging_vbr_privacy_0".equals(tag)) {
            return new LeafPageHomeChargingVbrPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_home_charging_vbr_privacy is invalid. Received: " + tag);
        }
        // This case has the longest tag string. Any change to it must be made identically in
        // InnerLayoutIdLookup, or getLayoutId and this method will disagree.
        case  LAYOUT_LEAFPAGEHOMECHARGINGVBRTERMSANDCONDITIONS: {
          if("layout/leaf_page_home_charging_vbr_terms_and_conditions_0".equals(tag)) {
            return new LeafPageHomeChargingVbrTermsAndConditionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_home_charging_vbr_terms_and_conditions is invalid. Received: " + tag);
        }
        // LAYOUT_LEAFPAGEPARKINGFILTERDETAIL is 37, the largest constant. A new layout would take
        // 38 and needs the capacities of INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup raised
        // to match.
        case  LAYOUT_LEAFPAGEPARKINGFILTERDETAIL: {
          if("layout/leaf_page_parking_filter_detail_0".equals(tag)) {
            return new LeafPageParkingFilterDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leaf_page_parking_filter_detail is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for ids that looked up to 0. For a positive id, every case in the
    // switch either returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose binding spans several root views. A null or empty array returns null
   * at once. A known id has the tag of the first view checked, and a missing tag throws. For every
   * id, though, the method then returns null, because no case here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup and the same "greater than 0" rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string to its R.layout id. Example: "layout/item_quick_filter_0" returns
   * R.layout.item_quick_filter. A null tag, or any tag that is not a key, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null tag from ever reaching the map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check has to come before unboxing. Returning tmpVal directly for an unknown tag
    // would throw NullPointerException when the Integer is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. For example, 1 gives "address", 14 gives
   * "viewModel" and 17 gives "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id outside 0 to 17 returns null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of 22 mappers on each call, and every call constructs fresh mapper
   * instances. The capacity of 22 matches the number of add calls, so the list never grows while
   * it is filled.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
    // The androidx base adapters mapper comes first. The rest are this program's other modules,
    // added in the order listed here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.core.ui.contract.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.mapproviderapi.DataBinderMapperImpl());
    result.add(new com.ixtatia.ris.enterprise.mymap.fueling.DataBinderMapperImpl());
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
    // The caller receives its own list, and changes to it do not affect later calls.
    return result;
  }

  /**
   * This is a nested holder class, so Java initializes sKeys only when convertBrIdToString first
   * touches it, not when DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids 0 to 17 are dense, and a capacity of 18 holds them all without growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // Id 0 maps to "_all", the entry that sits apart from the named variables.
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "bottomDivider");
      sKeys.put(3, "checked");
      sKeys.put(4, "config");
      sKeys.put(5, "enabled");
      sKeys.put(6, "icon");
      // "item", "model" and "viewModel" are distinct variables with distinct ids. A layout that
      // binds one of them is not affected by the others.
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
      // "viewmodel" at 17 and "viewModel" at 14 differ only in letter case. They are two separate
      // variable names with separate ids, and neither one may be folded into the other.
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * This is the inverse of INTERNAL_LAYOUT_ID_LOOKUP: it goes from tag string to R.layout id, and
   * getLayoutId alone reads it. A HashMap built with capacity 37 gets a table of 64 slots and a
   * resize threshold of 48 under the default load factor of 0.75, so all 37 entries fit without
   * rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(37);

    static {
      // Every key must equal, character for character, the string that the matching case in
      // getDataBinder compares against. If the two disagree, getLayoutId and getDataBinder treat
      // the same view differently.
      sKeys.put("layout/fragment_category_search_new_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_category_search_new);
      sKeys.put("layout/fragment_charging_with_qr_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_charging_with_qr);
      sKeys.put("layout/fragment_enter_code_manually_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_enter_code_manually);
      sKeys.put("layout/fragment_my_charging_station_form_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_form);
      sKeys.put("layout/fragment_my_charging_station_location_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_station_location);
      sKeys.put("layout/fragment_my_charging_stations_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_my_charging_stations);
      sKeys.put("layout/fragment_simple_location_search_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.fragment_simple_location_search);
      sKeys.put("layout/item_filter_charging_speed_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_charging_speed);
      sKeys.put("layout/item_filter_mercedes_me_charge_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_mercedes_me_charge);
      sKeys.put("layout/item_filter_minimum_rating_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_minimum_rating);
      sKeys.put("layout/item_filter_preferences_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_preferences);
      sKeys.put("layout/item_filter_reset_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_reset);
      sKeys.put("layout/item_filter_sort_by_headline_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_filter_sort_by_headline);
      // This key and the others in the item_my_charging_station family are full strings. They
      // share a prefix, but a HashMap lookup is exact, so they never collide.
      sKeys.put("layout/item_my_charging_station_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station);
      sKeys.put("layout/item_my_charging_station_cdr_vehicle_settings_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_cdr_vehicle_settings);
      sKeys.put("layout/item_my_charging_station_edit_loading_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_edit_loading);
      sKeys.put("layout/item_my_charging_station_loading_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_loading);
      sKeys.put("layout/item_my_charging_station_vbr_vehicle_settings_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_station_vbr_vehicle_settings);
      sKeys.put("layout/item_my_charging_stations_additional_settings_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_additional_settings);
      sKeys.put("layout/item_my_charging_stations_address_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_address);
      sKeys.put("layout/item_my_charging_stations_address_jp_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_address_jp);
      sKeys.put("layout/item_my_charging_stations_location_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_location);
      // The element and list variants of plug types are separate keys that map to separate layout
      // ids.
      sKeys.put("layout/item_my_charging_stations_plug_type_element_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_type_element);
      sKeys.put("layout/item_my_charging_stations_plug_types_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_plug_types);
      sKeys.put("layout/item_my_charging_stations_speed_energy_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_my_charging_stations_speed_energy);
      sKeys.put("layout/item_parking_filter_reset_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_parking_filter_reset);
      sKeys.put("layout/item_parking_filters_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_parking_filters);
      sKeys.put("layout/item_prim_and_sec_action_button_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_prim_and_sec_action_button);
      sKeys.put("layout/item_quick_filter_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_quick_filter);
      sKeys.put("layout/item_service_explaination_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_service_explaination);
      sKeys.put("layout/item_simple_action_button_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.item_simple_action_button);
      sKeys.put("layout/leaf_page_filter_details_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_filter_details);
      sKeys.put("layout/leaf_page_home_charging_cdr_explanation_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_cdr_explanation);
      sKeys.put("layout/leaf_page_home_charging_vbr_explanation_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_vbr_explanation);
      sKeys.put("layout/leaf_page_home_charging_vbr_privacy_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_vbr_privacy);
      sKeys.put("layout/leaf_page_home_charging_vbr_terms_and_conditions_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_home_charging_vbr_terms_and_conditions);
      // With this 37th entry the map holds one key for each local constant. Every tag accepted by
      // getDataBinder is found here, and nothing else is.
      sKeys.put("layout/leaf_page_parking_filter_detail_0", com.ixtatia.ris.enterprise.mymap.categorysearch.R.layout.leaf_page_parking_filter_detail);
    }
  }
}
