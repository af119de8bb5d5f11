/*
 * Wraps a list state and coroutine scope as an (Int) -> Unit, so a caller can request a scroll to
 * an index through scrollToIndex.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.foundation.lazy.LazyListState
import com.ixtatia.sdk.ecommerce.ui.components.scrollToIndex
import kotlinx.coroutines.CoroutineScope

class ScrollToIndexAction(
    private val lazyListState: LazyListState,
    private val coroutineScope: CoroutineScope
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        scrollToIndex(lazyListState, index, coroutineScope)
    }
}
