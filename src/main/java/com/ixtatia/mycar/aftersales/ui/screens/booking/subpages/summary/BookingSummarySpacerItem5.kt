/*
 * Lazy-list item that draws a MyStarSpacer in AppTheme.colors.surfaceVisualArea, leaving its other
 * parameters at their defaults; the body is identical to the other numbered spacer items.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer

internal val bookingSummarySpacerItem5: @Composable LazyItemScope.() -> Unit = {
    MyStarSpacer(
        color = AppTheme.colors.surfaceVisualArea
    )
}
