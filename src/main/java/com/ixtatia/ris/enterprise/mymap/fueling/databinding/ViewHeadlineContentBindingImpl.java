/*
 * Concrete binding for view_headline_content that locates the two views, passes them to
 * ViewHeadlineContentBinding and tracks one dirty flag. It has no variables or expressions, so a
 * rebind just clears that flag. The public constructor maps the views, and the private one stores
 * them, clears their tags and schedules the first bind.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.widgets.textviews.MBHeadline4SerifTextView;
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView;

public class ViewHeadlineContentBindingImpl extends ViewHeadlineContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set, so the binding counts as pending even before invalidateAll narrows
   * it to 0x1.
   */
  private long mDirtyFlags = -1L;

  public ViewHeadlineContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View[] views) {
    this(bindingComponent, views, mapBindings(bindingComponent, views, 2, sIncludes, sViewsWithIds));
  }

  private ViewHeadlineContentBindingImpl(DataBindingComponent bindingComponent, View[] views,
      Object[] bindings) {
    // bindings[0] is the title and bindings[1] the subtitle, taken from the 2 slots that
    // mapBindings filled.
    super(bindingComponent, views[0], 0
        , (MBSubtitle2TextView) bindings[1]
        , (MBHeadline4SerifTextView) bindings[0]
        );
    this.txtScreenContentSubtitle.setTag(null);
    this.txtScreenContentTitle.setTag(null);
    setRootTag(views);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
