/*
 * Binds a search-and-pick screen to a SearchAndPickViewModel. The item list and scroll position
 * are LiveData observed in slots 0 and 1, and their changes set bits 0x1 and 0x2. executeBindings
 * then refills the RecyclerView or scrolls it to the new position. Text typed in the search field
 * reaches the model through the after-text-changed callback, and the close button's click calls
 * onClearSearchClicked. Both callbacks and every data update do nothing while no model is set.
 */
package com.ixtatia.mbappfamily.databinding;

import android.text.Editable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;

public class FragmentSearchAndPickBindingImpl extends FragmentSearchAndPickBinding implements com.ixtatia.mbappfamily.generated.callback.OnClickListener.Listener, com.ixtatia.mbappfamily.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The search container has an id but no binding, so it takes slot 4 of the five-slot array
        // and is cast back in the constructor.
        sViewsWithIds.put(R.id.search_container, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;

    public FragmentSearchAndPickBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSearchAndPickBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.btnCloseEditSearch.setTag(null);
        this.editSearch.setTag(null);
        this.itemList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtatia.mbappfamily.generated.callback.OnClickListener(this, 2);
        // Ids 1 and 2 label the two callbacks. Each callback kind has its own handler, so neither
        // handler checks the id.
        mCallback1 = new com.ixtatia.mbappfamily.generated.callback.AfterTextChanged(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both data masks, and it is the only bit that attaches the click
                // listener and the text watcher.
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
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.picker.SearchAndPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.ixtatia.mbappfamily.picker.SearchAndPickViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both data masks 0xd and 0xe, so a new model makes both LiveData be
            // re-registered and reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.picker.items.SearchAndPickItem>) object, fieldId);
            case 1 :
                return onChangeModelScrollPosition((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.picker.items.SearchAndPickItem> ModelItems, int fieldId) {
        // Only whole-object changes count; scrollPosition below uses bit 0x2 the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScrollPosition(androidx.lifecycle.MutableLiveData<java.lang.Integer> ModelScrollPosition, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are captured and cleared under the lock, so changes arriving during this
            // pass wait for the next one.
            mDirtyFlags = 0;
        }
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.picker.items.SearchAndPickItem> modelItems = null;
        int modelScrollPositionGetValue = 0;
        com.ixtatia.mbappfamily.picker.SearchAndPickViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> modelScrollPosition = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the items bit 0x1 plus the model and invalidate bits; 0xe is the
            // scrollPosition bit 0x2 plus the same two. Example: a scroll position update alone
            // sets 0x2, which matches 0xe only, so the list is scrolled but not refilled.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(0, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.scrollPosition
                        modelScrollPosition = model.getScrollPosition();
                    }
                    // When the model or its value is missing, safeUnbox yields 0, so the list is
                    // scrolled to position 0.
                    updateLiveDataRegistration(1, modelScrollPosition);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.scrollPosition.getValue())
                    modelScrollPositionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(modelScrollPosition != null ? modelScrollPosition.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCloseEditSearch.setOnClickListener(mCallback2);
            // Only the after-text-changed hook of the text watcher is filled; the other hooks are
            // passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, mCallback1, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            RecyclerViewBindingsKt.setItems(this.itemList, modelItems);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // This runs after the items are set in the same pass, so an update carrying both
            // values scrolls within the new list.
            com.ixtatia.mbappfamily.utils.bindings.RecyclerViewBindingsKt.scrollRecyclerViewTo(this.itemList, modelScrollPositionGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.picker.SearchAndPickViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // There is one click source, so sourceId is not checked. The model is copied to a local
        // before the null check.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {




            model.onClearSearchClicked();
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable editable) {
        // localize variables for thread safety
        // model
        com.ixtatia.mbappfamily.picker.SearchAndPickViewModel model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model != null && editable != null
        boolean modelJavaLangObjectNullAndroidTextEditableNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // The call needs both a model and a non-null editable; the text then reaches onTextChanged
        // as a String.
        modelJavaLangObjectNullAndroidTextEditableNull = (modelJavaLangObjectNull) && ((editable) != (null));
        if (modelJavaLangObjectNullAndroidTextEditableNull) {



            editable.toString();
            model.onTextChanged(((editable!= null)?(editable.toString()):(null)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.items
        flag 1 (0x2L): model.scrollPosition
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
