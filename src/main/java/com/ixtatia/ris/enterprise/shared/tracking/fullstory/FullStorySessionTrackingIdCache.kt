/*
 * Holds one nullable session tracking id in a mutable field that stays null until something sets
 * it.
 */
package com.ixtatia.ris.enterprise.shared.tracking.fullstory

class FullStorySessionTrackingIdCache {

    var fullStorySessionTrackingId: String? = null
}
