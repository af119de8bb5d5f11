/*
 * Pairs a wall box id with a session id; charge duration and energy charged are null unless given,
 * and Parcelize generates the Parcelable code.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyWallBoxSession(
    val wallboxId: String,
    val sessionId: String,
    val chargeDuration: Int? = null,
    val energyCharged: Float? = null,
) : Parcelable
