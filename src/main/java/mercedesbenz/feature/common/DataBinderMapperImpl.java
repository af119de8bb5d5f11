/*
 * Data binding asks this mapper for the binding of an inflated layout. getDataBinder turns the
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag is "layout/<name>_0" and builds the matching BindingImpl. getLayoutId goes the other
 * way, from a tag to the resource id, and convertBrIdToString names the BR ids. Layouts that are
 * not listed give null or 0.
 */
package mercedesbenz.feature.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.common.databinding.ActivitySubscriptionCancellationBindingImpl;
import mercedesbenz.feature.common.databinding.DialogProfileDeletionBindingImpl;
import mercedesbenz.feature.common.databinding.FragmentSubscriptionCancellationBindingImpl;
import mercedesbenz.feature.common.databinding.FragmentTanVerificationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's data-binding layouts to their binding classes and lists the mappers of the
 * modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_ACTIVITYSUBSCRIPTIONCANCELLATION = 1;

  private static final int LAYOUT_DIALOGPROFILEDELETION = 2;

  private static final int LAYOUT_FRAGMENTSUBSCRIPTIONCANCELLATION = 3;

  private static final int LAYOUT_FRAGMENTTANVERIFICATION = 4;

  /**
   * Holds the four layouts and is filled once by the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_cancellation, LAYOUT_ACTIVITYSUBSCRIPTIONCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_profile_deletion, LAYOUT_DIALOGPROFILEDELETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscription_cancellation, LAYOUT_FRAGMENTSUBSCRIPTIONCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tan_verification, LAYOUT_FRAGMENTTANVERIFICATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dialog_profile_deletion gives 2, and a tag of
    // "layout/dialog_profile_deletion_0" then gives a DialogProfileDeletionBindingImpl. Any other
    // id gives 0 and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout without a tag cannot be matched, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUBSCRIPTIONCANCELLATION: {
          // A listed layout whose tag names something else throws IllegalArgumentException. It
          // does not fall through to null.
          if ("layout/activity_subscription_cancellation_0".equals(tag)) {
            return new ActivitySubscriptionCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subscription_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROFILEDELETION: {
          if ("layout/dialog_profile_deletion_0".equals(tag)) {
            return new DialogProfileDeletionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_profile_deletion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIPTIONCANCELLATION: {
          if ("layout/fragment_subscription_cancellation_0".equals(tag)) {
            return new FragmentSubscriptionCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscription_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTANVERIFICATION: {
          if ("layout/fragment_tan_verification_0".equals(tag)) {
            return new FragmentTanVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tan_verification is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root form returns null for null or empty views.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout, this only checks that the first view has a tag, and it then returns
    // null in every case.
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
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_tan_verification_0" gives R.layout.fragment_tan_verification. An
    // unknown tag gives 0, as null does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 2 give their BR names, and any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper and the design kit's
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder class, it builds its array only when convertBrIdToString first uses it.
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
   * The inverse of the tag check in getDataBinder, built the first time getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_subscription_cancellation_0", R.layout.activity_subscription_cancellation);
      sKeys.put("layout/dialog_profile_deletion_0", R.layout.dialog_profile_deletion);
      sKeys.put("layout/fragment_subscription_cancellation_0", R.layout.fragment_subscription_cancellation);
      sKeys.put("layout/fragment_tan_verification_0", R.layout.fragment_tan_verification);
    }
  }
}
