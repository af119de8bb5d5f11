/*
 * Keeps the send-to-car dialog's views in step with a SendToCarViewModel: eleven LiveData values
 * from the view model drive texts, visibilities, colors, alpha, the item list and the send
 * button's enabled state, and edits in the title field are written back. Each observed LiveData
 * owns one bit of mDirtyFlags (0x1 through 0x400), a view model swap owns 0x800 and a full
 * invalidation owns 0x1000. onFieldChange and setViewModel set bits and request a rebind;
 * executeBindings then takes and clears the flags under the lock, re-reads only the values whose
 * bit (or 0x800/0x1000) is set, re-registers their observers and applies the results. Clicks on
 * the pencil and the hint message return through _internalCallbackOnClick, which forwards them to
 * the view model present at click time.
 */
package com.ixtatia.ris.enterprise.mymap.sendtocar.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList;
import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.ixtatia.ris.enterprise.mymap.sendtocar.BR;
import com.ixtatia.ris.enterprise.mymap.sendtocar.R;
import com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel;
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData;
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem;

import java.util.ArrayList;

/**
 * Also acts as the click listener target: both OnClickListener instances created in the
 * constructor call back into _internalCallbackOnClick with their own source id.
 */
public class FragmentSendtocarDialogBindingImpl extends FragmentSendtocarDialogBinding implements com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array,
     * so mapBindings can still find them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 16 to 21 sit after the expression-bound views at 0 to 15, which is why the
        // constructor asks mapBindings for an array of 22.
        sViewsWithIds.put(R.id.icon, 16);
        sViewsWithIds.put(R.id.top_shadow, 17);
        sViewsWithIds.put(R.id.bottom_shadow, 18);
        sViewsWithIds.put(R.id.bottom_divider, 19);
        sViewsWithIds.put(R.id.action_button_container, 20);
        sViewsWithIds.put(R.id.cancel_action, 21);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView11;
    /**
     * Spinner shown while the send request runs; kept here rather than in the base class, so only
     * this class drives its visibility.
     */
    @NonNull
    private final com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner mboundView15;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Id 1 goes to the pencil (edit title) and id 2 to the sticky hint message; see
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs whenever the text in edit changes, pushing the typed text into viewModel.title;
        // that sets the 0x4 bit and rebinds edit and title, where TextViewBindingAdapter.setText
        // skips edit when the text is already equal, so the loop stops after one round.
        @Override
        public void onChange() {
            // writes the text of edit back to viewModel.title
            java.lang.String editText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            SendToCarViewModel viewModel = mViewModel;
            // With no view model, or no title LiveData, the typed text is simply not stored
            // anywhere.
            if (viewModel != null) {
                NonNullableLiveData<String> viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(editText);
                }
            }
        }
    };

    /**
     * Overwritten with 0x1000 by invalidateAll before the constructor returns, so the first
     * executeBindings runs as a full bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSendtocarDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the slot array: view indices 0 to 21, covering both expression-bound
        // views and the id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentSendtocarDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, matching the ids 0 to 10 handled in
        // onFieldChange and used in updateLiveDataRegistration.
        super(bindingComponent, root, 11
            , (android.widget.LinearLayout) bindings[20]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton) bindings[21]
            , (android.widget.LinearLayout) bindings[0]
            , (com.ixtatia.mbuikit.widgets.edittexts.MBEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton) bindings[14]
            , (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[13]
            , (com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[17]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[9]
            );
        // Clears the layout tags that mapBindings used to locate each bound view, so the views no
        // longer carry those markers.
        this.address.setTag(null);
        this.containerLayout.setTag(null);
        this.edit.setTag(null);
        this.hintLayout.setTag(null);
        this.ivInfoIcon.setTag(null);
        this.list.setTag(null);
        // The FrameLayout at slot 11 and spinner at slot 15 have no field in the base class, so
        // they are cast and stored here.
        this.mboundView11 = (android.widget.FrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView15 = (com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner) bindings[15];
        this.mboundView15.setTag(null);
        this.pencil.setTag(null);
        this.rlTitleContainer.setTag(null);
        this.sendAction.setTag(null);
        this.spinnerItem.setTag(null);
        this.title.setTag(null);
        this.titleEdit.setTag(null);
        this.tvStickyHintMessage.setTag(null);
        this.tvStickyHintTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback59 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 2);
        // Created once per binding; the ids passed here are the sourceId values switched on in
        // _internalCallbackOnClick.
        mCallback58 = new com.ixtatia.ris.enterprise.mymap.sendtocar.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind; until it runs no view shows view model data and no LiveData is
        // observed.
        invalidateAll();
    }

    /**
     * Sets only the 0x1000 bit, and every block in executeBindings tests a mask containing it, so
     * everything is re-read and the one-time listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of mDirtyFlags, so a bit set while
        // executeBindings is taking its snapshot is not lost.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Only the stored flags count; branch bits such as 0x4000 are added to the local copy inside
     * executeBindings and never reach mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; for any other id it returns false so the caller can tell the
     * variable does not exist in this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets 0x800, which every block's mask includes, so all getters are called
     * again and each updateLiveDataRegistration moves its observer to the new view model's
     * LiveData.
     */
    @Override
    public void setViewModel(@Nullable com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Lets observers of this binding's own viewModel property hear about the swap before the
        // views are rebound.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration; each handler sets bit 1 <<
     * id, e.g. id 2 (title) sets 0x4 and id 9 (editMode) sets 0x200.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStickyHintMessage((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStickyHintIsVisible((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSendLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelItems((com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelStickyHintTitle((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSendActive((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelEditMode((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelStickyHintIsError((com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 10 are not observed by this binding, so no rebind is requested.
        return false;
    }
    /**
     * Returns true only for BR._all, the id a LiveData change arrives with; the same pattern
     * repeats in the ten handlers below with their own bit.
     */
    private boolean onChangeViewModelStickyHintMessage(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelStickyHintMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickyHintIsVisible(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelStickyHintIsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSendLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList<com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem> ViewModelItems, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickyHintTitle(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.String> ViewModelStickyHintTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSendActive(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelSendActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEditMode(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStickyHintIsError(com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData<java.lang.Boolean> ViewModelStickyHintIsError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes: a mask such as 0x1801 means full invalidation (0x1000), view model
     * swap (0x800) or the field's own bit (0x1), so each value is recomputed only when something
     * it depends on changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; changes that arrive while views are being set mark
        // the fresh mDirtyFlags and lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass works with the same view model even if
        // setViewModel runs meanwhile.
        SendToCarViewModel viewModel = mViewModel;
        java.lang.String viewModelStickyHintTitleGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelStickyHintMessageGetValue = null;
        java.lang.String viewModelAddressGetValue = null;
        java.lang.String sendActionText = null;
        ArrayList viewModelItemsGetValue = null;
        NonNullableLiveData<Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingBoolean = false;
        boolean viewModelNotLoading = false;
        boolean viewModelSendLoadingBoolean = false;
        boolean viewModelSendActiveBoolean = false;
        boolean viewModelSendActiveAndNotLoading = false;
        boolean viewModelStickyHintIsVisibleBoolean = false;
        boolean viewModelEditModeBoolean = false;
        boolean viewModelNotEditMode = false;
        int viewModelStickyHintMessageVisibility = 0;
        float viewModelLoadingAlpha = 0;
        int ivInfoIconTint = 0;
        int tvStickyHintTitleColor = 0;
        Drawable ivInfoIconDrawable = null;

        // 0x1fff covers all thirteen stored bits; when none is set there is nothing to recompute.
        if ((dirtyFlags & 0x1fffL) != 0) {

            if ((dirtyFlags & 0x1801L) != 0) {
                NonNullableLiveData<String> viewModelStickyHintMessage = null;
                boolean viewModelStickyHintMessageEmpty = false;

                // When the view model is null the LiveData stays null, and passing null to
                // updateLiveDataRegistration drops any observer left from an earlier view model.
                if (viewModel != null) {
                    // read viewModel.stickyHintMessage
                    viewModelStickyHintMessage = viewModel.getStickyHintMessage();
                }
                updateLiveDataRegistration(0, viewModelStickyHintMessage);


                if (viewModelStickyHintMessage != null) {
                    // read viewModel.stickyHintMessage.getValue()
                    viewModelStickyHintMessageGetValue = viewModelStickyHintMessage.getValue();
                }

                // A null message leaves the empty flag false, so the message view is made visible
                // with null text.
                if (viewModelStickyHintMessageGetValue != null) {
                    // read viewModel.stickyHintMessage.getValue().isEmpty()
                    viewModelStickyHintMessageEmpty = viewModelStickyHintMessageGetValue.isEmpty();
                }
                if((dirtyFlags & 0x1801L) != 0) {
                    if(viewModelStickyHintMessageEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // Worked values: "" gives GONE, "Retry" gives VISIBLE, null gives VISIBLE.
                viewModelStickyHintMessageVisibility = ((viewModelStickyHintMessageEmpty) ? (View.GONE) : (View.VISIBLE));
            }

            // safeUnbox turns a null LiveData value, or a missing LiveData, into false, so the
            // hint layout's visibility is fed false when there is no view model.
            if ((dirtyFlags & 0x1802L) != 0) {
                NonNullableLiveData<Boolean> viewModelStickyHintIsVisible = null;

                if (viewModel != null) {
                    // read viewModel.stickyHintIsVisible
                    viewModelStickyHintIsVisible = viewModel.getStickyHintIsVisible();
                }
                updateLiveDataRegistration(1, viewModelStickyHintIsVisible);


                // read viewModel.stickyHintIsVisible.getValue()
                viewModelStickyHintIsVisibleBoolean = ViewDataBinding.safeUnbox(viewModelStickyHintIsVisible != null ? viewModelStickyHintIsVisible.getValue() : null);
            }

            // The title value feeds both the editable field and the read-only title view further
            // down.
            if ((dirtyFlags & 0x1804L) != 0) {
                NonNullableLiveData<String> viewModelTitle = null;

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(2, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }

            // While sending, the button text becomes "" and the spinner in mboundView15 is shown;
            // otherwise the button shows the send string from resources.
            if ((dirtyFlags & 0x1808L) != 0) {
                NonNullableLiveData<Boolean> viewModelSendLoading = null;

                if (viewModel != null) {
                    // read viewModel.sendLoading
                    viewModelSendLoading = viewModel.getSendLoading();
                }
                updateLiveDataRegistration(3, viewModelSendLoading);


                // read viewModel.sendLoading.getValue()
                viewModelSendLoadingBoolean = ViewDataBinding.safeUnbox(viewModelSendLoading != null ? viewModelSendLoading.getValue() : null);
                if((dirtyFlags & 0x1808L) != 0) {
                    if(viewModelSendLoadingBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read viewModel.sendLoading ? "" : @string/mystar_share_sheet_send_button
                sendActionText = (viewModelSendLoadingBoolean) ? ("") : (sendAction.getResources().getString(R.string.mystar_share_sheet_send_button));
            }

            if ((dirtyFlags & 0x1810L) != 0) {
                NonNullableLiveData<String> viewModelAddress = null;

                if (viewModel != null) {
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                }
                updateLiveDataRegistration(4, viewModelAddress);


                if (viewModelAddress != null) {
                    // read viewModel.address.getValue()
                    viewModelAddressGetValue = viewModelAddress.getValue();
                }
            }

            // The list value may be null (no view model or no value) and is passed on as is to the
            // list adapter binding.
            if ((dirtyFlags & 0x1820L) != 0) {
                MutableLiveArrayList<MultipleRecyclerItem> viewModelItems = null;

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.getItems();
                }
                updateLiveDataRegistration(5, viewModelItems);


                if (viewModelItems != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsGetValue = viewModelItems.getValue();
                }
            }

            // Loading dims the content: alpha 0.6 while loading, 1 otherwise, and it drives the
            // spinnerItem visibility.
            if ((dirtyFlags & 0x1840L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(viewModelLoadingBoolean) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                // read viewModel.loading ? 0.6f : 1f
                viewModelLoadingAlpha = ((viewModelLoadingBoolean) ? (0.6f) : (1f));
            }

            // Only the hint title text depends on this bit; its color is driven by
            // stickyHintIsError.
            if ((dirtyFlags & 0x1880L) != 0) {
                NonNullableLiveData<String> viewModelStickyHintTitle = null;

                if (viewModel != null) {
                    // read viewModel.stickyHintTitle
                    viewModelStickyHintTitle = viewModel.getStickyHintTitle();
                }
                updateLiveDataRegistration(7, viewModelStickyHintTitle);


                if (viewModelStickyHintTitle != null) {
                    // read viewModel.stickyHintTitle.getValue()
                    viewModelStickyHintTitleGetValue = viewModelStickyHintTitle.getValue();
                }
            }

            // The mask includes 0x40 because the send button's enabled state depends on both
            // sendActive and loading, so a change in either one re-reads sendActive here.
            if ((dirtyFlags & 0x1940L) != 0) {
                NonNullableLiveData<Boolean> viewModelSendActive = null;

                if (viewModel != null) {
                    // read viewModel.sendActive
                    viewModelSendActive = viewModel.getSendActive();
                }
                updateLiveDataRegistration(8, viewModelSendActive);


                // read viewModel.sendActive.getValue()
                viewModelSendActiveBoolean = ViewDataBinding.safeUnbox(viewModelSendActive != null ? viewModelSendActive.getValue() : null);
                if((dirtyFlags & 0x1940L) != 0) {
                    if(viewModelSendActiveBoolean) {
                            // The 0x4000 branch bit is read at the block after this group: only
                            // when sendActive is true does loading need to be read to finish
                            // sendActive && !loading.
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }

            // editMode picks which title is visible: pencil and title follow !editMode, titleEdit
            // follows editMode.
            if ((dirtyFlags & 0x1a00L) != 0) {
                NonNullableLiveData<Boolean> viewModelEditMode = null;

                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelEditMode = viewModel.getEditMode();
                }
                updateLiveDataRegistration(9, viewModelEditMode);


                // read viewModel.editMode.getValue()
                viewModelEditModeBoolean = ViewDataBinding.safeUnbox(viewModelEditMode != null ? viewModelEditMode.getValue() : null);


                // read !viewModel.editMode
                viewModelNotEditMode = !(viewModelEditModeBoolean);
            }

            // One error flag chooses three things at once: icon drawable, icon tint and hint title
            // color, so they can never disagree.
            if ((dirtyFlags & 0x1c00L) != 0) {
                NonNullableLiveData<Boolean> viewModelStickyHintIsError = null;
                boolean viewModelStickyHintIsErrorBoolean = false;

                if (viewModel != null) {
                    // read viewModel.stickyHintIsError
                    viewModelStickyHintIsError = viewModel.getStickyHintIsError();
                }
                updateLiveDataRegistration(10, viewModelStickyHintIsError);


                // read viewModel.stickyHintIsError.getValue()
                viewModelStickyHintIsErrorBoolean = ViewDataBinding.safeUnbox(viewModelStickyHintIsError != null ? viewModelStickyHintIsError.getValue() : null);
                // Worked case: error true gives text_status_warning tint and title color plus the
                // error badge; false gives grey_2 tint, text_primary title color and the grey info
                // icon.
                if((dirtyFlags & 0x1c00L) != 0) {
                    if(viewModelStickyHintIsErrorBoolean) {
                            dirtyFlags |= 0x1500000L;
                    }
                    else {
                            dirtyFlags |= 0xa80000L;
                    }
                }


                // read viewModel.stickyHintIsError ? @color/text_status_warning : @color/grey_2
                ivInfoIconTint = ((viewModelStickyHintIsErrorBoolean) ? (getColorFromResource(ivInfoIcon, R.color.text_status_warning)) : (getColorFromResource(ivInfoIcon, R.color.grey_2)));
                // read viewModel.stickyHintIsError ? @color/text_status_warning : @color/text_primary
                tvStickyHintTitleColor = ((viewModelStickyHintIsErrorBoolean) ? (getColorFromResource(tvStickyHintTitle, R.color.text_status_warning)) : (getColorFromResource(tvStickyHintTitle, R.color.text_primary)));
                // read viewModel.stickyHintIsError ? @drawable/ic_ico_error_badge : @drawable/ic_info_grey_24dp
                ivInfoIconDrawable = ((viewModelStickyHintIsErrorBoolean) ? (AppCompatResources.getDrawable(ivInfoIcon.getContext(), R.drawable.ic_ico_error_badge)) : (AppCompatResources.getDrawable(ivInfoIcon.getContext(), R.drawable.ic_info_grey_24dp)));
            }
        }
        // Evaluates the right side of sendActive && !loading only when sendActive was true in this
        // pass; when false the result is already false and loading is not consulted.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(6, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // Reads loading again here because this path can run without the 0x1840 block, for
                // example when only sendActive changed.
                viewModelLoadingBoolean = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            if((dirtyFlags & 0x1840L) != 0) {
                if(viewModelLoadingBoolean) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read !viewModel.loading
                viewModelNotLoading = !(viewModelLoadingBoolean);
        }
        // Worked values: sendActive true and loading false give true; sendActive true and loading
        // true give false; sendActive false gives false whatever loading holds.
        if((dirtyFlags & 0x1940L) != 0) {
                    // read viewModel.sendActive && !viewModel.loading
                    viewModelSendActiveAndNotLoading = ((viewModelSendActiveBoolean) ? (viewModelNotLoading) : (false));
        }
        // Each of the view updates below is guarded by the same mask used to compute its value, so
        // a view is only touched when its input was recomputed.
        if ((dirtyFlags & 0x1810L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelAddressGetValue);
        }
        // Both views get the same title; for edit, setText leaves the field alone when the text is
        // unchanged, which keeps typing from being disturbed.
        if ((dirtyFlags & 0x1804L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, viewModelTitleGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        // Only on full invalidation: these listeners read mViewModel when they fire, so a view
        // model swap needs no reattachment.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Attaches only editTextAttrChanged, which writes edit's text back into the view
            // model's title.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextAttrChanged);
            this.pencil.setOnClickListener(mCallback58);
            this.tvStickyHintMessage.setOnClickListener(mCallback59);
        }
        // A null or false stickyHintIsVisible hides the whole hint block through the shared
        // boolean-to-visibility conversion.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.hintLayout.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelStickyHintIsVisibleBoolean));
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivInfoIcon, ivInfoIconDrawable);
            // The tint goes through a helper from the shared utils package rather than a direct
            // call on the ImageView.
            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setImageTint(this.ivInfoIcon, ivInfoIconTint);
            this.tvStickyHintTitle.setTextColor(tvStickyHintTitleColor);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // Hands the current items, possibly null, to the list binding helper; the third
            // argument is always null here.
            com.ixtatia.ris.enterprise.mymap.recyclerview.Bindings.bindItemsToListAdapter(this.list, viewModelItemsGetValue, null);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // View.setAlpha exists only from API 11, hence the build version check; below that the
            // alpha change is skipped.
            if(getBuildSdkInt() >= 11) {
                this.mboundView11.setAlpha(viewModelLoadingAlpha);
                this.rlTitleContainer.setAlpha(viewModelLoadingAlpha);
            }
            // spinnerItem visibility follows loading, while sendAction's own spinner follows
            // sendLoading further down.
            this.spinnerItem.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelLoadingBoolean));
        }
        // Text and spinner change together, so the spinner shows while the button label is blank.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mboundView15.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelSendLoadingBoolean));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendAction, sendActionText);
        }
        // pencil and title share one visibility and titleEdit gets the opposite flag, so only one
        // title form is shown at a time.
        if ((dirtyFlags & 0x1a00L) != 0) {

            this.pencil.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelNotEditMode));
            this.title.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelNotEditMode));
            this.titleEdit.setVisibility(BindingConversionsKt.convertBooleanToVisibility(viewModelEditModeBoolean));
        }
        // The mask covers both sendActive and loading, so the button is re-enabled or disabled
        // when either one changes.
        if ((dirtyFlags & 0x1940L) != 0) {

            this.sendAction.setEnabled(viewModelSendActiveAndNotLoading);
        }
        // Text and visibility are set together: an empty message hides the view, a null message
        // leaves it visible.
        if ((dirtyFlags & 0x1801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStickyHintMessage, viewModelStickyHintMessageGetValue);
            this.tvStickyHintMessage.setVisibility(viewModelStickyHintMessageVisibility);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStickyHintTitle, viewModelStickyHintTitleGetValue);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the pencil, 2
        // for the hint message.
        switch(sourceId) {
            case 1: {
                // viewModel.onEditClicked()
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // The view model is taken at click time; with none set, the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditClicked();
                }
                break;
            }
            // A click on the hint message asks the view model to try to resolve the error that the
            // hint is showing.
            case 2: {
                // viewModel.tryToResolveError()
                com.ixtatia.ris.enterprise.mymap.ui.sendtocar.sendtocardialog.SendToCarViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.tryToResolveError();
                }
                break;
            }
        }
    }
}
