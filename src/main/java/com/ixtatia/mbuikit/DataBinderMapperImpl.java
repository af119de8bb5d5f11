/*
 * Data binding asks this mapper for a binding by layout id. The id is first turned into a small
 * internal number, and an id this module does not own comes back as 0. The view's tag must then
 * name the layout, or binding fails with an exception. The reverse lookups turn a tag into a
 * layout id and a BR variable id into its name.
 */
package com.ixtatia.mbuikit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.databinding.FragmentMbDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layout, fragment_mb_dialog, to its binding class and lists the
 * mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This is nonzero because SparseIntArray.get yields 0 for an absent key, so 0 means the layout
   * is not this module's.
   */
  private static final int LAYOUT_FRAGMENTMBDIALOG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mb_dialog, LAYOUT_FRAGMENTMBDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout gives null, meaning this mapper has no binding for it.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMBDIALOG: {
          // Only the exact tag layout/fragment_mb_dialog_0 is accepted; any other tag throws and
          // names the tag it received.
          if ("layout/fragment_mb_dialog_0".equals(tag)) {
            return new FragmentMbDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mb_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A null or empty array returns null. No case builds a binding from several root views, so
    // even a known layout returns null after the tag check.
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
    // A null tag and an unknown tag both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The only dependency is the base adapters mapper of the data-binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 18 matches the 18 entries below; viewModel and viewmodel are separate
     * variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.address, "address");
      sKeys.put(BR.bottomDivider, "bottomDivider");
      sKeys.put(BR.checked, "checked");
      sKeys.put(BR.config, "config");
      sKeys.put(BR.enabled, "enabled");
      sKeys.put(BR.icon, "icon");
      sKeys.put(BR.item, "item");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.stringProvider, "stringProvider");
      sKeys.put(BR.stringRes, "stringRes");
      sKeys.put(BR.title, "title");
      sKeys.put(BR.topDivider, "topDivider");
      sKeys.put(BR.topShadow, "topShadow");
      sKeys.put(BR.viewModel, "viewModel");
      sKeys.put(BR.viewModelDimension, "viewModelDimension");
      sKeys.put(BR.viewModelParking, "viewModelParking");
      sKeys.put(BR.viewmodel, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Maps the tag that the layout's root carries back to the layout's resource id; getLayoutId
     * reads it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_mb_dialog_0", R.layout.fragment_mb_dialog);
    }
  }
}
