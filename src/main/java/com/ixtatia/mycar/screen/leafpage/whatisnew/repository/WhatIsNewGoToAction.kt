/*
 * Button action data: the related service ids plus optional label resources. @Parcelize generates
 * the Parcelable implementation.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.repository

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WhatIsNewGoToAction(
    val relatedServiceIds: List<Int>,
    @StringRes val stringActionRes: Int?,
    @StringRes val stringActivateRes: Int?
) : Parcelable
