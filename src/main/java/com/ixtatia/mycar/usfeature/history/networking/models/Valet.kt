/*
 * Valet pickup and drop-off details: both addresses are required, while comments and the loaner
 * flag are optional.
 */
package com.ixtatia.mycar.usfeature.history.networking.models

data class Valet(val pickupAddress: String,
                     val dropOffAddress: String,
                     val comments: String?,
                     val loaner: Boolean?)
