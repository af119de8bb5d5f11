/*
 * Binds the merchant search screen's views to a SearchMerchantViewModel. Setting the model, or a
 * change in any of the nine LiveData values the model exposes, sets a bit in a shared dirty-flag
 * word and requests a rebind. executeBindings later takes and clears that word and updates only
 * the views whose bits are set. Typing in the search field is passed to the model through an
 * after-text-changed callback, and taps on the primary button go to the model's exit handler. The
 * dirty word is read and written under the binding's own lock, so a change recorded during a bind
 * pass is kept for the next pass rather than lost.
 */
package mercedesbenz.feature.garage.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt;
import com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedLinearLayout;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem;
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList;
import com.branovex.mbuidesignkit.interoperability.utils.bindings.RecyclerViewBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt;
import com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton;
import com.branovex.mbuidesignkit.interoperability.widgets.empty.MBEmptyScreenView;
import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody2TextView;

import mercedesbenz.feature.garage.BR;
import mercedesbenz.feature.garage.R;
import mercedesbenz.feature.garage.dealer.SearchMerchantViewModel;
import mercedesbenz.feature.garage.generated.callback.AfterTextChanged;
import mercedesbenz.feature.garage.generated.callback.OnClickListener;

public class FragmentSearchMerchantBindingImpl extends FragmentSearchMerchantBinding implements OnClickListener.Listener, AfterTextChanged.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the search frame is found by its id rather than by a binding tag. It takes slot 9
        // of the view array, which is why mapBindings is asked for ten views.
        sViewsWithIds.put(R.id.search_frame, 9);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final MBBody2TextView mboundView7;
    @NonNull
    private final MBPrimaryButton mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged mCallback1;

    /**
     * Bits 0x1 through 0x100 match local field ids 0 to 8, in the order emptyTitle,
     * resultsVisible, emptyScreenVisible, showProgress, dealerVerificationButtonText,
     * identityProviderHintText, emptyMessage, dealerSearchHint and items. 0x200 marks a new model
     * and 0x400 a full invalidation. Every view update tests a mask made of its own field bit plus
     * 0x600, so a new model or a full invalidation refreshes every view.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchMerchantBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                             @NonNull View root) {
        // Collects the layout's ten views into an array indexed by slot, which the private
        // constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSearchMerchantBindingImpl(DataBindingComponent bindingComponent,
                                              View root, Object[] bindings) {
        // Nine local fields are reserved, one for each LiveData the model exposes, matching ids 0
        // to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (View) bindings[5]
            , (EditText) bindings[1]
            , (MBElevatedLinearLayout) bindings[6]
            , (MBSpinner) bindings[4]
            , (RecyclerView) bindings[2]
            , (FrameLayout) bindings[9]
            , (MBEmptyScreenView) bindings[3]
            );
        // Clears the lookup tag on each tagged view once it has been found. The search frame at
        // slot 9 was found by id, so it is left alone.
        this.dividerSearchMearchantContainer.setTag(null);
        this.editMerchantSearch.setTag(null);
        this.identityProviderHintContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (MBBody2TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (MBPrimaryButton) bindings[8];
        this.mboundView8.setTag(null);
        this.progress.setTag(null);
        this.recyclerMerchants.setTag(null);
        this.viewNoListings.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new AfterTextChanged(this, 1);
        // Queues the first full bind, which is also the pass that attaches the two listeners to
        // their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x400 alone is enough because every view-update mask
                // contains it, so narrowing the initial -1 to this bit still refreshes all views.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-invalidation bit, counts as pending work. There are
            // no included child bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((SearchMerchantViewModel) variable);
        }
        else {
            // Any variable id other than model returns false, telling the caller this layout has
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model itself is not registered for change events; only its LiveData members are
     * observed. They are re-read and re-registered in the next pass because 0x200 is in every
     * mask. Example: after setModel alone the snapshot is 0x200, so 0x200 & 0x601 is non-zero and
     * emptyTitle is re-read, while 0x200 & 0x400 is zero and the listeners are not reattached.
     */
    public void setModel(@Nullable SearchMerchantViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field id to the handler that sets that field's dirty bit. An unknown
        // id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEmptyTitle((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelResultsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelEmptyScreenVisible((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelShowProgress((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeModelDealerVerificationButtonText((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeModelIdentityProviderHintText((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeModelEmptyMessage((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeModelDealerSearchHint((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeModelItems((MutableLiveArrayList<MBBaseRecyclerItem>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler follows the same rule. Only a fieldId of BR._all marks the field dirty
     * and returns true; any other id returns false and leaves the flags untouched.
     */
    private boolean onChangeModelEmptyTitle(LiveData<String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelResultsVisible(MutableLiveData<Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyScreenVisible(LiveData<Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowProgress(MutableLiveData<Boolean> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDealerVerificationButtonText(MutableLiveData<String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIdentityProviderHintText(MutableLiveData<String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyMessage(LiveData<String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDealerSearchHint(MutableLiveData<String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100, which makes the next pass hand the items list to the recycler view again.
     */
    private boolean onChangeModelItems(MutableLiveArrayList<MBBaseRecyclerItem> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them in one locked step. A field that
        // changes after this point sets a fresh bit and is handled by a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelEmptyTitleValue = null;
        LiveData<String> modelEmptyTitle = null;
        String modelDealerVerificationButtonTextValue = null;
        String modelIdentityProviderHintTextValue = null;
        String modelEmptyMessageValue = null;
        String modelDealerSearchHintValue = null;
        MutableLiveData<String> modelDealerVerificationButtonText = null;
        boolean modelShowProgressValue = false;
        MutableLiveData<String> modelIdentityProviderHintText = null;
        LiveData<String> modelEmptyMessage = null;
        MutableLiveData<Boolean> modelResultsVisible = null;
        boolean modelResultsVisibleValue = false;
        boolean modelShowExitButton = false;
        LiveData<Boolean> modelEmptyScreenVisible = null;
        SearchMerchantViewModel model = mModel;
        MutableLiveData<String> modelDealerSearchHint1 = null;
        MutableLiveArrayList<MBBaseRecyclerItem> modelItems = null;
        MutableLiveData<Boolean> modelShowProgress1 = null;
        boolean modelEmptyScreenVisibleValue = false;
        boolean modelShowExitButtonValue = false;

        // 0x7ff covers all eleven bits; when none is set, nothing is read from the model.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Each block re-reads one LiveData when its own bit, the model bit or the full bit is
            // set. With a null model the LiveData stays null, updateLiveDataRegistration drops any
            // earlier observation for that slot, and the value stays null or false.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (model != null) {
                        // read model.emptyTitle
                        modelEmptyTitle = model.getEmptyTitle();
                    }
                    // Registering under slot 0 is what routes later emptyTitle changes to
                    // onChangeModelEmptyTitle.
                    updateLiveDataRegistration(0, modelEmptyTitle);

                    if (modelEmptyTitle != null) {
                        modelEmptyTitleValue = modelEmptyTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (model != null) {
                        // read model.resultsVisible
                        modelResultsVisible = model.getResultsVisible();
                    }
                    updateLiveDataRegistration(1, modelResultsVisible);

                    // safeUnbox turns a missing LiveData or a null value into false. Example: if
                    // resultsVisible holds null, modelResultsVisibleValue is false and the
                    // recycler's visibility is set from false.
                    modelResultsVisibleValue = ViewDataBinding.safeUnbox(modelResultsVisible != null ? modelResultsVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (model != null) {
                        // read model.emptyScreenVisible
                        modelEmptyScreenVisible = model.getEmptyScreenVisible();
                    }
                    updateLiveDataRegistration(2, modelEmptyScreenVisible);

                    modelEmptyScreenVisibleValue = ViewDataBinding.safeUnbox(modelEmptyScreenVisible != null ? modelEmptyScreenVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (model != null) {
                        // read model.showProgress
                        modelShowProgress1 = model.getShowProgress();
                    }
                    updateLiveDataRegistration(3, modelShowProgress1);

                    modelShowProgressValue = ViewDataBinding.safeUnbox(modelShowProgress1 != null ? modelShowProgress1.getValue() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (model != null) {
                        // read model.dealerVerificationButtonText
                        modelDealerVerificationButtonText = model.getDealerVerificationButtonText();
                    }
                    updateLiveDataRegistration(4, modelDealerVerificationButtonText);

                    if (modelDealerVerificationButtonText != null) {
                        modelDealerVerificationButtonTextValue = modelDealerVerificationButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (model != null) {
                        // read model.identityProviderHintText
                        modelIdentityProviderHintText = model.getIdentityProviderHintText();
                    }
                    updateLiveDataRegistration(5, modelIdentityProviderHintText);

                    if (modelIdentityProviderHintText != null) {
                        modelIdentityProviderHintTextValue = modelIdentityProviderHintText.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (model != null) {
                        // read model.emptyMessage
                        modelEmptyMessage = model.getEmptyMessage();
                    }
                    updateLiveDataRegistration(6, modelEmptyMessage);

                    if (modelEmptyMessage != null) {
                        modelEmptyMessageValue = modelEmptyMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (model != null) {
                        // read model.dealerSearchHint
                        modelDealerSearchHint1 = model.getDealerSearchHint();
                    }
                    updateLiveDataRegistration(7, modelDealerSearchHint1);

                    if (modelDealerSearchHint1 != null) {
                        modelDealerSearchHintValue = modelDealerSearchHint1.getValue();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (model != null) {
                        // read model.items
                        modelItems = model.getItems();
                    }
                    updateLiveDataRegistration(8, modelItems);

                    if (modelItems != null) {
                        modelItems.getValue();
                    }
            }
            // showExitButton is a plain boolean, not LiveData, so it has no slot and no dirty bit
            // of its own. It is only re-read when the model is replaced or everything is
            // invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (model != null) {
                        // read model.showExitButton
                        modelShowExitButton = model.getShowExitButton();
                    }

                    modelShowExitButtonValue = ViewDataBinding.safeUnbox(modelShowExitButton);
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The divider and the identity-provider hint container both take their visibility from
            // showExitButton.
            this.dividerSearchMearchantContainer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowExitButtonValue));
            this.identityProviderHintContainer.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowExitButtonValue));
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.editMerchantSearch.setHint(modelDealerSearchHintValue);
        }
        // Listeners are attached only on a full invalidation. The callbacks read mModel when they
        // fire, so a later model change needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {
            // Installs only the after-text-changed hook; the before-change hook, the on-change
            // hook and the inverse binding listener are all passed as null.
            TextViewBindingAdapter.setTextWatcher(this.editMerchantSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, mCallback1, (androidx.databinding.InverseBindingListener)null);
            WidgetBindingsKt.setButtonClickListener(this.mboundView8, mCallback2);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.mboundView7.setText(modelIdentityProviderHintTextValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.mboundView8.setText(modelDealerVerificationButtonTextValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.progress.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelShowProgressValue));
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.recyclerMerchants.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelResultsVisibleValue));
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // Passes the list object itself to the recycler binding whenever the list or the model
            // changes. This is null when the model or its items are null.
            RecyclerViewBindingsKt.setItems(this.recyclerMerchants, modelItems);
        }
        // The empty-screen view gets its visibility, description and title from three separate
        // bits, so a change to one of them does not rewrite the other two.
        if ((dirtyFlags & 0x604L) != 0) {
            this.viewNoListings.setVisibility(BindingConversionsKt.convertBooleanToVisibility(modelEmptyScreenVisibleValue));
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.viewNoListings.setDescriptionText(modelEmptyMessageValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.viewNoListings.setTitleText(modelEmptyTitleValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        SearchMerchantViewModel model = mModel;
        boolean modelNotNull = false;

        modelNotNull = (model) != (null);
        // A tap with no model set does nothing.
        if (modelNotNull) {

            model.onExitClicked();
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , Editable editable) {
        // localize variables for thread safety
        boolean modelNotNull = false;
        SearchMerchantViewModel model = mModel;
        Editable editableText = editable;

        modelNotNull = (model) != (null);
        // Text changes are dropped when no model is set or the Editable is null. Otherwise the
        // whole current text, not just the edited part, is passed on as a String.
        if (modelNotNull) {

            if (editableText != null) {
                boolean editableNotNull = false;
                String editableString = null;

                String merchantText = null;

                editableNotNull = (editableText) != (null);
                if (editableNotNull) {

                    editableString = editableText.toString();

                    merchantText = (editableString).toString();

                    model.onMerchantTextChanged(merchantText);
                }
            }
        }
    }
}
