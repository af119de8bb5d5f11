/*
 * Maps this module's data-binding layouts to their binding classes, so that the data binding
 * library can build a binding for an inflated view. getDataBinder turns a layout resource id into
 * a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected tag string and constructs the matching binding class. getLayoutId goes the other
 * way, from tag string to layout resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * turns a bindable property id into its name through InnerBrLookup. collectDependencies returns
 * the mappers of other packages so that the library can also consult them. All lookup tables are
 * static and filled in class initializers, and nothing in this file changes them afterwards.
 */
package com.ixtatia.ris.enterprise.mymap.route;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentRouteBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.FragmentWalkingNavigationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemElectricIntelligenceRouteHeaderBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteDetailsV2BindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemEqOptimizedRouteToggleBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemOverSizedRouteToggleBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemOvnRouteManeuverBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteDetailsBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteManeuverBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSearchResultBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSelectDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSelectIntermediateDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteSelectStartBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteWalkingNaviDestinationBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemRouteWalkingStartBindingImpl;
import com.ixtatia.ris.enterprise.mymap.route.databinding.ItemWalkingNaviExpandableRouteDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout ids run from 1 to 17 in the order of the static block below. They must stay
   * positive and distinct, because getDataBinder treats 0, which SparseIntArray.get returns for an
   * absent key, as meaning the layout is not one of this module's.
   */
  private static final int LAYOUT_FRAGMENTROUTE = 1;

  private static final int LAYOUT_FRAGMENTWALKINGNAVIGATION = 2;

  private static final int LAYOUT_ITEMELECTRICINTELLIGENCEROUTEHEADER = 3;

  private static final int LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILS = 4;

  private static final int LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILSV2 = 5;

  private static final int LAYOUT_ITEMEQOPTIMIZEDROUTETOGGLE = 6;

  private static final int LAYOUT_ITEMOVERSIZEDROUTETOGGLE = 7;

  private static final int LAYOUT_ITEMOVNROUTEMANEUVER = 8;

  private static final int LAYOUT_ITEMROUTEDETAILS = 9;

  private static final int LAYOUT_ITEMROUTEMANEUVER = 10;

  private static final int LAYOUT_ITEMROUTESEARCHRESULT = 11;

  private static final int LAYOUT_ITEMROUTESELECTDESTINATION = 12;

  private static final int LAYOUT_ITEMROUTESELECTINTERMEDIATEDESTINATION = 13;

  private static final int LAYOUT_ITEMROUTESELECTSTART = 14;

  private static final int LAYOUT_ITEMROUTEWALKINGNAVIDESTINATION = 15;

  private static final int LAYOUT_ITEMROUTEWALKINGSTART = 16;

  private static final int LAYOUT_ITEMWALKINGNAVIEXPANDABLEROUTEDETAILS = 17;

  /**
   * Maps layout resource ids, which are large and not contiguous, to the small local ids above so
   * that getDataBinder can switch on them. The capacity of 17 equals the number of layouts put
   * into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each entry pairs one R.layout id with one LAYOUT_ constant. A layout added here also needs a
    // case in getDataBinder and a tag entry in InnerLayoutIdLookup. If it has no case, its local
    // id falls out of the switch and getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route, LAYOUT_FRAGMENTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_walking_navigation, LAYOUT_FRAGMENTWALKINGNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_electric_intelligence_route_header, LAYOUT_ITEMELECTRICINTELLIGENCEROUTEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq_optimized_route_details, LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq_optimized_route_details_v2, LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILSV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_eq_optimized_route_toggle, LAYOUT_ITEMEQOPTIMIZEDROUTETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_over_sized_route_toggle, LAYOUT_ITEMOVERSIZEDROUTETOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ovn_route_maneuver, LAYOUT_ITEMOVNROUTEMANEUVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_details, LAYOUT_ITEMROUTEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_maneuver, LAYOUT_ITEMROUTEMANEUVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_search_result, LAYOUT_ITEMROUTESEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_select_destination, LAYOUT_ITEMROUTESELECTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_select_intermediate_destination, LAYOUT_ITEMROUTESELECTINTERMEDIATEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_select_start, LAYOUT_ITEMROUTESELECTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_walking_navi_destination, LAYOUT_ITEMROUTEWALKINGNAVIDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_route_walking_start, LAYOUT_ITEMROUTEWALKINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_walking_navi_expandable_route_details, LAYOUT_ITEMWALKINGNAVIEXPANDABLEROUTEDETAILS);
  }

  /**
   * Handles a layout with a single root view. For example, layoutId R.layout.item_route_details
   * looks up local id 9, the view's tag must equal "layout/item_route_details_0", and the result
   * is a new ItemRouteDetailsBindingImpl built from the component and view passed in.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 for a layoutId not in the table, such as a layout from another module, which skips
    // the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag check runs before the switch. An untagged root view of any layout in this module
      // therefore fails with RuntimeException instead of getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares its tag with equals against one exact string. A tag that is not a
      // String, or a String belonging to another layout, throws IllegalArgumentException with the
      // received tag in the message.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTROUTE: {
          if ("layout/fragment_route_0".equals(tag)) {
            return new FragmentRouteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALKINGNAVIGATION: {
          if ("layout/fragment_walking_navigation_0".equals(tag)) {
            return new FragmentWalkingNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_walking_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMELECTRICINTELLIGENCEROUTEHEADER: {
          if ("layout/item_electric_intelligence_route_header_0".equals(tag)) {
            return new ItemElectricIntelligenceRouteHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_electric_intelligence_route_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILS: {
          if ("layout/item_eq_optimized_route_details_0".equals(tag)) {
            return new ItemEqOptimizedRouteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eq_optimized_route_details is invalid. Received: " + tag);
        }
        // This tag differs from the one for item_eq_optimized_route_details only by the _v2 part,
        // so each layout has its own case and its own binding class.
        case  LAYOUT_ITEMEQOPTIMIZEDROUTEDETAILSV2: {
          if ("layout/item_eq_optimized_route_details_v2_0".equals(tag)) {
            return new ItemEqOptimizedRouteDetailsV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eq_optimized_route_details_v2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEQOPTIMIZEDROUTETOGGLE: {
          if ("layout/item_eq_optimized_route_toggle_0".equals(tag)) {
            return new ItemEqOptimizedRouteToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_eq_optimized_route_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVERSIZEDROUTETOGGLE: {
          if ("layout/item_over_sized_route_toggle_0".equals(tag)) {
            return new ItemOverSizedRouteToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_over_sized_route_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOVNROUTEMANEUVER: {
          if ("layout/item_ovn_route_maneuver_0".equals(tag)) {
            return new ItemOvnRouteManeuverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ovn_route_maneuver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEDETAILS: {
          if ("layout/item_route_details_0".equals(tag)) {
            return new ItemRouteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEMANEUVER: {
          if ("layout/item_route_maneuver_0".equals(tag)) {
            return new ItemRouteManeuverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_maneuver is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTESEARCHRESULT: {
          if ("layout/item_route_search_result_0".equals(tag)) {
            return new ItemRouteSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTESELECTDESTINATION: {
          if ("layout/item_route_select_destination_0".equals(tag)) {
            return new ItemRouteSelectDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_select_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTESELECTINTERMEDIATEDESTINATION: {
          if ("layout/item_route_select_intermediate_destination_0".equals(tag)) {
            return new ItemRouteSelectIntermediateDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_select_intermediate_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTESELECTSTART: {
          if ("layout/item_route_select_start_0".equals(tag)) {
            return new ItemRouteSelectStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_select_start is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEWALKINGNAVIDESTINATION: {
          if ("layout/item_route_walking_navi_destination_0".equals(tag)) {
            return new ItemRouteWalkingNaviDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_walking_navi_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMROUTEWALKINGSTART: {
          if ("layout/item_route_walking_start_0".equals(tag)) {
            return new ItemRouteWalkingStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_route_walking_start is invalid. Received: " + tag);
        }
        // Local id 17 is the highest value in the lookup table, so this case closes the range 1 to
        // 17 that the switch covers.
        case  LAYOUT_ITEMWALKINGNAVIEXPANDABLEROUTEDETAILS: {
          if ("layout/item_walking_navi_expandable_route_details_0".equals(tag)) {
            return new ItemWalkingNaviExpandableRouteDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_walking_navi_expandable_route_details is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every local id that is
    // present either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. It returns null for a null or empty
   * array. For a layout of this module it requires views[0] to carry a tag and throws
   * RuntimeException if it does not. Whether or not the tag is present, the method then returns
   * null, so it builds no binding for any layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. For example, "layout/fragment_route_0" yields
   * R.layout.fragment_route, while null or an unknown tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent tag. Testing for null before the Integer is unboxed
    // to int keeps an unknown tag from throwing NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns null for any id not in InnerBrLookup, including negative ids and ids from 18 upward.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // For example, 8 yields "model" and 0 yields "_all".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of 21 other packages, the data binding base adapters mapper first, each
   * created fresh on every call and kept in a fixed order.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 21 equals the number of mappers added below, so the list never has
    // to grow.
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
   * Holds bindable property names indexed by their numeric id. The ids run densely from 0 to 17,
   * so the capacity of 18 holds them all without resizing. Each id maps to exactly one name, and a
   * lookup returns the name with its case preserved.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // In data binding, id 0 is the entry that stands for all properties at once rather than for
      // a single named one.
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
      // "viewModel" and "viewmodel" differ only in case. They are separate properties with ids 14
      // and 17, and must not be merged.
      sKeys.put(14, "viewModel");
      // viewModelDimension and viewModelParking are separate properties with ids 15 and 16. Each
      // returns its own name, not that of viewModel at 14.
      sKeys.put(15, "viewModelDimension");
      sKeys.put(16, "viewModelParking");
      sKeys.put(17, "viewmodel");
    }
  }

  /**
   * Maps tag strings to layout resource ids for the same 17 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   * Each key must match, character for character, the tag string that getDataBinder compares
   * against. If a key changes here but not in the switch, getLayoutId accepts a tag that
   * getDataBinder rejects, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // The values use the fully qualified R class. Because this class sits in that same package,
      // it resolves to the same R as the unqualified R.layout references in the static block
      // above, so both tables hold identical resource ids.
      sKeys.put("layout/fragment_route_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.fragment_route);
      sKeys.put("layout/fragment_walking_navigation_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.fragment_walking_navigation);
      sKeys.put("layout/item_electric_intelligence_route_header_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_electric_intelligence_route_header);
      sKeys.put("layout/item_eq_optimized_route_details_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_eq_optimized_route_details);
      sKeys.put("layout/item_eq_optimized_route_details_v2_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_eq_optimized_route_details_v2);
      sKeys.put("layout/item_eq_optimized_route_toggle_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_eq_optimized_route_toggle);
      sKeys.put("layout/item_over_sized_route_toggle_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_over_sized_route_toggle);
      sKeys.put("layout/item_ovn_route_maneuver_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_ovn_route_maneuver);
      sKeys.put("layout/item_route_details_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_details);
      sKeys.put("layout/item_route_maneuver_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_maneuver);
      sKeys.put("layout/item_route_search_result_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_search_result);
      sKeys.put("layout/item_route_select_destination_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_select_destination);
      sKeys.put("layout/item_route_select_intermediate_destination_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_select_intermediate_destination);
      sKeys.put("layout/item_route_select_start_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_select_start);
      sKeys.put("layout/item_route_walking_navi_destination_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_walking_navi_destination);
      sKeys.put("layout/item_route_walking_start_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_route_walking_start);
      sKeys.put("layout/item_walking_navi_expandable_route_details_0", com.ixtatia.ris.enterprise.mymap.route.R.layout.item_walking_navi_expandable_route_details);
    }
  }
}
