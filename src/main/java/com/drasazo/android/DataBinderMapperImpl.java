/*
 * Finds the binding class for each of six data-bound layouts. A layout id first maps to a small
 * internal number. A switch on that number then checks the root view's tag and calls the matching
 * binding constructor. The reverse tables are built in holder classes that load on first use: one
 * maps a tag to a layout id and the other maps a variable id to its name. collectDependencies
 * returns two more mappers that cover layouts and variables not listed here.
 */
package com.drasazo.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasazo.android.databinding.BottomSheetBaseFragmentBindingImpl;
import com.drasazo.android.databinding.CaptureCardNativeFragmentBindingImpl;
import com.drasazo.android.databinding.FragmentAssetListBindingImpl;
import com.drasazo.android.databinding.FragmentAssetPickerBindingImpl;
import com.drasazo.android.databinding.FragmentCreateSepaMandateBindingImpl;
import com.drasazo.android.databinding.FragmentSepaMandateDetailsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the payment methods SDK's data-bound layouts to their binding classes and lists the mappers
 * of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this mapper's.
   */
  private static final int LAYOUT_FRAGMENTASSETLIST = 1;

  private static final int LAYOUT_FRAGMENTASSETPICKER = 2;

  private static final int LAYOUT_FRAGMENTCREATESEPAMANDATE = 3;

  private static final int LAYOUT_FRAGMENTSEPAMANDATEDETAILS = 4;

  private static final int LAYOUT_BOTTOMSHEETBASEFRAGMENT = 5;

  private static final int LAYOUT_CAPTURECARDNATIVEFRAGMENT = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asset_list, LAYOUT_FRAGMENTASSETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asset_picker, LAYOUT_FRAGMENTASSETPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_sepa_mandate, LAYOUT_FRAGMENTCREATESEPAMANDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sepa_mandate_details, LAYOUT_FRAGMENTSEPAMANDATEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_base_fragment, LAYOUT_BOTTOMSHEETBASEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.capture_card_native_fragment, LAYOUT_CAPTURECARDNATIVEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an unknown layout id this skips straight to returning null, which means this mapper has
    // no binding for that layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag picks the binding, so a root view without a tag cannot be matched at all and fails
      // here with an exception.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTASSETLIST: {
          // The tag must match this layout's string exactly. Any other tag raises
          // IllegalArgumentException, so no binding is built over views of a different shape.
          if ("layout/fragment_asset_list_0".equals(tag)) {
            return new FragmentAssetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASSETPICKER: {
          if ("layout/fragment_asset_picker_0".equals(tag)) {
            return new FragmentAssetPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asset_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESEPAMANDATE: {
          if ("layout/fragment_create_sepa_mandate_0".equals(tag)) {
            return new FragmentCreateSepaMandateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_sepa_mandate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEPAMANDATEDETAILS: {
          if ("layout/fragment_sepa_mandate_details_0".equals(tag)) {
            return new FragmentSepaMandateDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sepa_mandate_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETBASEFRAGMENT: {
          if ("layout/bottom_sheet_base_fragment_0".equals(tag)) {
            return new BottomSheetBaseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_base_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CAPTURECARDNATIVEFRAGMENT: {
          if ("layout/capture_card_native_fragment_0".equals(tag)) {
            return new CaptureCardNativeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for capture_card_native_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array of views returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first root's tag is checked, and no branch builds a binding, so
    // a call that passes the check still returns null.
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
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer from the map is unboxed; a missing entry becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an unknown id; for example BR.viewmodel (2) gives
    // "viewmodel".
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds two mappers: the library's base adapters, then the design kit's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested holder class, this table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // The literal 0 is the same value as BR._all.
      sKeys.put(0, "_all");
      sKeys.put(BR.stringProvider, "stringProvider");
      sKeys.put(BR.viewmodel, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder checks, so getLayoutId and getDataBinder
     * agree on all six layouts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_asset_list_0", R.layout.fragment_asset_list);
      sKeys.put("layout/fragment_asset_picker_0", R.layout.fragment_asset_picker);
      sKeys.put("layout/fragment_create_sepa_mandate_0", R.layout.fragment_create_sepa_mandate);
      sKeys.put("layout/fragment_sepa_mandate_details_0", R.layout.fragment_sepa_mandate_details);
      sKeys.put("layout/bottom_sheet_base_fragment_0", R.layout.bottom_sheet_base_fragment);
      sKeys.put("layout/capture_card_native_fragment_0", R.layout.capture_card_native_fragment);
    }
  }
}
