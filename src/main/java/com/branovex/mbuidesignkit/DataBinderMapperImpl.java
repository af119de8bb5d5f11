/*
 * Maps the seven layout resources listed below to their binding classes for the data binding
 * runtime. A layout id is first turned into a local number 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the matching BindingImpl is built. getLayoutId runs the reverse
 * path, from tag string to layout resource, through InnerLayoutIdLookup, and convertBrIdToString
 * names variable ids through InnerBrLookup. collectDependencies adds the base adapters library
 * mapper alongside this one.
 */
package com.branovex.mbuidesignkit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branovex.mbuidesignkit.databinding.ActivityMbToolbarV2BindingImpl;
import com.branovex.mbuidesignkit.databinding.FragmentMbDialogV2BindingImpl;
import com.branovex.mbuidesignkit.databinding.ToolbarDefaultV2BindingImpl;
import com.branovex.mbuidesignkit.databinding.ViewMbBasicCardV2BindingImpl;
import com.branovex.mbuidesignkit.databinding.ViewPartErrorDialogV2BindingImpl;
import com.branovex.mbuidesignkit.databinding.ViewPartPinDialogV2BindingImpl;
import com.branovex.mbuidesignkit.databinding.ViewToolbarTitleV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers 1 to 7 select a case in getDataBinder; the lookup and the switch repeat these
     * values as literals, so renumbering one means changing both.
     */
    private static final int LAYOUT_ACTIVITYMBTOOLBARV2 = 1;

    private static final int LAYOUT_FRAGMENTMBDIALOGV2 = 2;

    private static final int LAYOUT_TOOLBARDEFAULTV2 = 3;

    private static final int LAYOUT_VIEWMBBASICCARDV2 = 4;

    private static final int LAYOUT_VIEWPARTERRORDIALOGV2 = 5;

    private static final int LAYOUT_VIEWPARTPINDIALOGV2 = 6;

    private static final int LAYOUT_VIEWTOOLBARTITLEV2 = 7;
    /**
     * Keyed by layout resource id; SparseIntArray.get returns 0 for an absent key, which is why 0
     * is never used as a local number.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mb_toolbar_v2, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mb_dialog_v2, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_default_v2, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_mb_basic_card_v2, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_error_dialog_v2, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_part_pin_dialog_v2, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar_title_v2, 7);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout not listed here gives 0, so the method returns null without reading the tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                // A root without a tag cannot be matched to any binding, so this fails before any
                // case is tried.
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Example: R.layout.activity_mb_toolbar_v2 gives local 1, so the tag must
                    // equal "layout/activity_mb_toolbar_v2_0"; any other tag throws
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/activity_mb_toolbar_v2_0".equals(tag)) {
                        return new ActivityMbToolbarV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mb_toolbar_v2 is invalid. Received: " + tag);
                case 2:
                    if ("layout/fragment_mb_dialog_v2_0".equals(tag)) {
                        return new FragmentMbDialogV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mb_dialog_v2 is invalid. Received: " + tag);
                case 3:
                    if ("layout/toolbar_default_v2_0".equals(tag)) {
                        return new ToolbarDefaultV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for toolbar_default_v2 is invalid. Received: " + tag);
                case 4:
                    if ("layout/view_mb_basic_card_v2_0".equals(tag)) {
                        return new ViewMbBasicCardV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_mb_basic_card_v2 is invalid. Received: " + tag);
                case 5:
                    if ("layout/view_part_error_dialog_v2_0".equals(tag)) {
                        return new ViewPartErrorDialogV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_part_error_dialog_v2 is invalid. Received: " + tag);
                case 6:
                    if ("layout/view_part_pin_dialog_v2_0".equals(tag)) {
                        return new ViewPartPinDialogV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_part_pin_dialog_v2 is invalid. Received: " + tag);
                case 7:
                    if ("layout/view_toolbar_title_v2_0".equals(tag)) {
                        return new ViewToolbarTitleV2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_toolbar_title_v2 is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unlisted layout or a first view that has a
        // tag; it only throws when a listed layout's first view has no tag, and it never builds a
        // binding from several views.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Null and unknown tags both give 0; for example "layout/view_part_pin_dialog_v2_0" gives
        // R.layout.view_part_pin_dialog_v2, while "layout/other_0" gives 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Only ids 0 and 1 have names here; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // A one-element list holding a new instance of the base adapters mapper on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Filled only when convertBrIdToString first runs, since a nested class is initialised on
     * first use.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "model");
        }
    }

    /**
     * Holds the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string instead of
     * layout id; filled on the first getLayoutId call.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/activity_mb_toolbar_v2_0", R.layout.activity_mb_toolbar_v2);
            sKeys.put("layout/fragment_mb_dialog_v2_0", R.layout.fragment_mb_dialog_v2);
            sKeys.put("layout/toolbar_default_v2_0", R.layout.toolbar_default_v2);
            sKeys.put("layout/view_mb_basic_card_v2_0", R.layout.view_mb_basic_card_v2);
            sKeys.put("layout/view_part_error_dialog_v2_0", R.layout.view_part_error_dialog_v2);
            sKeys.put("layout/view_part_pin_dialog_v2_0", R.layout.view_part_pin_dialog_v2);
            sKeys.put("layout/view_toolbar_title_v2_0", R.layout.view_toolbar_title_v2);
        }
    }
}
