/*
 * Concrete binding for the parking filter detail page that pushes the view model's item list into
 * the RecyclerView adapter and re-runs whenever the model or that list changes. Three dirty bits
 * drive it: setViewModel sets 0x2, a change of the observed items list sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. executeBindings takes and clears the bits under the
 * lock, reads viewModel.getItems(), re-registers that list as observed slot 0 and hands its
 * current value to the list adapter binding. Any of the three bits triggers the full read, so the
 * list is rebound both when the model is replaced and when its items change.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

public class LeafPageParkingFilterDetailBindingImpl extends LeafPageParkingFilterDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only title is found by id, at slot 2. Slots 0 and 1, the root container and itemList, are
    // located by mapBindings from their layout tags, which makes 3 slots in all.
    sViewsWithIds.put(R.id.title, 2);
  }

  public LeafPageParkingFilterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LeafPageParkingFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 local field: slot 0 observes the view model's items list, which is registered in
    // executeBindings and reported through onFieldChange case 0.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find these two views; setRootTag then records this
    // binding on root.
    this.fragmentContainer.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the full-invalidation bit. It falls inside the 0x7 mask, so the next pass
            // reads the model and rebinds the list.
            mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding unchanged and returns
        // false, telling the caller the variable was not used. The cast throws ClassCastException
        // if the object is not a ParkingFilterDetailViewModel.
        if (BR.viewModel == variableId) {
      setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.ParkingFilterDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.ParkingFilterDetailViewModel ViewModel) {
    // A null model is accepted; the next pass then registers nothing in slot 0 and passes a null
    // list to the adapter binding.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x2 under the same lock that executeBindings takes, so the flag cannot be lost
      // between that method's read and its reset.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that BR.viewModel changed, then schedules a pass that will
    // read the new model.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelItems(MutableLiveArrayList<MultipleRecyclerItem> ViewModelItems, int fieldId) {
    // Only a whole-object change, BR._all, dirties the list, and returning true tells
    // ViewDataBinding to schedule a rebind. Any other field id is ignored and returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the flags under the lock means that changes arriving during this
      // pass set fresh bits and cause another pass instead of being wiped. Example: after
      // setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the list is rebound.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.parking.ParkingFilterDetailViewModel viewModel = mViewModel;
    java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItemsGetValue = null;
    com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItems = null;

    if ((dirtyFlags & 0x7L) != 0) {



            if (viewModel != null) {
              // read viewModel.items
              viewModelItems = viewModel.getItems();
            }
            // Called even when viewModelItems is null, so a list observed for an older model stops
            // being watched in slot 0.
            updateLiveDataRegistration(0, viewModelItems);


            if (viewModelItems != null) {
              // read viewModel.items.getValue()
              viewModelItemsGetValue = viewModelItems.getValue();
            }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives null when there is no model, no items list or no current value; the third
      // argument is always passed as null.
      com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.itemList, viewModelItemsGetValue, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
