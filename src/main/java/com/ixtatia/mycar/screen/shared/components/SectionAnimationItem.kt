/*
 * Lazy list item that shows a section divider inside SectionAnimation, passing the section's
 * expanded flag through.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SectionAnimationItem(
    private val isExpanded: Boolean
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun LazyItemScope.invoke() {
        SectionAnimation(
            isExpanded = isExpanded,
            content = { SectionDivider() },
        )
    }

}
