/*
 * Abstract binding for the legal activity layout. It exposes the legal content container as a
 * public final field and holds a bindable view model that subclasses assign. The static inflate
 * and bind helpers target the activity_legal layout with the default binding component.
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
import mercedesbenz.feature.legal.legal.LegalViewModel;

public abstract class ActivityLegalBinding extends ViewDataBinding {
    /**
     * Fixed at construction from the view found for the legal_content_container id.
     */
    @NonNull
    public final FrameLayout legalContentContainer;

    /**
     * Null until a subclass's setModel stores a model; getModel exposes it as is.
     */
    @Bindable
    protected LegalViewModel mModel;

    protected ActivityLegalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout legalContentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.legalContentContainer = legalContentContainer;
    }

    public abstract void setModel(@Nullable LegalViewModel model);

    @Nullable
    public LegalViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityLegalBinding>inflateInternal(inflater, R.layout.activity_legal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned root to the
        // hierarchy.
        return ViewDataBinding.<ActivityLegalBinding>inflateInternal(inflater, R.layout.activity_legal, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLegalBinding bind(@NonNull View view) {
        return (ActivityLegalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_legal);
    }
}
