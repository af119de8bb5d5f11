package com.ixtatia.mbuikit.components

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel

/**
 * A screen that binds the layout [getLayoutRes] to the view model [createViewModel] under the
 * binding variable [getModelId].
 */
interface ViewModelOwner<Binding : ViewDataBinding, Model : ViewModel> {

    fun createViewModel(): Model

    fun getLayoutRes(): Int

    fun getModelId(): Int

    fun provideLifecycleOwner(): LifecycleOwner

    fun onBindingCreated(binding: Binding)
}
