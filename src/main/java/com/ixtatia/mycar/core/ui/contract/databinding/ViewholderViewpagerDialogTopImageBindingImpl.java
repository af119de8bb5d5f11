/*
 * Copies a TopImageHeaderDialogViewPagerModel into the views of the top-image dialog page and
 * routes clicks on the buy-online button back to the model's button config. `setModel` stores the
 * model, marks flag 0x1 dirty and requests a rebind. `executeBindings` later takes the dirty flags
 * under a lock, reads every model value once, and pushes the values into the views. The click
 * listener is installed only when flag 0x2 is set, which happens through `invalidateAll`. At click
 * time the callback re-reads the current model, so later `setModel` calls take effect without
 * reinstalling the listener.
 */
package com.ixtatia.mycar.core.ui.contract.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtatia.mycar.core.ui.contract.BR;
import com.ixtatia.mycar.core.ui.contract.R;
import com.ixtatia.mycar.core.ui.contract.generated.callback.OnClickListener;

/**
 * Implementing `OnClickListener.Listener` lets `mCallback1` forward clicks here with source id 1,
 * so this binding can call into the model.
 */
public class ViewholderViewpagerDialogTopImageBindingImpl extends ViewholderViewpagerDialogTopImageBinding implements OnClickListener.Listener {

