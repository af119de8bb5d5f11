package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The wish to activate ([activate] true) or deactivate a service. */
@Parcelize
data class ServiceStatusDesire(
    val serviceId: Int,
    val activate: Boolean
) : Parcelable
