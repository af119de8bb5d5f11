package com.ixtatia.mbuikit.components.fragments;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.branovex.mbuidesignkit.interoperability.components.fragments.MBBaseViewModelFragment;

/**
 * A screen of a menu: a fragment of the kit whose host shows the title {@link #getToolbarTitleRes()}
 * in its toolbar while it is shown.
 */
public abstract class MBBaseMenuFragment<Binding extends ViewDataBinding, Model extends ViewModel>
        extends MBBaseViewModelFragment<Binding, Model> {

    public abstract int getToolbarTitleRes();
}
