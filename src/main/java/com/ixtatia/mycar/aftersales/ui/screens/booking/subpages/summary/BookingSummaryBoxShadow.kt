/*
 * Composable lambda without a LazyItemScope receiver that draws BoxInnerShadow with its default
 * arguments.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow

internal val bookingSummaryBoxShadow: @Composable () -> Unit = {
    BoxInnerShadow()
}
