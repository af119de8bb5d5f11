/*
 * Row of a user's adaption values, keyed by a ciamId that is set after construction.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local.entity

data class UserAdaptionValues(
    val bodyHeight: Int? = null,
    val preAdjustment: Boolean? = null,
    val alias: String? = null
) {
    var ciamId: String = ""
}
