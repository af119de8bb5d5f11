/*
 * Holds an icon drawable resource, label text and click callback.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

import androidx.annotation.DrawableRes

data class Action(
    @DrawableRes val drawableRes: Int,
    val text: String,
    val onClick: () -> Unit,
)
