package com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model

import com.ixtatia.mbmobilesdk.network.rest.error.RequestError

/**
 * Neither the backend nor the local store gave a vehicle status.
 */
object VehicleStatusLoadingFailure : RequestError
