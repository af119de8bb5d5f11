/*
 * Stable, parcelable pair of the reschedule and cancel flags for a booking.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class Actions(val reschedule: ActionReschedule, val cancel: ActionCancel) : Parcelable
