package com.ixtatia.mycar.screen.shared.recyclerview

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.compose.runtime.Composable
import androidx.databinding.BaseObservable
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.ComposableContentCreator

/**
 * An item used in [DynamicRecyclerListAdapter].
 * Please note that an item can utilize inflated views or composable functions.
 * This base implements [ComposableContentCreator] as a convenience. Use a custom layout resource if you don't want that.
 */
abstract class DynamicRecyclerItem : BaseObservable(), ComposableContentCreator {

    /**
     * Unless overridden, identity and content hash are both hashCode(). Diffing then matches items
     * only when their hashes are equal.
     */
    open fun getIdentifier() = hashCode()

    open fun contentHash() = hashCode()

    //NO_RESOURCE_ID by default, i.e. no layout resource defined
    @LayoutRes
    open fun getLayoutRes() = NO_RESOURCE_ID

    //called during binding. Use to execute actions that are dependant on a context.
    @CallSuper
    open fun onBind(context: Context) {
    }

    //custom binder that DynamicRecyclerListAdapter caches per layout resource and uses to bind the item
    open fun createViewBinder(): DynamicViewBinder<out DynamicRecyclerItem>? = null

    /**
     * Only called for items without a layout resource. Those items must override it, or rendering
     * throws.
     */
    @Composable
    override fun CreateContent() {
        throw NotImplementedError("Either define a layout resource or provide a Composable here")
    }

    companion object {
        /**
         * Zero is never a valid layout resource ID.
         */
        const val NO_RESOURCE_ID = 0
    }
}
