/*
 * Links this module's layout resources to their Android Data Binding classes, in both directions.
 * getDataBinder first turns an R.layout resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string that layout
 * expects and builds the matching binding. getLayoutId goes the other way, from such a tag string
 * back to the resource id, while convertBrIdToString names a binding-variable id from a fixed
 * table and collectDependencies hands back mappers from other packages. All lookup tables are
 * static and filled once in static initializers, so every instance shares them, and nothing in
 * this class writes to them afterwards.
 */
package com.ixtatia.ris.enterprise.mymap.fueling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.fueling.databinding.CustomViewComposeWrapperBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FragmentFuelingstationDetailBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.FuelingLeafPageFilterDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemDiscountCampaignBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemDiscountCampaignsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFilterFuelBrandBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFilterFuelCardBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFilterFuelTypeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFilterFuelingPreferencesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingFavoriteStationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingFilterResetBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingOpeningTimeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingSetttingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingStationAdditionalServicesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingStationAddressBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingStationFuelTypeBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingStationFuelTypesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingStationOpeningTimesBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ItemFuelingStationServiceBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.LeafpageFavoriteStationsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.LeafpageFuelAndPaySettingsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ViewBottomInfoContainerBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ViewHeadlineContentBindingImpl;
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.ViewTaxNumberSwitchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers the same way; the two getDataBinder
 * overloads, getLayoutId and convertBrIdToString only read the static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 24 and serve as switch labels. They start at 1
   * because SparseIntArray.get returns 0 for a missing key, so 0 must stay free to mean the layout
   * is not handled here. A new layout needs a fresh positive number here, a put in the static
   * block, a case in each relevant switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_CUSTOMVIEWCOMPOSEWRAPPER = 1;

  private static final int LAYOUT_FRAGMENTFUELINGSTATIONDETAIL = 2;

  private static final int LAYOUT_FUELINGLEAFPAGEFILTERDETAILS = 3;

  private static final int LAYOUT_ITEMDISCOUNTCAMPAIGN = 4;

  private static final int LAYOUT_ITEMDISCOUNTCAMPAIGNS = 5;

  private static final int LAYOUT_ITEMFILTERFUELBRAND = 6;

  private static final int LAYOUT_ITEMFILTERFUELCARD = 7;

  private static final int LAYOUT_ITEMFILTERFUELTYPE = 8;

  private static final int LAYOUT_ITEMFILTERFUELINGPREFERENCES = 9;

  private static final int LAYOUT_ITEMFUELINGFAVORITESTATION = 10;

  private static final int LAYOUT_ITEMFUELINGFILTERRESET = 11;

  private static final int LAYOUT_ITEMFUELINGOPENINGTIME = 12;

  private static final int LAYOUT_ITEMFUELINGSETTTINGS = 13;

  private static final int LAYOUT_ITEMFUELINGSTATIONADDITIONALSERVICES = 14;

  private static final int LAYOUT_ITEMFUELINGSTATIONADDRESS = 15;

  private static final int LAYOUT_ITEMFUELINGSTATIONFUELTYPE = 16;

  private static final int LAYOUT_ITEMFUELINGSTATIONFUELTYPES = 17;

  private static final int LAYOUT_ITEMFUELINGSTATIONOPENINGTIMES = 18;

  private static final int LAYOUT_ITEMFUELINGSTATIONSERVICE = 19;

  private static final int LAYOUT_LEAFPAGEFAVORITESTATIONS = 20;

  private static final int LAYOUT_LEAFPAGEFUELANDPAYSETTINGS = 21;

  private static final int LAYOUT_VIEWBOTTOMINFOCONTAINER = 22;

  private static final int LAYOUT_VIEWHEADLINECONTENT = 23;

  /**
   * The highest number, 24, equals the count of layouts and the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWTAXNUMBERSWITCH = 24;

  /**
   * Keyed by the app-wide resource id and valued by the local number above; a capacity of 24 holds
   * every entry without the array having to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Each put pairs one layout resource with its local number. If a layout were left out here,
    // getDataBinder would return null for it even though its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_compose_wrapper, LAYOUT_CUSTOMVIEWCOMPOSEWRAPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuelingstation_detail, LAYOUT_FRAGMENTFUELINGSTATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fueling_leaf_page_filter_details, LAYOUT_FUELINGLEAFPAGEFILTERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_campaign, LAYOUT_ITEMDISCOUNTCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discount_campaigns, LAYOUT_ITEMDISCOUNTCAMPAIGNS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_fuel_brand, LAYOUT_ITEMFILTERFUELBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_fuel_card, LAYOUT_ITEMFILTERFUELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_fuel_type, LAYOUT_ITEMFILTERFUELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_fueling_preferences, LAYOUT_ITEMFILTERFUELINGPREFERENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_favorite_station, LAYOUT_ITEMFUELINGFAVORITESTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_filter_reset, LAYOUT_ITEMFUELINGFILTERRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_opening_time, LAYOUT_ITEMFUELINGOPENINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_setttings, LAYOUT_ITEMFUELINGSETTTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_station_additional_services, LAYOUT_ITEMFUELINGSTATIONADDITIONALSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_station_address, LAYOUT_ITEMFUELINGSTATIONADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_station_fuel_type, LAYOUT_ITEMFUELINGSTATIONFUELTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_station_fuel_types, LAYOUT_ITEMFUELINGSTATIONFUELTYPES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_station_opening_times, LAYOUT_ITEMFUELINGSTATIONOPENINGTIMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fueling_station_service, LAYOUT_ITEMFUELINGSTATIONSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_favorite_stations, LAYOUT_LEAFPAGEFAVORITESTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.leafpage_fuel_and_pay_settings, LAYOUT_LEAFPAGEFUELANDPAYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottom_info_container, LAYOUT_VIEWBOTTOMINFOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_headline_content, LAYOUT_VIEWHEADLINECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tax_number_switch, LAYOUT_VIEWTAXNUMBERSWITCH);
  }

  /**
   * Returns a binding for a layout listed in INTERNAL_LAYOUT_ID_LOOKUP and null for any other
   * layout. It throws for a listed layout whose root view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Missing ids come back as 0. For example, R.layout.item_filter_fuel_card yields 7
    // (LAYOUT_ITEMFILTERFUELCARD), while a layout not put in the table yields 0 and goes straight
    // to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be listed, so views of other layouts
      // never need one. A null tag throws before the switch, because every case below compares
      // against a tag string.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/" plus the layout's resource name plus "_0".
      // Calling equals on the literal returns false for a tag that is not a String, so such a tag
      // ends in the throw as well.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMVIEWCOMPOSEWRAPPER: {
          if ("layout/custom_view_compose_wrapper_0".equals(tag)) {
            return new CustomViewComposeWrapperBindingImpl(component, view);
          }
          // Throwing rather than returning null keeps a bad tag apart from a layout this mapper
          // does not list. The message carries the received tag.
          throw new IllegalArgumentException("The tag for custom_view_compose_wrapper is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUELINGSTATIONDETAIL: {
          if ("layout/fragment_fuelingstation_detail_0".equals(tag)) {
            return new FragmentFuelingstationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fuelingstation_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FUELINGLEAFPAGEFILTERDETAILS: {
          if ("layout/fueling_leaf_page_filter_details_0".equals(tag)) {
            return new FuelingLeafPageFilterDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fueling_leaf_page_filter_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTCAMPAIGN: {
          if ("layout/item_discount_campaign_0".equals(tag)) {
            return new ItemDiscountCampaignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_campaign is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOUNTCAMPAIGNS: {
          if ("layout/item_discount_campaigns_0".equals(tag)) {
            return new ItemDiscountCampaignsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discount_campaigns is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERFUELBRAND: {
          if ("layout/item_filter_fuel_brand_0".equals(tag)) {
            return new ItemFilterFuelBrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_fuel_brand is invalid. Received: " + tag);
        }
        // Worked case: local number 7 lands here. A root view tagged
        // "layout/item_filter_fuel_card_0" yields a new ItemFilterFuelCardBindingImpl, while a tag
        // such as "layout/item_filter_fuel_type_0" reaches the throw below.
        case  LAYOUT_ITEMFILTERFUELCARD: {
          if ("layout/item_filter_fuel_card_0".equals(tag)) {
            return new ItemFilterFuelCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_fuel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERFUELTYPE: {
          if ("layout/item_filter_fuel_type_0".equals(tag)) {
            return new ItemFilterFuelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_fuel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERFUELINGPREFERENCES: {
          if ("layout/item_filter_fueling_preferences_0".equals(tag)) {
            return new ItemFilterFuelingPreferencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_fueling_preferences is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGFAVORITESTATION: {
          if ("layout/item_fueling_favorite_station_0".equals(tag)) {
            return new ItemFuelingFavoriteStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_favorite_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGFILTERRESET: {
          if ("layout/item_fueling_filter_reset_0".equals(tag)) {
            return new ItemFuelingFilterResetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_filter_reset is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGOPENINGTIME: {
          if ("layout/item_fueling_opening_time_0".equals(tag)) {
            return new ItemFuelingOpeningTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_opening_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSETTTINGS: {
          if ("layout/item_fueling_setttings_0".equals(tag)) {
            return new ItemFuelingSetttingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_setttings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSTATIONADDITIONALSERVICES: {
          if ("layout/item_fueling_station_additional_services_0".equals(tag)) {
            return new ItemFuelingStationAdditionalServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_station_additional_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSTATIONADDRESS: {
          if ("layout/item_fueling_station_address_0".equals(tag)) {
            return new ItemFuelingStationAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_station_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSTATIONFUELTYPE: {
          if ("layout/item_fueling_station_fuel_type_0".equals(tag)) {
            return new ItemFuelingStationFuelTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_station_fuel_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSTATIONFUELTYPES: {
          if ("layout/item_fueling_station_fuel_types_0".equals(tag)) {
            return new ItemFuelingStationFuelTypesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_station_fuel_types is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSTATIONOPENINGTIMES: {
          if ("layout/item_fueling_station_opening_times_0".equals(tag)) {
            return new ItemFuelingStationOpeningTimesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_station_opening_times is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFUELINGSTATIONSERVICE: {
          if ("layout/item_fueling_station_service_0".equals(tag)) {
            return new ItemFuelingStationServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fueling_station_service is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFPAGEFAVORITESTATIONS: {
          if ("layout/leafpage_favorite_stations_0".equals(tag)) {
            return new LeafpageFavoriteStationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leafpage_favorite_stations is invalid. Received: " + tag);
        }
        case  LAYOUT_LEAFPAGEFUELANDPAYSETTINGS: {
          if ("layout/leafpage_fuel_and_pay_settings_0".equals(tag)) {
            return new LeafpageFuelAndPaySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for leafpage_fuel_and_pay_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMINFOCONTAINER: {
          if ("layout/view_bottom_info_container_0".equals(tag)) {
            // The last three layouts have binding classes built from a View array, so the single
            // root view is wrapped in a one-element array. The View[] overload builds the same
            // three classes from all the views it is given.
            return new ViewBottomInfoContainerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_bottom_info_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADLINECONTENT: {
          if ("layout/view_headline_content_0".equals(tag)) {
            return new ViewHeadlineContentBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_headline_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAXNUMBERSWITCH: {
          if ("layout/view_tax_number_switch_0".equals(tag)) {
            return new ViewTaxNumberSwitchBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_tax_number_switch is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP. A listed id either returns a
    // binding or throws, because all 24 local numbers have a case and each case ends in a return
    // or a throw.
    return null;
  }

  /**
   * Multi-root counterpart of the overload above. It builds only the three View-array bindings and
   * returns null for empty input, for unlisted layouts and for the other 21 listed layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, which also keeps the views[0] read below
    // within the array's bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array go to the binding
      // constructor unchecked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only local numbers 22 to 24 have cases here. For example, R.layout.item_discount_campaign
      // maps to 4, matches no case, leaves the switch and ends at the null return without
      // throwing.
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWBOTTOMINFOCONTAINER: {
          if ("layout/view_bottom_info_container_0".equals(tag)) {
            return new ViewBottomInfoContainerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_bottom_info_container is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADLINECONTENT: {
          if ("layout/view_headline_content_0".equals(tag)) {
            return new ViewHeadlineContentBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_headline_content is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTAXNUMBERSWITCH: {
          if ("layout/view_tax_number_switch_0".equals(tag)) {
            return new ViewTaxNumberSwitchBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_tax_number_switch is invalid. Received: " + tag);
        }
      }
    }
    // Covers both layout ids missing from the table and listed layouts from 1 to 21 that have no
    // View-array case.
    return null;
  }

  /**
   * Maps a root-view tag string to its R.layout resource id, using 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same answer given for any tag the map
    // lacks.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here runs its static block, so the map is filled when a
    // tag is first looked up. The map yields a null Integer for an unknown key, and the check
    // below avoids unboxing it, which would throw NullPointerException. For example,
    // "layout/view_headline_content_0" gives R.layout.view_headline_content, while
    // "layout/view_headline_content_1" gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for an id it does not hold. For example, 18 or -1 returns null,
   * while 14 returns "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reads InnerBrLookup directly with no fallback value, so the first call loads that nested
    // class and fills its table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list, with a new instance of each mapper, on every call, keeping the order in
   * which they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 matches the 21 mappers added below. The first comes from the androidx
    // data binding base adapters library, and the other 20 are classes of the same name in other
    // packages.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.core.ui.contract.DataBinderMapperImpl());
    result.add(new com.ixtatia.mycar.mapproviderapi.DataBinderMapperImpl());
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
   * Maps binding-variable ids to their names. Id 0 is "_all", and ids 1 to 17 are the variable
   * names in alphabetical order.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 18 equals the number of entries, ids 0 through 17.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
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
      // "viewmodel" is a separate name from "viewModel" at 14. It sorts after "viewModelParking"
      // because, by character code, the lowercase 'm' comes after the uppercase 'M'.
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Reverse of the tag checks in getDataBinder, loaded only on first use from getLayoutId. Each
   * key must match its layout's case literal character for character, or getLayoutId would report
   * 0 for a tag that getDataBinder accepts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Values are R.layout resource ids, not the local numbers 1 to 24, so a result of getLayoutId
     * can be passed straight back to getDataBinder as its layoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Worked case: this entry takes the tag to R.layout.custom_view_compose_wrapper. The outer
      // static block then takes that id to local number 1, whose case accepts the same tag and
      // builds CustomViewComposeWrapperBindingImpl.
      sKeys.put("layout/custom_view_compose_wrapper_0", R.layout.custom_view_compose_wrapper);
      sKeys.put("layout/fragment_fuelingstation_detail_0", R.layout.fragment_fuelingstation_detail);
      sKeys.put("layout/fueling_leaf_page_filter_details_0", R.layout.fueling_leaf_page_filter_details);
      sKeys.put("layout/item_discount_campaign_0", R.layout.item_discount_campaign);
      sKeys.put("layout/item_discount_campaigns_0", R.layout.item_discount_campaigns);
      sKeys.put("layout/item_filter_fuel_brand_0", R.layout.item_filter_fuel_brand);
      sKeys.put("layout/item_filter_fuel_card_0", R.layout.item_filter_fuel_card);
      sKeys.put("layout/item_filter_fuel_type_0", R.layout.item_filter_fuel_type);
      sKeys.put("layout/item_filter_fueling_preferences_0", R.layout.item_filter_fueling_preferences);
      sKeys.put("layout/item_fueling_favorite_station_0", R.layout.item_fueling_favorite_station);
      sKeys.put("layout/item_fueling_filter_reset_0", R.layout.item_fueling_filter_reset);
      sKeys.put("layout/item_fueling_opening_time_0", R.layout.item_fueling_opening_time);
      sKeys.put("layout/item_fueling_setttings_0", R.layout.item_fueling_setttings);
      sKeys.put("layout/item_fueling_station_additional_services_0", R.layout.item_fueling_station_additional_services);
      sKeys.put("layout/item_fueling_station_address_0", R.layout.item_fueling_station_address);
      sKeys.put("layout/item_fueling_station_fuel_type_0", R.layout.item_fueling_station_fuel_type);
      sKeys.put("layout/item_fueling_station_fuel_types_0", R.layout.item_fueling_station_fuel_types);
      sKeys.put("layout/item_fueling_station_opening_times_0", R.layout.item_fueling_station_opening_times);
      sKeys.put("layout/item_fueling_station_service_0", R.layout.item_fueling_station_service);
      sKeys.put("layout/leafpage_favorite_stations_0", R.layout.leafpage_favorite_stations);
      sKeys.put("layout/leafpage_fuel_and_pay_settings_0", R.layout.leafpage_fuel_and_pay_settings);
      sKeys.put("layout/view_bottom_info_container_0", R.layout.view_bottom_info_container);
      sKeys.put("layout/view_headline_content_0", R.layout.view_headline_content);
      sKeys.put("layout/view_tax_number_switch_0", R.layout.view_tax_number_switch);
    }
  }
}
