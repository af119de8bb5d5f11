/*
 * Routes data-binding requests for the one layout this module binds. getDataBinder maps the layout
 * resource ID to a local constant, checks the root's tag, and builds a
 * ViewPartBulletPointsDialogBindingImpl. Any other layout ID gets null here. getLayoutId and
 * convertBrIdToString do the reverse lookups from the static tables, which are filled when the
 * class loads. collectDependencies lists the mappers of the modules this one depends on.
 */
package com.ixtatia.ris.enterprise.shared;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.ris.enterprise.shared.databinding.ViewPartBulletPointsDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above 0: SparseIntArray.get returns 0 for an unknown key, and getDataBinder reads 0
   * as "not this module's layout".
   */
  private static final int LAYOUT_VIEWPARTBULLETPOINTSDIALOG = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_bullet_points_dialog, LAYOUT_VIEWPARTBULLETPOINTSDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_part_bullet_points_dialog gives 1, while any other layout ID
    // gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VIEWPARTBULLETPOINTSDIALOG: {
          // Only this exact tag is accepted. Any other tag throws an IllegalArgumentException that
          // includes the tag it received.
          if ("layout/view_part_bullet_points_dialog_0".equals(tag)) {
            return new ViewPartBulletPointsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_bullet_points_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For the known layout this only checks that the first view has a tag. No binding is built
    // from a view array, so the method returns null whenever it does not throw.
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
    // "layout/view_part_bullet_points_dialog_0" gives R.layout.view_part_bullet_points_dialog; any
    // other string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // For example, 4 gives "viewModel". An ID outside 0 to 5 gives null, because SparseArray.get
    // returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 17 matches the 17 mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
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
   * Six local property IDs, 0 to 5, mapped to their names.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "model");
      sKeys.put(3, "stringProvider");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "viewmodel");
    }
  }

  /**
   * Holds the one tag string this module resolves to a layout resource ID.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/view_part_bullet_points_dialog_0", R.layout.view_part_bullet_points_dialog);
    }
  }
}
