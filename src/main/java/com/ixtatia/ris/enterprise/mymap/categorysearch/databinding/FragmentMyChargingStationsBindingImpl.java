/*
 * Keeps the my-charging-stations fragment layout in step with a MyChargingStationsViewModel. It
 * shows a title built from the current and maximum item counts, fills a RecyclerView from the view
 * model's item list, and routes the back and close buttons to the view model. Changes are tracked
 * as bits in mDirtyFlags: LiveData observers set 0x1 or 0x2 through onFieldChange, setViewModel
 * sets 0x4 and invalidateAll sets 0x8, and each of these requests a rebind. executeBindings later
 * takes and clears the bits and recomputes only the views whose masks they hit. Clicks arrive
 * through two OnClickListener objects that carry a source id back to _internalCallbackOnClick.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;
import com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

public class FragmentMyChargingStationsBindingImpl extends FragmentMyChargingStationsBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The scroll shadow has an id but no binding expression, so it gets slot 5 of the bindings
        // array only so that the super constructor can receive it.
        sViewsWithIds.put(R.id.scroll_shadow, 5);
    }
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * mCallback1 carries source id 1 and is set on the back button; mCallback2 carries id 2 and is
     * set on the close button. Both are attached only in a pass with bit 0x8 set.
     */
    private final View.OnClickListener mCallback1;

    public FragmentMyChargingStationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view into an array of 6 slots, one per view index 0 to 5,
        // which the private constructor then hands to the superclass in typed form.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyChargingStationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the item count LiveData and
        // slot 1 for the item list, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[1]
            );
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.fragmentContainer.setTag(null);
        this.itemList.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // The field initializer sets mDirtyFlags to all ones, and invalidateAll then replaces that
        // with 0x8. Every mask in executeBindings includes 0x8, so the first pass binds the
        // listeners, the title and the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than or-ed, because 0x8 already covers every finer
                // bit that it discards.
                mDirtyFlags = 0x8L;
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
        // Only the viewModel variable is known here; any other id leaves the binding untouched and
        // returns false, so the caller can tell it was not applied.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd title mask and the 0xe list mask, so a new view model
            // re-reads both LiveData objects and re-registers observers on them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemCount((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemCount(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> ViewModelItemCount, int fieldId) {
        // Only a BR._all notification marks the count dirty; any other field id returns false and
        // sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while the views are
        // being bound therefore sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelItemCountGetValue = null;
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel viewModel = mViewModel;
        java.lang.String stringValueOfViewModelItemCountGetValueViewModelMaxItemCountTitleAndroidStringMystarEmspMyChargingStationsTitle = null;
        ArrayList<MultipleRecyclerItem> viewModelItemsValue = null;
        int viewModelMaxItemCount = 0;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Integer> viewModelItemCount = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // Mask 0xd is 0x1|0x4|0x8: a count change, a new view model or a full refresh. For
                // example, a count change alone gives 0x1, which hits 0xd but not 0xe, so only the
                // title is rebuilt.
                if((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getItemCount()
                        viewModelItemCount = viewModel.getItemCount();
                        // read viewModel.getMaxItemCount()
                        viewModelMaxItemCount = viewModel.getMaxItemCount();
                    }
                    // This runs even when viewModel is null; viewModelItemCount is then still
                    // null, and slot 0 observes nothing.
                    updateLiveDataRegistration(0, viewModelItemCount);


                    if(viewModelItemCount != null) {
                        // read viewModel.getItemCount().getValue()
                        viewModelItemCountGetValue = viewModelItemCount.getValue();
                    }


                        // The count is passed as a possibly null Integer and the maximum as an
                        // int; with no view model they are null and 0.
                        stringValueOfViewModelItemCountGetValueViewModelMaxItemCountTitleAndroidStringMystarEmspMyChargingStationsTitle = title.getResources().getString(R.string.mystar_emsp_my_charging_stations_title, viewModelItemCountGetValue, viewModelMaxItemCount);
                }
                // Mask 0xe is 0x2|0x4|0x8: a list change, a new view model or a full refresh.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getItems()
                            viewModelItems = viewModel.getItems();
                        }


                        updateLiveDataRegistration(1, viewModelItems);


                        if (viewModelItems != null) {
                            // read viewModel.getItems().getValue()
                            viewModelItemsValue = viewModelItems.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // When the view model or its list is missing, a null list value is passed on as is.
            Bindings.bindItemsToListAdapter(this.itemList, viewModelItemsValue, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.title.setText(stringValueOfViewModelItemCountGetValueViewModelMaxItemCountTitleAndroidStringMystarEmspMyChargingStationsTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // source 1: back button, source 2: close button
        switch(sourceId) {
            // When there is no view model, both clicks do nothing.
            case 1: {
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackClicked();
                }
                break;
            }
            case 2: {
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.MyChargingStationsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseClicked();
                }
                break;
            }
        }
    }
}
