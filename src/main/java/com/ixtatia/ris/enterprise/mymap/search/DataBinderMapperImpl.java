/*
 * Answers data binding lookups for this package: it turns layout resource ids into binding
 * objects, view tags into layout ids, and bindable ids into names. Both layout tables here are
 * empty, so each getDataBinder call returns null without reading a tag. For the same reason
 * getLayoutId returns 0 for every tag. Only convertBrIdToString yields values, for ids 0 to 17.
 * collectDependencies supplies the mappers of other packages.
 */
package com.ixtatia.ris.enterprise.mymap.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty, so get(layoutId) yields the SparseIntArray default of 0 for any id, and the branches
   * below are never entered.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Local layout numbers start at 1, so a result of 0 means the layout id has no entry.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases exist, so a matching id would still fall through to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard has to run before views[0] is read below; a null or empty array yields null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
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
    // Capacity 21 matches the 21 mappers added, and a new list of new instances is built on each
    // call.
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
     * Capacity 18 covers ids 0 to 17, and each name must match the BR constant with the same
     * value.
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
     * No entries, so getLayoutId returns 0 for every tag, not only for null.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    static {
    }
  }
}