    /**
     * A null value means this layout includes no nested binding layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without binding expressions are located by id and stored in slots 9 to 11 of the
        // bindings array. The constructor relies on these slot numbers when it casts
        // `bindings[9]`, `bindings[10]` and `bindings[11]`.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.bottom_injection_container, 10);
        sViewsWithIds.put(R.id.scroll_shadow, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * This is the single click listener for `buyOnlineButton`. It is created once in the
     * constructor and reused across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewholderViewpagerDialogTopImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewholderViewpagerDialogTopImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are tracked, which is consistent with
        // `onFieldChange` always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody2TextView) bindings[7]
            , (com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton) bindings[8]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.ScrollView) bindings[9]
            , (com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBHeadline6SerifTextView) bindings[3]
            , (com.ixtatia.mbuikit.widgets.textviews.MBOverlineTextView) bindings[2]
            );
        // Tags were used to locate these views during `mapBindings`. Clearing them returns each
        // view's tag to a null state.
        this.buttonTitleText.setTag(null);
        this.buyOnlineButton.setTag(null);
        this.infoText.setTag(null);
        this.ivImageHeader.setTag(null);
        this.legalDivider.setTag(null);
        this.legalText.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets flag 0x2 and requests the first rebind, which attaches the click listener and binds
        // the model, even when the model is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR still triggers a full pass, because 0x2 alone
                // satisfies the `(dirtyFlags & 0x3L) != 0` checks in `executeBindings`.
                mDirtyFlags = 0x2L;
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
        // Only the `model` variable id is handled; any other id returns false so the caller knows
        // nothing was set.
        if (BR.model == variableId) {
            setModel((com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x1 marks the model as changed. `notifyPropertyChanged` then tells observers of
            // the bindable property, and `requestRebind` schedules `executeBindings`.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a `setModel` that arrives while
        // binding runs sets fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelButtonConfigLeftImgResId = 0;
        android.widget.ImageView.ScaleType modelScaleType = null;
        java.lang.String modelLegalText = null;
        java.lang.Integer modelButtonConfigLeftImgResIdJavaLangInteger = null;
        boolean legalDividerAndromedaVisibility = false;
        java.lang.String modelTitle = null;
        java.lang.String modelIconText = null;
        boolean buttonTitleTextVisibility = false;
        boolean tvSubtitleAndromedaVisibility = false;
        // A local copy lets one pass read a single, consistent model even if `mModel` is replaced
        // meanwhile.
        com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel model = mModel;
        int modelButtonConfigTitleText = 0;
        boolean tvTitleAndromedaVisibility = false;
        java.lang.CharSequence modelContent = null;
        com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel.ButtonConfig modelButtonConfig = null;
        int modelIcon = 0;
        int tvSubtitleVisibility = 0;
        int modelButtonConfigButtonTextResId = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default: null texts, 0 resource ids, and
                // false visibilities. The pass therefore clears and hides the optional views.
                if (model != null) {
                    // read model.buttonConfig
                    modelButtonConfig = model.getButtonConfig();
                    // read model.icon
                    modelIcon = model.getIcon();
                    // read model.legalText
                    modelLegalText = model.getLegalText();
                    // read model.iconText
                    modelIconText = model.getIconText();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.scaleType
                    modelScaleType = model.getScaleType();
                }


                // When there is no button config, the button texts and the left-image id stay at
                // 0.
                if (modelButtonConfig != null) {
                    // read model.buttonConfig.buttonTextResId
                    modelButtonConfigButtonTextResId = modelButtonConfig.getButtonTextResId();
                    // read model.buttonConfig.leftImgResId
                    modelButtonConfigLeftImgResIdJavaLangInteger = modelButtonConfig.getLeftImgResId();
                    // read model.buttonConfig.titleResId
                    modelButtonConfigTitleText = modelButtonConfig.getTitleResId();
                }


                // read model.buttonConfig != null
                buttonTitleTextVisibility = modelButtonConfig != null;
                // read model.legalText != null
                legalDividerAndromedaVisibility = modelLegalText != null;
                // read model.iconText != null
                tvTitleAndromedaVisibility = modelIconText != null;
                // read model.title != null
                tvSubtitleAndromedaVisibility = modelTitle != null;
            if((dirtyFlags & 0x3L) != 0) {
                if(tvSubtitleAndromedaVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // read safeUnbox(model.buttonConfig.leftImgResId)
                    modelButtonConfigLeftImgResId = androidx.databinding.ViewDataBinding.safeUnbox(modelButtonConfigLeftImgResIdJavaLangInteger);
                // read model.title != null ? View.VISIBLE : View.GONE
                tvSubtitleVisibility = tvSubtitleAndromedaVisibility ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setTextByInt(this.buttonTitleText, modelButtonConfigTitleText);
            // The button title and the buy-online button share one visibility, which depends only
            // on whether `buttonConfig` exists.
            this.buttonTitleText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(buttonTitleTextVisibility));
            com.ixtatia.ris.enterprise.shared.utils.UiBindings.setTextByInt(this.buyOnlineButton, modelButtonConfigButtonTextResId);
            this.buyOnlineButton.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(buttonTitleTextVisibility));
            com.ixtatia.ris.enterprise.shared.utils.UiBindings.drawableStartSave(this.buyOnlineButton, modelButtonConfigLeftImgResId);
            this.infoText.setText(modelContent);
            // The scale type is applied only when it is non-null, so a model without one keeps
            // whatever scale type the image view already had.
            if (modelScaleType != null) {
                this.ivImageHeader.setScaleType(modelScaleType);
            }
            mercedesbenz.feature.common.utils.bindings.ImageViewBindingsKt.setImageFromRes(this.ivImageHeader, modelIcon);
            // The divider and the legal text share one visibility, which depends on `legalText`
            // being non-null.
            this.legalDivider.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(legalDividerAndromedaVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.legalText, modelLegalText);
            this.legalText.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(legalDividerAndromedaVisibility));
            this.tvSubtitle.setVisibility(tvSubtitleVisibility);
            this.tvSubtitle.setText(modelTitle);
            this.tvTitle.setVisibility(com.ixtatia.mbuikit.utils.bindings.BindingConversionsKt.convertBooleanToVisibility(tvTitleAndromedaVisibility));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelIconText);
        }
        // The listener is attached only in passes where flag 0x2 is set, not on every model
        // change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.buyOnlineButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel model = mModel;
        com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.TopImageHeaderDialogViewPagerModel.ButtonConfig modelButtonConfig = null;


        // A click with no model or no button config does nothing.
        if ((model) != (null)) {



            modelButtonConfig = model.getButtonConfig();


            if ((modelButtonConfig) != (null)) {


                // model.buttonConfig.onClick()
                modelButtonConfig.onClick();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): one-time bindings (click listener)
    flag mapping end*/
}
