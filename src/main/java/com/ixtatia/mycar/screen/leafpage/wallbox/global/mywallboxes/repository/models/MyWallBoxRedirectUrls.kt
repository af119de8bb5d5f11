/*
 * Holds two link strings, either of which may be null; Parcelize generates the Parcelable code.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.global.mywallboxes.repository.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyWallBoxRedirectUrls(
    val precheckUrlLink: String?,
    val storeUrlLink: String?,
) : Parcelable
