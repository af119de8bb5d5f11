/*
 * Binds the fragment_legal layout to a LegalViewModel and holds non-null references to two caption
 * texts, a spinner, the root scroll view and a recycler. The static factories inflate the layout
 * or attach to an already inflated view. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which use this layout's id.
 * setModel is abstract, so the concrete subclass decides how a new model triggers a rebind.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.mbuidesignkit.interoperability.widgets.loadingindicators.MBSpinner;
import com.branovex.mbuidesignkit.interoperability.widgets.textviews.MBCaptionTextView;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.legal.LegalViewModel;

public abstract class FragmentLegalBinding extends ViewDataBinding {
    @NonNull
    public final MBCaptionTextView appVersion;

    @NonNull
    public final MBCaptionTextView customAppLabel;

    @NonNull
    public final MBSpinner progress;

    @NonNull
    public final androidx.core.widget.NestedScrollView rootScroll;

    @NonNull
    public final RecyclerView rvLdsso;

    /**
     * Written only by the subclass's setModel and returned unchanged by getModel, so it is null
     * until a model is set.
     */
    @Bindable
    protected mercedesbenz.feature.legal.legal.LegalViewModel mModel;

    /**
     * Stores views that the subclass has already located. _localFieldCount is the number of
     * observed fields handed to the base class.
     */
    protected FragmentLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MBCaptionTextView appVersion, MBCaptionTextView customAppLabel,
            MBSpinner progress, androidx.core.widget.NestedScrollView rootScroll,
            RecyclerView rvLdsso) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersion = appVersion;
        this.customAppLabel = customAppLabel;
        this.progress = progress;
        this.rootScroll = rootScroll;
        this.rvLdsso = rvLdsso;
    }

    public abstract void setModel(@Nullable LegalViewModel model);

    @Nullable
    public LegalViewModel getModel() {
        return mModel;
    }

    /**
     * root and attachToRoot are passed through unchanged, with the default component.
     */
    @NonNull
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentLegalBinding>inflateInternal(inflater, R.layout.fragment_legal, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so no parent layout parameters apply.
     */
    @NonNull
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLegalBinding>inflateInternal(inflater, R.layout.fragment_legal, null, false, component);
    }

    /**
     * Expects view to be the root of an inflated fragment_legal layout, and casts the base bind
     * result to this type.
     */
    public static FragmentLegalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLegalBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentLegalBinding)bind(component, view, R.layout.fragment_legal);
    }
}
