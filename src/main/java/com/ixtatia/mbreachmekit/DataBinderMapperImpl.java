/*
 * Resolves binding classes for five layouts. A static table turns each R.layout id into a local
 * number from 1 to 5. getDataBinder checks the root view's tag against the expected
 * "layout/<name>_0" string and constructs the matching BindingImpl. Layouts missing from the table
 * yield null and are left to the mappers from collectDependencies. getLayoutId and
 * convertBrIdToString answer the reverse lookups, from a tag and from a variable id.
 */
package com.ixtatia.mbreachmekit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbreachmekit.databinding.ActivityMessageDetailBindingImpl;
import com.ixtatia.mbreachmekit.databinding.ActivityZalridexBindingImpl;
import com.ixtatia.mbreachmekit.databinding.FragmentZalridexInboxBindingImpl;
import com.ixtatia.mbreachmekit.databinding.ItemInboxHeaderBindingImpl;
import com.ixtatia.mbreachmekit.databinding.ItemInboxMessageBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYREACHME = 2;

  private static final int LAYOUT_FRAGMENTREACHMEINBOX = 3;

  private static final int LAYOUT_ITEMINBOXHEADER = 4;

  private static final int LAYOUT_ITEMINBOXMESSAGE = 5;

  /**
   * Keyed by R.layout id. The values start at 1 because SparseIntArray.get returns 0 for a missing
   * key, and the checks below read that 0 as an unknown layout.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(5);

  static {
    layoutIds.put(R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
    layoutIds.put(R.layout.activity_zalridex, LAYOUT_ACTIVITYREACHME);
    layoutIds.put(R.layout.fragment_zalridex_inbox, LAYOUT_FRAGMENTREACHMEINBOX);
    layoutIds.put(R.layout.item_inbox_header, LAYOUT_ITEMINBOXHEADER);
    layoutIds.put(R.layout.item_inbox_message, LAYOUT_ITEMINBOXMESSAGE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the base-adapter mapper and a second module's mapper, so that layouts and variables
    // from those modules resolve alongside this one's.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.branovex.mbuidesignkit.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id absent from the table gives 0, and the method goes straight to
    // returning null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The root view of a known layout must carry its layout tag. A missing tag raises an
        // exception instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
          // Only the exact tag with the _0 suffix is accepted. Any other tag on this layout's root
          // throws below rather than returning null.
          if ("layout/activity_message_detail_0".equals(tag)) {
            return new ActivityMessageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREACHME: {
          if ("layout/activity_zalridex_0".equals(tag)) {
            return new ActivityZalridexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zalridex is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREACHMEINBOX: {
          if ("layout/fragment_zalridex_inbox_0".equals(tag)) {
            return new FragmentZalridexInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zalridex_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXHEADER: {
          if ("layout/item_inbox_header_0".equals(tag)) {
            return new ItemInboxHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXMESSAGE: {
          if ("layout/item_inbox_message_0".equals(tag)) {
            return new ItemInboxMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_message is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that, the method returns null for every layout
      // id, known or not.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) BindingLayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted: the lookup's result for localId is returned as is.
    String tmpVal = (String) BindingVariableNames.variableNames.get(localId);
    return tmpVal;
  }
}
