package com.ixtatia.mycar.mapproviderapi.abstraction

/**
 * Plays the feedback of the vehicle finder's horn and flash commands on the vehicle's marker.
 */
interface VehicleSearchAnimationHandler {

    fun playSoundHornAnimation(animatedCompatibleSoundHornFeedbackMarker: MapOverlay)

    fun playFlashAnimation(currentVehicleOverlay: MapObject)
}
