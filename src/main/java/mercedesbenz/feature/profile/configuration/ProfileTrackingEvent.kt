/*
 * Builds an action tracking event tagged "profile" whose value map holds the given link name under
 * the link_name key.
 */
package mercedesbenz.feature.profile.configuration

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

class ProfileTrackingEvent(linkName: String) : TrackingEvent(
    value = mapOf(PARAM_LINK_NAME to linkName),
    action = true,
    tag = TAG_PROFILE_MENU_OPTION,
) {

    private companion object {
        const val TAG_PROFILE_MENU_OPTION = "profile"
        const val PARAM_LINK_NAME = "link_name"
    }

    /**
     * Each entry supplies the string to pass as linkName; for example, LEGAL gives "legal".
     */
    enum class Option(val linkName: String) {
        PROFILE("edit_profile"),
        LOGOUT("logout"),
        OTHER_APPS("other_mme_apps"),
        MY_TRANSACTIONS("payments"),
        LEGAL("legal"),
        SETTINGS("app_settings"),
        UPDATE_NOW_SOFT_UPDATE("update_now_soft_update"),
        CLOSE_SOFT_UPDATE("close_soft_update"),
        ACCOUNT_LINKAGE("account_linkage"),
        QR_CODE("qr_code")
    }
}
