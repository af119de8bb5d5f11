/*
 * One transport option with its label and nullable loaner availability.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class TransportType(
    val transportType: String?,
    val label: String?,
    val loanerAvailable: Boolean?
)
