/*
 * Wraps a list state and coroutine scope as a () -> Unit that asks scrollToLastItem to scroll the
 * list to its end.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.lazy.LazyListState
import com.ixtatia.sdk.ecommerce.ui.components.scrollToLastItem
import kotlinx.coroutines.CoroutineScope

class ScrollToLastItemAction(
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        scrollToLastItem(lazyListState, coroutineScope)
    }
}
