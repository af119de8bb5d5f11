/*
 * Gives each view holder its own lifecycle so that observers bound through its ViewDataBinding
 * follow the row. The holder is STARTED from construction, so observers are active at once. It
 * becomes DESTROYED only when markDestroyed is called, which removes those observers.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerViewHolder

class BindableViewHolder(val binding: ViewDataBinding) : MultipleRecyclerViewHolder(binding.root),
    LifecycleOwner {

    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun markDestroyed() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
