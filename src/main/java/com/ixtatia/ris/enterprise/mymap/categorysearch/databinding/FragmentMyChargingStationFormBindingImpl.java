/*
 * Binds a charging-station form layout to its view model. The title switches between an edit and
 * an add string according to the view model's edit-mode flag, the RecyclerView receives the view
 * model's item list, and the back and close buttons pass clicks on to the view model. Setting the
 * view model, a change in either observed LiveData, and invalidateAll each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set: 0x1 marks edit mode, 0x2 items, 0x4 a new view model and 0x8
 * a full rebind.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR;
import com.ixtatia.ris.enterprise.mymap.categorysearch.R;

public class FragmentMyChargingStationFormBindingImpl extends FragmentMyChargingStationFormBinding implements com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the scroll shadow's view id to slot 5 of the bindings array so mapBindings can find it
     * by id, while slots 0 to 4 hold the root and the views that carry bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_shadow, 5);
    }
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Six slots are mapped, matching the highest index 5 used below, and the private constructor
     * then casts each slot to its view type.
     */
    public FragmentMyChargingStationFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyChargingStationFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields, matching local field ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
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
        // Id 1 belongs to the back button and id 2 to the close button, as wired in
        // executeBindings and dispatched in _internalCallbackOnClick.
        mCallback1 = new com.ixtatia.ris.enterprise.mymap.categorysearch.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones mDirtyFlags with the single full-rebind bit 0x8 and
        // schedules the first binding pass; 0x8 passes every mask executeBindings checks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only BR.viewModel is accepted; any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type would fail the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes both the 0xd and 0xe masks, so a new view model re-reads edit mode
            // and items but does not reattach the click listeners, which only bit 0x8 does.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the edit-mode LiveData and slot 1 the item list, matching the ids passed to
        // updateLiveDataRegistration; an unknown slot returns false and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsInEditMode((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsInEditMode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelIsInEditMode, int fieldId) {
        // A LiveData change arrives with BR._all, so only that id marks the edit-mode bit 0x1, and
        // returning true asks for a rebind.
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
        // Copying and zeroing mDirtyFlags under the lock means changes that arrive while views are
        // updated set fresh bits and lead to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel viewModel = mViewModel;
        java.lang.String titleAndroidStringMyStarEmspMyChargingStationsEditViewModelIsInEditModeGetValueBooleanTrueMyStarEmspMyChargingStationsAdd = null;
        java.util.ArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItemsGetValue = null;
        com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> viewModelIsInEditMode = null;
        com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> viewModelItems = null;
        boolean viewModelIsInEditModeGetValue = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines edit mode 0x1, view model 0x4 and full rebind 0x8; for example, an
            // edit-mode toggle sets only 0x1, so the title is recomputed while the item list is
            // not touched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInEditMode
                        viewModelIsInEditMode = viewModel.isInEditMode();
                    }
                    // Registering here, even with null, keeps the observer on the current view
                    // model's LiveData, so replacing the view model stops updates from the old
                    // one.
                    updateLiveDataRegistration(0, viewModelIsInEditMode);


                    // safeUnbox turns a null Boolean into false, so a missing view model or value
                    // shows the add title.
                    if (viewModelIsInEditMode != null) {
                        // read viewModel.isInEditMode.getValue()
                        viewModelIsInEditModeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsInEditMode.getValue());
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsInEditModeGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.isInEditMode.getValue() ? @string/mystar_emsp_my_charging_stations_edit : @string/mystar_emsp_my_charging_stations_add
                    titleAndroidStringMyStarEmspMyChargingStationsEditViewModelIsInEditModeGetValueBooleanTrueMyStarEmspMyChargingStationsAdd = ((viewModelIsInEditModeGetValue) ? (title.getResources().getString(R.string.mystar_emsp_my_charging_stations_edit)) : (title.getResources().getString(R.string.mystar_emsp_my_charging_stations_add)));
            }
            // 0xe combines the item bit 0x2 with 0x4 and 0x8, so an item-list change alone
            // refreshes the RecyclerView but not the title.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItems()
                        viewModelItems = viewModel.getItems();
                    }
                    updateLiveDataRegistration(1, viewModelItems);


                    if (viewModelItems != null) {
                        // read viewModel.getItems().getValue()
                        viewModelItemsGetValue = viewModelItems.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                this.title.setText(titleAndroidStringMyStarEmspMyChargingStationsEditViewModelIsInEditModeGetValueBooleanTrueMyStarEmspMyChargingStationsAdd);
        }
        // Only a full rebind attaches the click listeners; they read mViewModel at click time, so
        // a new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnBack.setOnClickListener(mCallback1);
            this.btnClose.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The item list is null when the view model or its value is missing, and it is passed
            // on as is, with null as the last argument.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.itemList, viewModelItemsGetValue, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, and a click is ignored while it is null; source 2 is
        // close and source 1 is back.
        switch(sourceId) {
            case 2: {
                // viewModel
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onCloseClicked();
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.MyChargingStationFormViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
