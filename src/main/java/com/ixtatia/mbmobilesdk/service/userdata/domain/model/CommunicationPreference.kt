/*
 * Which contact channels the user allows, each as a nullable flag.
 */
package com.ixtatia.mbmobilesdk.service.userdata.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CommunicationPreference(
    val contactByPhone: Boolean? = null,
    val contactByLetter: Boolean? = null,
    val contactByMail: Boolean? = null,
    val contactBySms: Boolean? = null
) : Parcelable {
    /**
     * True only when at least one flag is explicitly true; flags that are all null or false give
     * false.
     */
    val anyContactChannelAllowed: Boolean
        get() = contactByPhone == true || contactByLetter == true || contactByMail == true || contactBySms == true
}
