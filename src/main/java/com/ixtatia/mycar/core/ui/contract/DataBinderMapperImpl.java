/*
 * Routes data-binding requests for this module's layouts. A layout resource id is first mapped to
 * a small local constant, the root view's tag is checked against the expected tag string, and then
 * the matching binding class is constructed. getLayoutId works the other way, from a tag to a
 * resource id, and convertBrIdToString turns a local property id into its name.
 * collectDependencies lists eighteen mappers from other modules, and any layout not in the lookup
 * table gets null from this class.
 */
package com.ixtatia.mycar.core.ui.contract;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.core.ui.contract.databinding.CommandProgressBindingImpl;
import com.ixtatia.mycar.core.ui.contract.databinding.ViewComposeBindingImpl;
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPartCheckboxDialogBindingImpl;
import com.ixtatia.mycar.core.ui.contract.databinding.ViewPartViewpagerDialogBindingImpl;
import com.ixtatia.mycar.core.ui.contract.databinding.ViewholderViewpagerDialogTopImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMMANDPROGRESS = 1;

  private static final int LAYOUT_VIEWCOMPOSE = 2;

  private static final int LAYOUT_VIEWPARTCHECKBOXDIALOG = 3;

  private static final int LAYOUT_VIEWPARTVIEWPAGERDIALOG = 4;

  private static final int LAYOUT_VIEWHOLDERVIEWPAGERDIALOGTOPIMAGE = 5;

  /**
   * SparseIntArray.get returns 0 for an absent key, which is why the LAYOUT_ constants start at 1
   * and the callers test for a value greater than 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.command_progress, LAYOUT_COMMANDPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_compose, LAYOUT_VIEWCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_checkbox_dialog, LAYOUT_VIEWPARTCHECKBOXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_viewpager_dialog, LAYOUT_VIEWPARTVIEWPAGERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewholder_viewpager_dialog_top_image, LAYOUT_VIEWHOLDERVIEWPAGERDIALOGTOPIMAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.view_compose yields 2 and reaches the second case, while a layout id
    // from another module yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout the result is never null: a missing tag throws RuntimeException, and a
      // tag other than the expected string throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The lookup only ever yields 1 to 5, so every value that gets past the check above has a
      // case here.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMANDPROGRESS: {
          if ("layout/command_progress_0".equals(tag)) {
            return new CommandProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for command_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCOMPOSE: {
          if ("layout/view_compose_0".equals(tag)) {
            return new ViewComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTCHECKBOXDIALOG: {
          if ("layout/view_part_checkbox_dialog_0".equals(tag)) {
            return new ViewPartCheckboxDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_checkbox_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPARTVIEWPAGERDIALOG: {
          if ("layout/view_part_viewpager_dialog_0".equals(tag)) {
            return new ViewPartViewpagerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_part_viewpager_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDERVIEWPAGERDIALOGTOPIMAGE: {
          if ("layout/viewholder_viewpager_dialog_top_image_0".equals(tag)) {
            return new ViewholderViewpagerDialogTopImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewholder_viewpager_dialog_top_image is invalid. Received: " + tag);
        }
      }
    }
    // Null is the only result for a layout id that is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // failing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the first view's tag has to be non-null; no binding is built from an
    // array, so the method returns null on every path that does not throw.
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
    // A null tag gives 0, the same value as an unknown tag, so 0 means that no layout here
    // matches.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id not put into InnerBrLookup, for example 6 or higher.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 18 matches the eighteen mappers added below, and every call creates new
    // instances of all of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbappfamily.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbidentityproviderkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbsupportkit.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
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
   * The table is built only when this nested class is first used, which is the first call to
   * convertBrIdToString.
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
   * The keys must stay identical to the tag literals checked in getDataBinder; otherwise
   * getLayoutId and getDataBinder would disagree about the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/command_progress_0", R.layout.command_progress);
      sKeys.put("layout/view_compose_0", R.layout.view_compose);
      sKeys.put("layout/view_part_checkbox_dialog_0", R.layout.view_part_checkbox_dialog);
      sKeys.put("layout/view_part_viewpager_dialog_0", R.layout.view_part_viewpager_dialog);
      sKeys.put("layout/viewholder_viewpager_dialog_top_image_0", R.layout.viewholder_viewpager_dialog_top_image);
    }
  }
}
