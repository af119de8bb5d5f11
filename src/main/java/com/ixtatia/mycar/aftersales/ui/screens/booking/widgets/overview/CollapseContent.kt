/*
 * Click callback that collapses the expandable overview by clearing its shared expanded flag.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview

import androidx.compose.runtime.MutableState

class CollapseContent(private val isContentExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isContentExpanded.value = false
    }
}
