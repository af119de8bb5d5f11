package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelable license info of the stolen vehicle help feature.
 */
@Parcelize
data class SvhLicenseInfo(
    val finOrVin: String?,
    val licenseValid: Boolean = false,
    val licenseValidFrom: Date?,
) : Parcelable
