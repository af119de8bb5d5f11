/*
 * Calls onSuccess with the theft case only when it is non-null.
 */
package com.ixtatia.mycar.data

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase

internal inline fun TheftCase?.notifySuccess(
    onSuccess: (TheftCase) -> Unit
) {
    this?.let(onSuccess)
}
