/*
 * Row of a user's contact channels, each flag nullable; ciamId, set after construction, links the
 * row to the user.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class CommunicationPreferences(
    val contactByPhone: Boolean? = null,
    val contactByLetter: Boolean? = null,
    val contactByMail: Boolean? = null,
    val contactBySms: Boolean? = null
) {
    var ciamId: String = ""
}
