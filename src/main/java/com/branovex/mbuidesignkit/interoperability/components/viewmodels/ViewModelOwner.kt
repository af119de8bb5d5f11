package com.branovex.mbuidesignkit.interoperability.components.viewmodels

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A screen of the kit that binds the layout [getLayoutRes] to the view model [createViewModel]
 * under the binding variable [getModelId].
 */
interface ViewModelOwner<Binding : ViewDataBinding, Model : ViewModel> {

    fun createViewModel(): Model

    @LayoutRes
    fun getLayoutRes(): Int

    fun getModelId(): Int

    fun provideLifecycleOwner(): LifecycleOwner

    fun onBindingCreated(binding: Binding)
}
