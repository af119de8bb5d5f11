/*
 * Concrete binding for activity_onboarding that attaches click listeners to the skip text and the
 * continue button and forwards clicks to whichever OnBoardingViewModel is current. A 64-bit dirty
 * mask records what changed: bit 0x1 for a new view model and bit 0x2 for a full invalidation.
 * executeBindings consumes the mask, and listeners are only set when 0x2 is present. Because each
 * click reads mViewModel at the moment it fires, swapping the view model needs no listener
 * rebinding, and a null view model makes clicks do nothing.
 */
package com.ixtatia.mycar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.R;

public class ActivityOnboardingBindingImpl extends ActivityOnboardingBinding implements com.ixtatia.mycar.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout IDs to slots in the bindings array: slots 3 to 5 are found by ID, while slots 0
     * to 2 are views the layout marks for binding and that mapBindings finds by their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp_container, 3);
        sViewsWithIds.put(R.id.vp_indicator, 4);
        sViewsWithIds.put(R.id.txt_footnote, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityOnboardingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the bindings array, covering slots 0 through 5 that the private
        // constructor casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityOnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[2]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (com.ixtatia.ris.enterprise.shared.ui.PageIndicatorView) bindings[4]
            );
        // Clears the binding tags mapBindings relied on, since they are no longer needed once the
        // views are resolved.
        this.btnContinue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSkip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 2);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick, which is how one
        // handler tells the skip text from the continue button.
        mCallback13 = new com.ixtatia.mycar.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask, so the 0x2 bit guarantees that the next
                // executeBindings reattaches both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still queued; the check is locked because setters
            // change the mask from other calls.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable ID this class treats as viewModel, the same one it passes to
        // notifyPropertyChanged; any other ID returns false so callers know it was not handled.
        if (14 == variableId) {
            setViewModel((com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Sets only bit 0x1, which executeBindings does not act on, since the listeners already
        // read mViewModel at click time.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding observes no fields (the constructor
        // passes 0 as the local field count).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies then clears the mask under the lock, so a change made while bindings run
            // lands in a fresh mask and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnContinue.setOnClickListener(mCallback14);
            this.txtSkip.setOnClickListener(mCallback13);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Continue button: calls onNextClicked only if a view model is set at click time.
            case 2: {
                // viewModel
                com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.onNextClicked();
                }
                break;
            }
            // Skip text: calls openLogin, again only when mViewModel is non-null.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
