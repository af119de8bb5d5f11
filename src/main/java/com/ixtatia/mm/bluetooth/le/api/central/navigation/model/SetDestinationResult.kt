/*
 * Every result carries the identifier of the poi it answers, so a caller can match each answer to
 * the destination it sent.
 */
package com.ixtatia.mm.bluetooth.le.api.central.navigation.model

import com.ixtatia.mm.bluetooth.le.internal.central.navigation.model.PoiResult
import java.util.UUID

/**
 * The head unit's answer to a destination sent to it.
 */
sealed class SetDestinationResult(open val poiIdentifier: UUID) {
    data class Success(override val poiIdentifier: UUID) : SetDestinationResult(poiIdentifier)

    data class Error(override val poiIdentifier: UUID, val poiResult: PoiResult) : SetDestinationResult(poiIdentifier)

    /**
     * Timeout holds only the identifier, because no PoiResult came back before the time limit.
     */
    data class Timeout(override val poiIdentifier: UUID) : SetDestinationResult(poiIdentifier)
}
