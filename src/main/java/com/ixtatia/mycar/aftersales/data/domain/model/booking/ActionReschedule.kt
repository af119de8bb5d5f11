/*
 * Parcelable flag stating whether the reschedule action is enabled.
 */
package com.ixtatia.mycar.aftersales.data.domain.model.booking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionReschedule(val enabled: Boolean) : Parcelable
