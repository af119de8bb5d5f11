/*
 * Abstract binding for the HTML user-agreement activity layout. It exposes the HTML content
 * container as a public final field and holds the view model in a bindable field that subclasses
 * set. Static inflate and bind methods produce an instance for the activity_html_user_agreement
 * layout with the default binding component. The concrete class is hidden behind this type.
 */
package mercedesbenz.feature.legal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mercedesbenz.feature.legal.R;
import mercedesbenz.feature.legal.tou.HtmlUserAgreementViewModel;

public abstract class ActivityHtmlUserAgreementBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view found for the html_content_container id.
     */
    @NonNull
    public final FrameLayout htmlContentContainer;

    /**
     * Protected so only setModel in a subclass writes it; getModel returns null until then.
     */
    @Bindable
    protected HtmlUserAgreementViewModel mModel;

    protected ActivityHtmlUserAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout htmlContentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.htmlContentContainer = htmlContentContainer;
    }

    public abstract void setModel(@Nullable HtmlUserAgreementViewModel model);

    @Nullable
    public HtmlUserAgreementViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityHtmlUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated root is added to root, so root must not be null
        // in that case.
        return ViewDataBinding.<ActivityHtmlUserAgreementBinding>inflateInternal(inflater, R.layout.activity_html_user_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHtmlUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityHtmlUserAgreementBinding>inflateInternal(inflater, R.layout.activity_html_user_agreement, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityHtmlUserAgreementBinding bind(@NonNull View view) {
        return (ActivityHtmlUserAgreementBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_html_user_agreement);
    }
}
