/*
 * Parcelable bundle of reservation time, cpoEvseId and optional charging point, carried in the
 * confirmation page's arguments.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingreservation

import android.os.Parcelable
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationConfig(
    val time: String?,
    val cpoEvseId: String?,
    val chargingPoint: ChargingPoint? = null,
) : Parcelable
