/*
 * Connects the subscription-cancellation layout to a SubscriptionCancellationViewModel. The view
 * model's hasSubscriptionCancellationLink LiveData decides whether the link group is shown and how
 * much bottom padding the info text gets. Two click listeners forward taps on the confirm button
 * and on the link group to the view model. Setters and the LiveData observer only raise bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * instance lock and applies the matching view updates.
 */
package mercedesbenz.feature.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mercedesbenz.feature.common.BR;
import mercedesbenz.feature.common.R;

public class FragmentSubscriptionCancellationBindingImpl extends FragmentSubscriptionCancellationBinding implements mercedesbenz.feature.common.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ten views are found by id and placed in slots 4 to 13; slots 0 to 3 hold the root,
        // info text, link group and confirm button, so the constructor asks for a 14-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subscriptionCancellationInfoElevation, 4);
        sViewsWithIds.put(R.id.subscriptionCancellationInfoTitle, 5);
        sViewsWithIds.put(R.id.subscriptionCancellationVehicleImage, 6);
        sViewsWithIds.put(R.id.subscriptionCancellationLink, 7);
        sViewsWithIds.put(R.id.subscriptionCancellationLinkIcon, 8);
        sViewsWithIds.put(R.id.subscriptionCancellationTypeDetails, 9);
        sViewsWithIds.put(R.id.subscriptionCancellationTypeDetailsTitle, 10);
        sViewsWithIds.put(R.id.subscriptionCancellationTypeDetailsImage, 11);
        sViewsWithIds.put(R.id.subscriptionCancellationTypeDetailsText, 12);
        sViewsWithIds.put(R.id.subscriptionCancellationConfirmButtonElevation, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries a fixed source id that _internalCallbackOnClick uses to pick the
     * view-model action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * -1 sets every bit, so hasPendingBindings is true even before invalidateAll narrows the flags
     * to 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubscriptionCancellationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSubscriptionCancellationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields, matching the single LiveData that executeBindings
        // registers at local field 0.
        super(bindingComponent, root, 1
            , (com.branovex.mbuidesignkit.interoperability.widgets.buttons.MBPrimaryButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[4]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[1]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[5]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBSubtitle1TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.branovex.mbuidesignkit.interoperability.components.layouts.MBElevatedConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBBody1TextView) bindings[12]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6TextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root, confirm button, info text and link group are the views taken from slots 0 to
        // 3, and their tags are cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.subscriptionCancellationConfirmButton.setTag(null);
        this.subscriptionCancellationInfoText.setTag(null);
        this.subscriptionCancellationLinkGroup.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new mercedesbenz.feature.common.generated.callback.OnClickListener(this, 2);
        mCallback3 = new mercedesbenz.feature.common.generated.callback.OnClickListener(this, 1);
        // This must come after the callbacks are created, because the rebind it requests attaches
        // them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit that makes executeBindings attach
                // the click listeners; inside the 0x7 mask it also recomputes the link state.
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
        // Any id other than BR.viewModel returns false, so the caller can tell that this layout
        // has no such variable.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel ViewModel) {
        // Bit 0x2 makes the next pass re-read the new model's LiveData and move the observer to
        // it; notifyPropertyChanged tells observers of this binding that viewModel changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the hasSubscriptionCancellationLink LiveData; any other id is not
        // tracked and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasSubscriptionCancellationLink((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHasSubscriptionCancellationLink(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasSubscriptionCancellationLink, int fieldId) {
        // Only a change reported as BR._all sets bit 0x1; returning true lets the base class
        // schedule the rebind.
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
        // Copying and clearing under the lock means that a change arriving during this pass sets
        // new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelHasSubscriptionCancellationLinkGetRes0Dimension = 0;
        java.lang.Boolean viewModelHasSubscriptionCancellationLinkGetValue = null;
        mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHasSubscriptionCancellationLink = null;
        boolean dynamicValue = false;
        int viewModelHasSubscriptionCancellationLinkViewVISIBLEViewGONE = 0;

        // A new view model, a LiveData change or a full refresh each set one of the three bits,
        // and any of them recomputes the whole link state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSubscriptionCancellationLink
                    viewModelHasSubscriptionCancellationLink = viewModel.getHasSubscriptionCancellationLink();
                }
                // Registering at slot 0 replaces any observer on a previous model's LiveData, and
                // a null LiveData drops the registration; LiveData updates reach onFieldChange
                // only once a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelHasSubscriptionCancellationLink);


                // safeUnbox below turns a missing view model, a missing LiveData or a null value
                // into false, so all of these hide the link.
                if (viewModelHasSubscriptionCancellationLink != null) {
                    // read viewModel.hasSubscriptionCancellationLink.getValue()
                    viewModelHasSubscriptionCancellationLinkGetValue = viewModelHasSubscriptionCancellationLink.getValue();
                }

                // read safeUnbox(viewModel.hasSubscriptionCancellationLink.getValue())
                dynamicValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSubscriptionCancellationLinkGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicValue) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }
            // Example: a true value gives the info text mb_unit_x4 bottom padding and makes the
            // link group VISIBLE; false or null gives mb_unit_x6 padding and GONE.
            if(!dynamicValue) {

                    // read @dimen/mb_unit_x6
                    viewModelHasSubscriptionCancellationLinkGetRes0Dimension = subscriptionCancellationInfoText.getResources().getDimension(R.dimen.mb_unit_x6);
            }
            else {

                    // read @dimen/mb_unit_x4
                    viewModelHasSubscriptionCancellationLinkGetRes0Dimension = subscriptionCancellationInfoText.getResources().getDimension(R.dimen.mb_unit_x4);
            }

            if((dirtyFlags & 0x7L) != 0) {
                if(dynamicValue) {
                    // read VISIBLE
                    viewModelHasSubscriptionCancellationLinkViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    // read GONE
                    viewModelHasSubscriptionCancellationLinkViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        // Listeners are attached only on a full refresh, not when the view model changes, because
        // each click reads mViewModel at the moment it fires.
        if ((dirtyFlags & 0x4L) != 0) {

            com.branovex.mbuidesignkit.interoperability.widgets.WidgetBindingsKt.setButtonClickListener(this.subscriptionCancellationConfirmButton, mCallback4);
            this.subscriptionCancellationLinkGroup.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // getDimension returned pixels, and this adapter changes only the bottom padding of
            // the info text.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.subscriptionCancellationInfoText, viewModelHasSubscriptionCancellationLinkGetRes0Dimension);
            this.subscriptionCancellationLinkGroup.setVisibility(viewModelHasSubscriptionCancellationLinkViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // subscriptionCancellationConfirmButton_onConfirmActionClick()
                mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel subscriptionCancellationConfirmButtonOnConfirmActionClickJavaLangObjectNull = null;
                // subscriptionCancellationConfirmButton_onConfirmActionClick() != null
                boolean subscriptionCancellationConfirmButtonOnConfirmActionClickJavaLangObjectNull2 = false;
                // subscriptionCancellationConfirmButton_onConfirmActionClick()
                mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel subscriptionCancellationConfirmButtonOnConfirmActionClick = mViewModel;


                subscriptionCancellationConfirmButtonOnConfirmActionClickJavaLangObjectNull2 = (subscriptionCancellationConfirmButtonOnConfirmActionClick) != (subscriptionCancellationConfirmButtonOnConfirmActionClickJavaLangObjectNull);
                if (subscriptionCancellationConfirmButtonOnConfirmActionClickJavaLangObjectNull2) {


                    subscriptionCancellationConfirmButtonOnConfirmActionClick.onConfirmActionClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // subscriptionCancellationLinkGroup_onCancelSubscriptionsLinkClick()
                mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClickJavaLangObjectNull = null;
                // subscriptionCancellationLinkGroup_onCancelSubscriptionsLinkClick()
                mercedesbenz.feature.common.subscriptioncancellation.SubscriptionCancellationViewModel subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClick = mViewModel;
                // subscriptionCancellationLinkGroup_onCancelSubscriptionsLinkClick() != null
                boolean subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClickJavaLangObjectNull1 = false;


                subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClickJavaLangObjectNull1 = (subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClick) != (subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClickJavaLangObjectNull);
                if (subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClickJavaLangObjectNull1) {


                    subscriptionCancellationLinkGroupOnCancelSubscriptionsLinkClick.onCancelSubscriptionsLinkClick();
                }
                break;
            }
        }
    }
}
