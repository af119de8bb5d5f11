/*
 * Mirrors the SDK precondition constants one to one through mapSendToCarPrecondition.
 * SendToCarRepo maps SDK values back by name with valueOf, so the names must match.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.sendtocar.model

import com.ixtatia.mbmobilesdk.service.sendtocar.domain.model.SendToCarPrecondition as SDKSendToCarPrecondition

enum class SendToCarPrecondition {
    MBAPPS_REGISTER_USER,
    MBAPPS_ENABLE_MBAPPS;

    internal fun mapSendToCarPrecondition(): SDKSendToCarPrecondition = when (this) {
        MBAPPS_REGISTER_USER -> SDKSendToCarPrecondition.MBAPPS_REGISTER_USER
        MBAPPS_ENABLE_MBAPPS -> SDKSendToCarPrecondition.MBAPPS_ENABLE_MBAPPS
    }
}
