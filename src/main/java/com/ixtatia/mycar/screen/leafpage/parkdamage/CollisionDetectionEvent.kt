/*
 * Defines the tracking events for the park damage detection page, each a MyStarEvent with a fixed
 * event name and an attribute map that always carries leaf_name "parkDamageDetection". The
 * constructor is private, so only the nested event classes here can extend this class.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

abstract class CollisionDetectionEvent private constructor(
    eventName: String,
    attributes: Map<String, String> = emptyMap()
) : MyStarEvent(eventName, true, attributes) {
    companion object {
        const val EVENT_NAME_COLLISION_QR_SCAN = "collision_qr_scan"
        const val EVENT_NAME_COLLISION_NAVIGATION = "collision_navigation"
        const val EVENT_NAME_SCAN_QR_STATUS = "collision_qr_scan_status"
    }

    class CollisionQrScanEvent(
        linkName: String
    ) : CollisionDetectionEvent(
        EVENT_NAME_COLLISION_QR_SCAN,
        mapOf(
            "link_name" to linkName,
            "leaf_name" to "parkDamageDetection"
        )
    )

    class CollisionNavigationEvent(
        linkName: String
    ) : CollisionDetectionEvent(
        EVENT_NAME_COLLISION_NAVIGATION,
        mapOf(
            "link_name" to linkName,
            "leaf_name" to "parkDamageDetection"
        )
    )

    /**
     * Takes no arguments, so its status attribute is always "qr_scanned_and_saved".
     */
    class CollisionQrScanStatusEvent : CollisionDetectionEvent(
        EVENT_NAME_SCAN_QR_STATUS,
        mapOf(
            "status" to "qr_scanned_and_saved",
            "leaf_name" to "parkDamageDetection"
        )
    )
}
