/*
 * Chooses the binding class when a layout of this module is bound or inflated through data
 * binding, and answers the reverse lookups from layout tag to layout id and from variable id to
 * name. A layout id is first turned into a small local code. The root view's tag must then equal
 * that layout's expected tag string, or the call throws. collectDependencies lists the mappers of
 * other modules, so ids this one does not know can be resolved there.
 */
package mercedesbenz.feature.misc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mercedesbenz.feature.misc.databinding.ActivityMbQrCodeReaderBindingImpl;
import mercedesbenz.feature.misc.databinding.FragmentOneDocBindingImpl;
import mercedesbenz.feature.misc.databinding.FragmentQrCodeReaderBindingImpl;
import mercedesbenz.feature.misc.databinding.FragmentSummaryScreenBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder treats as a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYMBQRCODEREADER = 1;

  private static final int LAYOUT_FRAGMENTONEDOC = 2;

  private static final int LAYOUT_FRAGMENTQRCODEREADER = 3;

  private static final int LAYOUT_FRAGMENTSUMMARYSCREEN = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.misc.R.layout.activity_mb_qr_code_reader, LAYOUT_ACTIVITYMBQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.misc.R.layout.fragment_one_doc, LAYOUT_FRAGMENTONEDOC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.misc.R.layout.fragment_qr_code_reader, LAYOUT_FRAGMENTQRCODEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mercedesbenz.feature.misc.R.layout.fragment_summary_screen, LAYOUT_FRAGMENTSUMMARYSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: a layout id from another module gives 0, skips the switch and returns null, leaving
    // that id to the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMBQRCODEREADER: {
          // The tag must name the same layout with the _0 suffix; a view inflated from a different
          // layout under this id throws IllegalArgumentException instead of getting a mismatched
          // binding.
          if ("layout/activity_mb_qr_code_reader_0".equals(tag)) {
            return new ActivityMbQrCodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mb_qr_code_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONEDOC: {
          if ("layout/fragment_one_doc_0".equals(tag)) {
            return new FragmentOneDocBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_one_doc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRCODEREADER: {
          if ("layout/fragment_qr_code_reader_0".equals(tag)) {
            return new FragmentQrCodeReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUMMARYSCREEN: {
          if ("layout/fragment_summary_screen_0".equals(tag)) {
            return new FragmentSummaryScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_summary_screen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout with a tagged first view falls through and
      // returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Example: "layout/fragment_one_doc_0" returns the fragment_one_doc id; null or any other
    // string returns 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only 0, 1, 8 and 14 are listed; any other id, such as 7 for item, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbmobilesdk.DataBinderMapperImpl());
    result.add(new com.ixtatia.mbuikit.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    result.add(new mercedesbenz.feature.common.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(8, "model");
      sKeys.put(14, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_mb_qr_code_reader_0", mercedesbenz.feature.misc.R.layout.activity_mb_qr_code_reader);
      sKeys.put("layout/fragment_one_doc_0", mercedesbenz.feature.misc.R.layout.fragment_one_doc);
      sKeys.put("layout/fragment_qr_code_reader_0", mercedesbenz.feature.misc.R.layout.fragment_qr_code_reader);
      sKeys.put("layout/fragment_summary_screen_0", mercedesbenz.feature.misc.R.layout.fragment_summary_screen);
    }
  }
}
