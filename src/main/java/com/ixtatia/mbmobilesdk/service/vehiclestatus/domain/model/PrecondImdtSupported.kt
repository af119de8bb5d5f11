/*
 * Maps immediate preconditioning support to a nullable Boolean with no integer id, so the
 * companion is a GettableByBoolean rather than a GettableById, and UNKNOWN is the only entry whose
 * value is null.
 */
package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.socket.mapper.BooleanEnum
import com.ixtatia.mbmobilesdk.network.socket.mapper.GettableByBoolean

/**
 * Indicates if immediate preconditioning is supported.
 */
public enum class PrecondImdtSupported(override val value: Boolean?) : BooleanEnum {
    IMDT_NOT_SUPPORTED(false),
    IMDT_SUPPORTED(true),
    UNKNOWN(null);

    // @formatter:off
    public companion object : GettableByBoolean<PrecondImdtSupported>(entries, UNKNOWN)
}
// @formatter:on
