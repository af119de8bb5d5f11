/*
 * Lists the device states; their declaration order sets each constant's ordinal.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

enum class DeviceStatusType {
    NO_SETUP,
    NO_SHARED_KEY_AVAILABLE,
    KEY_SHARING_PENDING,
    KEY_SHARING_REQUESTED,
    OK,
    STARTED,
    FAILED,
    RE_STARTED
}
