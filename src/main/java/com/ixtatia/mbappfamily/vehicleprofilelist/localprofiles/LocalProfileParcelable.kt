package com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A profile stored in the vehicle that no user is connected to, handed to the profile selection. */
@Parcelize
data class LocalProfileParcelable(
    val id: String,
    val name: String?
) : Parcelable
