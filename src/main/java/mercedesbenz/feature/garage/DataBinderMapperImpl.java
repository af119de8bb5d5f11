/*
 * Resolves this module's five data-binding layouts. getDataBinder turns a layout resource id into
 * a private index through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one
 * expected string for that layout, and builds the matching binding class. getLayoutId works the
 * other way, from tag string to resource id, through InnerLayoutIdLookup. convertBrIdToString
 * names variable ids through InnerBrLookup. Ids this mapper does not know give null or 0, and
 * collectDependencies returns the mappers of the libraries and common module it builds on.
 */
package mercedesbenz.feature.garage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mercedesbenz.feature.garage.databinding.ActivitySearchMerchantBindingImpl;
import mercedesbenz.feature.garage.databinding.DialogBottomActionDealerBindingImpl;
import mercedesbenz.feature.garage.databinding.FragmentSearchMerchantBindingImpl;
import mercedesbenz.feature.garage.databinding.ItemChooseMerchantBindingImpl;
import mercedesbenz.feature.garage.databinding.ItemChooseMerchantWizardBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * reserved to mean a layout this module does not own.
   */
  private static final int LAYOUT_ACTIVITYSEARCHMERCHANT = 1;

  private static final int LAYOUT_DIALOGBOTTOMACTIONDEALER = 2;

  private static final int LAYOUT_FRAGMENTSEARCHMERCHANT = 3;

  private static final int LAYOUT_ITEMCHOOSEMERCHANT = 4;

  private static final int LAYOUT_ITEMCHOOSEMERCHANTWIZARD = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_merchant, LAYOUT_ACTIVITYSEARCHMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_action_dealer, LAYOUT_DIALOGBOTTOMACTIONDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_merchant, LAYOUT_FRAGMENTSEARCHMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_merchant, LAYOUT_ITEMCHOOSEMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_merchant_wizard, LAYOUT_ITEMCHOOSEMERCHANTWIZARD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup yields 0, the if is skipped and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The inflated roots of these layouts carry a tag naming their variant; a view without one
      // cannot be matched, so it fails with RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSEARCHMERCHANT: {
          // Each layout has a single known variant ending in _0. Any other tag, for example
          // layout/activity_search_merchant_1, throws IllegalArgumentException naming the received
          // value.
          if("layout/activity_search_merchant_0".equals(tag)) {
            return new ActivitySearchMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMACTIONDEALER: {
          if("layout/dialog_bottom_action_dealer_0".equals(tag)) {
            return new DialogBottomActionDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_action_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMERCHANT: {
          if("layout/fragment_search_merchant_0".equals(tag)) {
            return new FragmentSearchMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMERCHANT: {
          if("layout/item_choose_merchant_0".equals(tag)) {
            return new ItemChooseMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSEMERCHANTWIZARD: {
          if("layout/item_choose_merchant_wizard_0".equals(tag)) {
            return new ItemChooseMerchantWizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_merchant_wizard is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for a null or empty array. For a known layout it only checks that views[0] has
    // a tag and then still returns null, because no case here builds a binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gets null from the map, which is turned into 0 before unboxing, so no
    // NullPointerException is raised.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 to 3, so callers get null rather than
    // an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the five mappers added below, with the base adapters mapper first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class: by normal Java class initialization, its table is filled only when
   * convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys must equal, character for character, the tag strings checked in getDataBinder; the values
   * are the same resource ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_search_merchant_0", R.layout.activity_search_merchant);
      sKeys.put("layout/dialog_bottom_action_dealer_0", R.layout.dialog_bottom_action_dealer);
      sKeys.put("layout/fragment_search_merchant_0", R.layout.fragment_search_merchant);
      sKeys.put("layout/item_choose_merchant_0", R.layout.item_choose_merchant);
      sKeys.put("layout/item_choose_merchant_wizard_0", R.layout.item_choose_merchant_wizard);
    }
  }
}
