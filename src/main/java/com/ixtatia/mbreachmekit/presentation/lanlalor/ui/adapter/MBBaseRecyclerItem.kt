/*
 * Base for list rows: each row names its layout, the binding variable id it is set into, and an
 * optional hook run right after binding.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.BaseObservable

abstract class MBBaseRecyclerItem : BaseObservable() {

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun getModelId(): Int

    open fun onBind() {
    }
}
