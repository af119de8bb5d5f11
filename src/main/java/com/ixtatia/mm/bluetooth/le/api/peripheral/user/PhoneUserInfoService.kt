/*
 * Sets the phone user's id and tells whether subscribers exist.
 */
package com.ixtatia.mm.bluetooth.le.api.peripheral.user

interface PhoneUserInfoService {
    val hasSubscribers: Boolean

    fun setId(userId: String): Boolean
}
