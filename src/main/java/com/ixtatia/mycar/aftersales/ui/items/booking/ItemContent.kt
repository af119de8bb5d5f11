/*
 * Draws one row of a lazy list from a shared item list. It casts the item at the given index to
 * BookedAppointmentViewState and renders its card inside a full-width, animated Box.
 */
package com.ixtatia.mycar.aftersales.ui.items.booking

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator

internal class ItemContent(
    private val items: List<Any?>,
    private val asSubLeafPage: Boolean,
    private val navigator: UiNavigator,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item is null or of any other type, so items must hold only these
        // states.
        val state = items[index] as BookedAppointmentViewState
        Box(
            modifier = with(scope) {
                // fillParentMaxWidth and animateItem are LazyItemScope extensions, which is why
                // the modifier is built inside with(scope).
                Modifier
                    .fillParentMaxWidth()
                    .animateItem()
            },
        ) {
            BookedAppointmentComposeView(
                state,
                asSubLeafPage,
                navigator,
            )
        }
    }
}
