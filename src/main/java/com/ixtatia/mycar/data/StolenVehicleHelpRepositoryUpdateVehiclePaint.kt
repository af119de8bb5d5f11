/*
 * Invokes onSuccess right away and does no other work.
 */
package com.ixtatia.mycar.data

internal inline fun updateVehiclePaint(onSuccess: () -> Unit) {
    onSuccess.invoke()
}
