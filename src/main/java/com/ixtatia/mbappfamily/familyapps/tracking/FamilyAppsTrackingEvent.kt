/*
 * Tracking event for a link chosen on the app family screen, carrying the link name and the screen
 * name under the app_family tag.
 */
package com.ixtatia.mbappfamily.familyapps.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

class FamilyAppsTrackingEvent(val linkName: String) : TrackingEvent(
    mapOf(
        "link_name" to linkName,
        "screen" to SCREEN_ME_APP_FAMILY
    ),
    TAG_FAMILY_APPS_OPTION,
    true
) {
    private companion object {

        const val SCREEN_ME_APP_FAMILY = "me_app_family"

        const val TAG_FAMILY_APPS_OPTION = "app_family"

    }
}
