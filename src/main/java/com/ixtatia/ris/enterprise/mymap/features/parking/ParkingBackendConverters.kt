package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mmparkinglib.shared.network.request.ParkingBoundingBoxRequest
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import mercedesbenz.data.common.configuration.Region
import mercedesbenz.data.common.configuration.Stage
import com.ixtatia.mmparkinglib.shared.utils.Region as ParkingRegion
import com.ixtatia.mmparkinglib.shared.utils.Stage as ParkingStage

/**
 * The parking backend's region for the app's [region]; the parking library's AP region has no app
 * region and is never chosen.
 */
fun convertToParkingBackendRegion(region: Region): ParkingRegion = when (region) {
    Region.ECE -> ParkingRegion.ECE
    Region.AMAP -> ParkingRegion.AMAP
    Region.CN -> ParkingRegion.CN
}

/**
 * The parking backend's stage for the app's [stage]: the mock backend while mock map data is on,
 * else production for PROD and the integration backend for every other stage.
 */
fun convertToParkingBackendStage(stage: Stage, isMockEnabled: Boolean): ParkingStage = when {
    isMockEnabled -> ParkingStage.MOCK
    stage == Stage.PROD -> ParkingStage.PROD
    else -> ParkingStage.INT
}

/**
 * The parking backend's search area for the map's [boundingBox], corner by corner.
 */
fun convertToParkingBounding(boundingBox: BoundingBox): ParkingBoundingBoxRequest = ParkingBoundingBoxRequest(
    latitudeTopLeft = boundingBox.topLeft.latitude,
    longitudeTopLeft = boundingBox.topLeft.longitude,
    latitudeBottomRight = boundingBox.bottomRight.latitude,
    longitudeBottomRight = boundingBox.bottomRight.longitude
)
