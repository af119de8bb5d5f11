package com.ixtatia.mm.bluetooth.le.internal.central.navigation.model

import java.util.UUID

/**
 * The head unit's acknowledgement of a destination: the destination's id and how it was taken.
 */
data class PoiAck(val uuid: UUID?, val result: PoiResult)
