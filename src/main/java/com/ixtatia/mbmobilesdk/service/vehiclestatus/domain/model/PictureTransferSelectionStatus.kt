package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Domain value of a vehicle attribute that the backend sends as a boolean.
 */
public enum class PictureTransferSelectionStatus(override val value: Boolean?) : BooleanEnum {
    PICTURE_TRANSFER_NOT_SELECTED(false),
    PICTURE_TRANSFER_SELECTED(true),
    UNKNOWN(null);

    public companion object : GettableByBoolean<PictureTransferSelectionStatus>(entries, UNKNOWN)
}
