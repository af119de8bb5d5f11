/*
 * Lists the two geofence shapes and looks one up by its exact constant name.
 */
package com.ixtatia.mbmobilesdk.service.fence.offboardgeofence.domain.model

enum class FenceType {

    CIRCLE,
    POLYGON;


    companion object {

        private val map: Map<String, FenceType> = FenceType.values().associateBy(FenceType::name)

        /**
         * Matching is case-sensitive: "circle" returns null.
         */
        fun forName(name: String): FenceType? {
            return map.get(name)
        }

    }
}
