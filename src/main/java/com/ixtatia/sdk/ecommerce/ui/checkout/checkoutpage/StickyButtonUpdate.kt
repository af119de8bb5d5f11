/*
 * Adapts a MutableState<Boolean> into a (Boolean) -> Unit setter. It passes each value to the
 * state's update extension.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.checkoutpage

import androidx.compose.runtime.MutableState
import com.ixtatia.sdk.ecommerce.ui.customviews.update

class StickyButtonUpdate(
    val stickyButtonState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        stickyButtonState.update(checked)
    }
}
