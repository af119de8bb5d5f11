/*
 * Abstract binding for the HTML user-agreement fragment layout. It exposes a TextView for the
 * agreement content and the NestedScrollView around it, and it holds a bindable view model that
 * the concrete class observes. Static inflate and bind helpers target the
 * fragment_html_user_agreement layout with the default binding component.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.HtmlUserAgreementViewModel;

public abstract class FragmentHtmlUserAgreementBinding extends ViewDataBinding {
    /**
     * Receives the agreement text and its movement method from the concrete class's
     * executeBindings.
     */
    @NonNull
    public final TextView content;

    /**
     * Its vertical scroll is driven from the model's scroll position during each pass.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Assigned by setModel in the concrete class, which also marks it dirty so the views refresh.
     */
    @Bindable
    protected HtmlUserAgreementViewModel mModel;

    protected FragmentHtmlUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView content, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.scrollView = scrollView;
    }

    public abstract void setModel(@Nullable HtmlUserAgreementViewModel model);

    @Nullable
    public HtmlUserAgreementViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentHtmlUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Fragments usually pass their container with attachToRoot false, so the fragment
        // framework adds the view later.
        return ViewDataBinding.<FragmentHtmlUserAgreementBinding>inflateInternal(inflater, R.layout.fragment_html_user_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHtmlUserAgreementBinding bind(@NonNull View view) {
        return (FragmentHtmlUserAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_html_user_agreement);
    }
}
