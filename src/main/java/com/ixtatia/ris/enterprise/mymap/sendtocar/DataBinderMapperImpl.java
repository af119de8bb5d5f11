/*
 * Turns a layout resource id plus its inflated root view into the matching binding object, for
 * eight layouts of this package. The resource id first maps through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local number from 1 to 8. The switch then checks that the view's tag is the expected
 * "layout/<name>_0" string, and only then builds the binding. InnerLayoutIdLookup maps the same
 * tag strings back to resource ids for getLayoutId. Adding a layout therefore needs a constant, a
 * lookup entry, a switch case and a tag entry, all kept consistent.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ActivitySendtocarShareBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarDialogBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarErrorBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.FragmentSendtocarSuccessBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ItemSelectableCarBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ItemS2cFetchErrorBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ItemS2cNotActivatedBindingImpl;
import com.ixtatia.ris.enterprise.mymap.sendtocar.databinding.ItemS2cNotSupportedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * cannot name a layout; each value must be unique and have its own switch case.
   */
  private static final int LAYOUT_ACTIVITYSENDTOCARSHARE = 1;

  private static final int LAYOUT_FRAGMENTSENDTOCARDIALOG = 2;

  private static final int LAYOUT_FRAGMENTSENDTOCARERROR = 3;

  private static final int LAYOUT_FRAGMENTSENDTOCARSUCCESS = 4;

  private static final int LAYOUT_ITEMSELECTABLECAR = 5;

  private static final int LAYOUT_ITEMSENDTOCARFETCHERROR = 6;

  private static final int LAYOUT_ITEMSENDTOCARNOTACTIVATED = 7;

  private static final int LAYOUT_ITEMSENDTOCARNOTSUPPORTED = 8;

  /**
   * Keys are R.layout resource ids and values are the local numbers above; the static block fills
   * it once, when the class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.activity_sendtocar_share, LAYOUT_ACTIVITYSENDTOCARSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_dialog, LAYOUT_FRAGMENTSENDTOCARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_error, LAYOUT_FRAGMENTSENDTOCARERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_success, LAYOUT_FRAGMENTSENDTOCARSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_selectable_car, LAYOUT_ITEMSELECTABLECAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_fetch_error, LAYOUT_ITEMSENDTOCARFETCHERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_not_activated, LAYOUT_ITEMSENDTOCARNOTACTIVATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_not_supported, LAYOUT_ITEMSENDTOCARNOTSUPPORTED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_selectable_car maps to 5 and reaches the LAYOUT_ITEMSELECTABLECAR
    // case, while the resource id of any other layout maps to 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so for a known layout a view without a tag throws here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSENDTOCARSHARE: {
          // Each case compares against the exact string that InnerLayoutIdLookup stores for the
          // same layout, so the two must change together.
          if ("layout/activity_sendtocar_share_0".equals(tag)) {
            return new ActivitySendtocarShareBindingImpl(component, view);
          }
          // For a known layout whose view carries any other tag, the method throws instead of
          // returning null, and the message includes the tag it received.
          throw new IllegalArgumentException("The tag for activity_sendtocar_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDTOCARDIALOG: {
          if ("layout/fragment_sendtocar_dialog_0".equals(tag)) {
            return new FragmentSendtocarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendtocar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDTOCARERROR: {
          if ("layout/fragment_sendtocar_error_0".equals(tag)) {
            return new FragmentSendtocarErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendtocar_error is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSENDTOCARSUCCESS: {
          if ("layout/fragment_sendtocar_success_0".equals(tag)) {
            return new FragmentSendtocarSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sendtocar_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTABLECAR: {
          // For example, an item_selectable_car view tagged "layout/item_selectable_car_0" yields
          // an ItemSelectableCarBindingImpl built from the component and that view.
          if ("layout/item_selectable_car_0".equals(tag)) {
            return new ItemSelectableCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selectable_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDTOCARFETCHERROR: {
          if ("layout/item_s2c_fetch_error_0".equals(tag)) {
            return new ItemS2cFetchErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s2c_fetch_error is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDTOCARNOTACTIVATED: {
          if ("layout/item_s2c_not_activated_0".equals(tag)) {
            return new ItemS2cNotActivatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s2c_not_activated is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSENDTOCARNOTSUPPORTED: {
          if ("layout/item_s2c_not_supported_0".equals(tag)) {
            return new ItemS2cNotSupportedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_s2c_not_supported is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no entry in INTERNAL_LAYOUT_ID_LOOKUP, since every case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that reading views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id with a tagged first view ends at return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_s2c_fetch_error_0" returns R.layout.item_s2c_fetch_error; a tag
    // not among the eight stored strings returns 0, and the null check below keeps a missing entry
    // from being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id without an entry, such as 18 or a negative id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 21 matches the 21 adds, and each call makes a new list of new mapper instances.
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

  private static class InnerBrLookup {
    /**
     * Capacity 18 holds ids 0 to 17, and each name must match the BR constant with the same value,
     * for example 14 to viewModel and 17 to viewmodel.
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
      sKeys.put(17, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds eight tag strings, one per layout, each mapped back to the resource id that
     * INTERNAL_LAYOUT_ID_LOOKUP uses as a key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_sendtocar_share_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.activity_sendtocar_share);
      sKeys.put("layout/fragment_sendtocar_dialog_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_dialog);
      sKeys.put("layout/fragment_sendtocar_error_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_error);
      sKeys.put("layout/fragment_sendtocar_success_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.fragment_sendtocar_success);
      sKeys.put("layout/item_selectable_car_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_selectable_car);
      sKeys.put("layout/item_s2c_fetch_error_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_fetch_error);
      sKeys.put("layout/item_s2c_not_activated_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_not_activated);
      sKeys.put("layout/item_s2c_not_supported_0", com.ixtatia.ris.enterprise.mymap.sendtocar.R.layout.item_s2c_not_supported);
    }
  }
}
