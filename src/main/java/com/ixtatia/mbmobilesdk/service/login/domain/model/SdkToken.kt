package com.ixtatia.mbmobilesdk.service.login.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The access token that the SDK hands out to the app.
 */
@Parcelize
data class SdkToken(
    val accessToken: String
) : Parcelable
