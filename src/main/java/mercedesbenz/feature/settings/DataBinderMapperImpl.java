/*
 * Routes data binding requests for this settings module's eight layouts to their binding classes.
 * getDataBinder maps a layout resource id to a small internal constant through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the view's tag names the expected layout, and constructs
 * the matching BindingImpl. getLayoutId performs the reverse lookup from tag string to layout id,
 * convertBrIdToString maps numeric property ids to names, and collectDependencies lists five
 * further mappers. The two lookup tables and the switch must list the same layouts and tags, or a
 * layout will resolve in one direction but not the other.
 */
package mercedesbenz.feature.settings;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mercedesbenz.feature.settings.databinding.ActivityUnitSettingsBindingImpl;
import mercedesbenz.feature.settings.databinding.FragmentSettingsBindingImpl;
import mercedesbenz.feature.settings.databinding.ItemSettingsCategoryBindingImpl;
import mercedesbenz.feature.settings.databinding.ItemSettingsClickBindingImpl;
import mercedesbenz.feature.settings.databinding.ItemSettingsSwitchBindingImpl;
import mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupElectricBindingImpl;
import mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupGasBindingImpl;
import mercedesbenz.feature.settings.databinding.ViewPartUnitSelectionGroupPetrolBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * stand for a layout that is not one of these eight.
   */
  private static final int LAYOUT_ACTIVITYUNITSETTINGS = 1;

  private static final int LAYOUT_FRAGMENTSETTINGS = 2;

  private static final int LAYOUT_ITEMSETTINGSCATEGORY = 3;

  private static final int LAYOUT_ITEMSETTINGSCLICK = 4;

  private static final int LAYOUT_ITEMSETTINGSSWITCH = 5;

  private static final int LAYOUT_VIEWPARTUNITSELECTIONGROUPELECTRIC = 6;

  private static final int LAYOUT_VIEWPARTUNITSELECTIONGROUPGAS = 7;

  private static final int LAYOUT_VIEWPARTUNITSELECTIONGROUPPETROL = 8;

  /**
   * Filled once in the static initializer and only read afterwards; the capacity of 8 matches the
   * eight entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unit_settings, LAYOUT_ACTIVITYUNITSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_category, LAYOUT_ITEMSETTINGSCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_click, LAYOUT_ITEMSETTINGSCLICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settings_switch, LAYOUT_ITEMSETTINGSSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_unit_selection_group_electric, LAYOUT_VIEWPARTUNITSELECTIONGROUPELECTRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_unit_selection_group_gas, LAYOUT_VIEWPARTUNITSELECTIONGROUPGAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_unit_selection_group_petrol, LAYOUT_VIEWPARTUNITSELECTIONGROUPPETROL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not in the table this is 0, the check fails, and the method returns null
    // without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before dispatch because every case below compares it against its layout's
      // tag string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a recognised layout with no tag cannot be matched to a binding class, so this
        // is an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUNITSETTINGS: {
          // Each case accepts only its own tag. If layoutId is R.layout.activity_unit_settings but
          // the tag is layout/fragment_settings_0, this case throws with the received tag in the
          // message.
          if ("layout/activity_unit_settings_0".equals(tag)) {
            return new ActivityUnitSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unit_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSCATEGORY: {
          if ("layout/item_settings_category_0".equals(tag)) {
            return new ItemSettingsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSCLICK: {
          if ("layout/item_settings_click_0".equals(tag)) {
            return new ItemSettingsClickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_click is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSSWITCH: {
          if ("layout/item_settings_switch_0".equals(tag)) {
            return new ItemSettingsSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTUNITSELECTIONGROUPELECTRIC: {
          if ("layout/view_part_unit_selection_group_electric_0".equals(tag)) {
            return new ViewPartUnitSelectionGroupElectricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_unit_selection_group_electric is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTUNITSELECTIONGROUPGAS: {
          if ("layout/view_part_unit_selection_group_gas_0".equals(tag)) {
            return new ViewPartUnitSelectionGroupGasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_unit_selection_group_gas is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTUNITSELECTIONGROUPPETROL: {
          if ("layout/view_part_unit_selection_group_petrol_0".equals(tag)) {
            return new ViewPartUnitSelectionGroupPetrolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_unit_selection_group_petrol is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in the table, since every recognised id ends in a return or a throw
    // inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a recognised id without a tag this throws;
      // otherwise the method returns null for every layout id.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/fragment_settings_0 yields R.layout.fragment_settings, and any string
    // not among the eight keys yields 0. The null check avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0, 1 and 2 give _all, model and viewModel; any other id gives null from the SparseArray.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added. Each call builds a fresh list of new
    // mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class, so this table is built by its own static initializer on first use,
   * separately from the outer class's initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * The keys are the same tag strings the switch in getDataBinder compares against, and the values
   * are the layout ids used in INTERNAL_LAYOUT_ID_LOOKUP, so this map inverts that path.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_unit_settings_0", R.layout.activity_unit_settings);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_settings_category_0", R.layout.item_settings_category);
      sKeys.put("layout/item_settings_click_0", R.layout.item_settings_click);
      sKeys.put("layout/item_settings_switch_0", R.layout.item_settings_switch);
      sKeys.put("layout/view_part_unit_selection_group_electric_0", R.layout.view_part_unit_selection_group_electric);
      sKeys.put("layout/view_part_unit_selection_group_gas_0", R.layout.view_part_unit_selection_group_gas);
      sKeys.put("layout/view_part_unit_selection_group_petrol_0", R.layout.view_part_unit_selection_group_petrol);
    }
  }
}
