/*
 * Keeps the account detail screen's views in step with an AccountDetailViewModel: setModel, or a
 * change in one of the model's six LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits and writes only the affected values
 * into the banner image, header, description texts, action list and spinner. onFieldChange is the
 * entry point for LiveData changes, and its local field ids 0 to 5 are the same ids that
 * executeBindings passes to updateLiveDataRegistration. The flag mapping at the end of the class
 * names each bit, and every mask in executeBindings is built from those bits. Apart from its
 * initializer, every read and write of mDirtyFlags happens while holding the binding's own lock.
 */
package com.ixtatia.mbappfamily.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbappfamily.BR;
import com.ixtatia.mbappfamily.R;

public class FragmentAccountDetailBindingImpl extends FragmentAccountDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id bottom_container to slot 7 of the bindings array, so mapBindings finds that view
     * by id; executeBindings never writes it, and the constructor hands it to the base class as
     * its first view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_container, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The root ScrollView (slot 0), the action RecyclerView (slot 5) and the spinner (slot 6) are
     * kept privately because the base class does not expose them.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView5;
    @NonNull
    private final com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner mboundView6;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this value
     * with the initial-binding bit alone.
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7, cover the root, the six other views cast below and
        // bottom_container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData fields this binding observes, which are local ids 0 to 5
        // in onFieldChange; slots 7, 2, 1, 3 and 4 become the base class's public views in its
        // parameter order.
        super(bindingComponent, root, 6
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each located view's tag is cleared once mapBindings has used it to find that view.
        this.ivBanner.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.recyclerview.widget.RecyclerView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner) bindings[6];
        this.mboundView6.setTag(null);
        this.rootHeader.setTag(null);
        this.tvDescription.setTag(null);
        this.tvDescriptionActions.setTag(null);
        // Tagging the root lets this binding be looked up again from the root view.
        setRootTag(root);
        // Must come after the view fields are assigned, because it schedules the first pass of
        // executeBindings, which writes to those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x80 is part of every mask in executeBindings, so this bit
        // alone makes the next pass write every view, including the one-time link handling.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction, or from any setModel or LiveData change, until
        // executeBindings takes and clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.model is accepted; any other variable id is ignored and reported by returning false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of all six read masks, so a new model, or null, makes the next pass fetch
     * every LiveData again and move each observer registration to the new instances.
     */
    public void setModel(@Nullable com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateLiveDataRegistration for that LiveData. Returning true
     * marks the binding for a rebind, while an unknown id returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeaderImageUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelHeaderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelProgressVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeModelItems((com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem>) object, fieldId);
            case 4 :
                return onChangeModelHeaderDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelActionsDescription((androidx.lifecycle.MutableLiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all. The six handlers below differ only in the
     * bit they OR in, and any other fieldId leaves the flags alone.
     */
    private boolean onChangeModelHeaderImageUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeaderImageUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeaderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ModelHeaderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgressVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelProgressVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelItems(com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem> ModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHeaderDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ModelHeaderDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelActionsDescription(androidx.lifecycle.MutableLiveData<java.lang.CharSequence> ModelActionsDescription, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a LiveData change that lands during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. With a null model every LiveData below stays null
        // and its registration is dropped, so strings bind as null and booleans as false.
        com.ixtatia.mbappfamily.accountlinkage.detail.AccountDetailViewModel model = mModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeaderImageUrl = null;
        java.lang.String modelHeaderImageUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.CharSequence> modelActionsDescription = null;
        boolean modelProgressVisibleGetValueBooleanValue = false;
        com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList<com.ixtatia.mbappfamily.accountlinkage.detail.items.AccountActionItem> modelItems = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelHeaderVisible = null;
        java.lang.CharSequence modelActionsDescriptionGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelProgressVisible = null;
        java.lang.String modelHeaderDescriptionGetValue = null;
        boolean modelHeaderVisibleGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> modelHeaderDescription = null;

        // 0xff is the union of all eight bits. Each inner mask is one LiveData bit plus 0x40 for
        // the model and 0x80 for the initial pass; for example 0xc1 = 0x80 | 0x40 | 0x1 for
        // headerImageUrl.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.headerImageUrl
                        modelHeaderImageUrl = model.getHeaderImageUrl();
                    }
                    // Registering the current LiveData, or null, under id 0 replaces whatever was
                    // observed under that id, so after a model change the old model's LiveData no
                    // longer triggers rebinds.
                    updateLiveDataRegistration(0, modelHeaderImageUrl);


                    if (modelHeaderImageUrl != null) {
                        // read model.headerImageUrl.getValue()
                        modelHeaderImageUrlGetValue = modelHeaderImageUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (model != null) {
                        // read model.headerVisible
                        modelHeaderVisible = model.getHeaderVisible();
                    }
                    updateLiveDataRegistration(1, modelHeaderVisible);


                    // safeUnbox turns a missing Boolean into false, so a LiveData holding null
                    // binds the same as false.
                    if (modelHeaderVisible != null) {
                        // read model.headerVisible.getValue()
                        modelHeaderVisibleGetValue = ViewDataBinding.safeUnbox(modelHeaderVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (model != null) {
                        // read model.progressVisible
                        modelProgressVisible = model.getProgressVisible();
                    }
                    updateLiveDataRegistration(2, modelProgressVisible);


                    if (modelProgressVisible != null) {
                        // read model.progressVisible.getValue()
                        modelProgressVisibleGetValueBooleanValue = ViewDataBinding.safeUnbox(modelProgressVisible.getValue());
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(3, modelItems);


                    if (modelItems != null) {
                        // read model.items.getValue()
                        modelItems.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (model != null) {
                        // read model.headerDescription
                        modelHeaderDescription = model.getHeaderDescription();
                    }
                    updateLiveDataRegistration(4, modelHeaderDescription);


                    if (modelHeaderDescription != null) {
                        // read model.headerDescription.getValue()
                        modelHeaderDescriptionGetValue = modelHeaderDescription.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (model != null) {
                        // read model.actionsDescription
                        modelActionsDescription = model.getActionsDescription();
                    }
                    updateLiveDataRegistration(5, modelActionsDescription);


                    if (modelActionsDescription != null) {
                        // read model.actionsDescription.getValue()
                        modelActionsDescriptionGetValue = modelActionsDescription.getValue();
                    }
            }
        }
        // Writes use the same masks as the reads, so a view is only touched when its source was
        // read again. For example, a change to headerVisible alone (dirty 0x2) runs only the 0xc2
        // blocks and resets nothing but rootHeader's visibility.
        if ((dirtyFlags & 0xc1L) != 0) {

            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.loadImageFromUrl(this.ivBanner, modelHeaderImageUrlGetValue, true);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The RecyclerView receives the list object itself rather than a copy of its contents,
            // and receives null when there is no model.
            com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt.setItems(this.mboundView5, modelItems);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView6.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelProgressVisibleGetValueBooleanValue));
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.rootHeader.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(modelHeaderVisibleGetValue));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvDescription takes a String from the model, while tvDescriptionActions below takes
            // a CharSequence through the library's TextView adapter.
            this.tvDescription.setText(modelHeaderDescriptionGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionActions, modelActionsDescriptionGetValue);
        }
        // No path other than invalidateAll sets 0x80, so link handling is applied on the first
        // pass and after each invalidateAll, never on a model or text change alone.
        if ((dirtyFlags & 0x80L) != 0) {

            mercedesbenz.feature.common.utils.bindings.TextViewBindingsKt.setDefaultLinkHandling(this.tvDescriptionActions, true);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.headerImageUrl
        flag 1 (0x2L): model.headerVisible
        flag 2 (0x4L): model.progressVisible
        flag 3 (0x8L): model.items
        flag 4 (0x10L): model.headerDescription
        flag 5 (0x20L): model.actionsDescription
        flag 6 (0x40L): model
        flag 7 (0x80L): initial binding
    flag mapping end*/
}
