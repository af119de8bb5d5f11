/*
 * Button label and click callback, plus a loading flag defaulting false.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.detail.ticket

data class ButtonAction(
    val isLoading: Boolean = false,
    val text: String,
    val onClick: () -> Unit,
)
