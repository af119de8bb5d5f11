package com.branovex.mbuidesignkit.interoperability.components.fragments

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base menu fragment of the MB Kit providing the toolbar configuration.
 *
 * @Binding: Layout Binding class
 * @Model: Related VM Class
 */
abstract class MBBaseMenuFragment<
        Binding : ViewDataBinding,
        Model : ViewModel> : MBBaseViewModelFragment<Binding, Model>() {

    /**
     * Resource id for the toolbar title; every subclass must supply one.
     */
    abstract fun getToolbarTitleRes(): Int

    /**
     * Null by default, meaning no navigation content description.
     */
    open fun getNavigationContentDescription(): Int? = null
}
