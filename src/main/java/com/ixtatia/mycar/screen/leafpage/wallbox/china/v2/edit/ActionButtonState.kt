/*
 * Immutable description of one action button's label, enabled and loading flags, and click
 * handler.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.v2.edit

import androidx.annotation.StringRes

data class ActionButtonState(
    @StringRes val title: Int,
    val enabled: Boolean,
    val loading: Boolean,
    val onClick: () -> Unit,
)
