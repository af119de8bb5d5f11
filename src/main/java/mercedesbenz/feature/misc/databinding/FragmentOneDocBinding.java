/*
 * Exposes the web view of fragment_one_doc and holds the bindable OneDoCViewModel. All inflate and
 * bind overloads resolve to that layout id through ViewDataBinding, and the overloads without a
 * component pass DataBindingUtil's default component. setModel is left abstract, so whatever a new
 * model triggers is decided by the implementing class, while getModel returns only the stored
 * field.
 */
package mercedesbenz.feature.misc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the OneDoC layout: the web view of the document and a loading indicator.
 */
public abstract class FragmentOneDocBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the mapped view tree and never replaced.
     */
    @NonNull
    public final android.webkit.WebView wvOneDocContent;
    /**
     * Read by getModel and written through the subclass's setModel.
     */
    @Bindable
    protected mercedesbenz.feature.misc.onedoc.OneDoCViewModel mModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches.
     */
    protected FragmentOneDocBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.webkit.WebView wvOneDocContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wvOneDocContent = wvOneDocContent;
    }
    public abstract void setModel(@Nullable mercedesbenz.feature.misc.onedoc.OneDoCViewModel Model);
    @Nullable
    public mercedesbenz.feature.misc.onedoc.OneDoCViewModel getModel() {
        // Returns whatever the subclass stored, or null before any model is set.
        return mModel;
    }

    @NonNull
    public static FragmentOneDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOneDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root;
        // otherwise root only supplies layout parameters.
        return ViewDataBinding.<FragmentOneDocBinding>inflateInternal(inflater, mercedesbenz.feature.misc.R.layout.fragment_one_doc, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOneDocBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOneDocBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view itself.
        return ViewDataBinding.<FragmentOneDocBinding>inflateInternal(inflater, mercedesbenz.feature.misc.R.layout.fragment_one_doc, null, false, component);
    }
    @NonNull
    public static FragmentOneDocBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOneDocBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view, and the
        // result is cast to this type.
        return (FragmentOneDocBinding)bind(component, view, mercedesbenz.feature.misc.R.layout.fragment_one_doc);
    }
}
