/*
 * Builds the analytics event for a handled universal deep link, with a fixed event name and a
 * values map holding the link's type and, when present, its source. The map is computed in the
 * companion because it is a superclass constructor argument, so it is needed before any instance
 * exists.
 */
package mercedesbenz.feature.misc.universaldeeplink.tracking

import com.ixtatia.mbmobilesdk.service.tracking.TrackingEvent

import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink

class UniversalDeepLinkSourceTrackingEvent(universalDeepLink: UniversalDeepLink) :
    TrackingEvent(
        getTrackingValues(universalDeepLink = universalDeepLink),
        "sdk_universalLink",
        true
    ) {

    private companion object {
        const val LINK_TYPE_LOGIN = "login"
        /**
         * Both QR code variants share this type, so tracking cannot tell restricted access from
         * full access.
         */
        const val LINK_TYPE_QR_CODE_ASSIGNMENT = "qrCodeAssignment"
        const val LINK_TYPE_ACTIVATE_SERVICES = "activateServices"
        const val LINK_TYPE_PIN_REQUEST = "pinReset"
        const val LINK_TYPE_MANAGE_USER = "manageUser"
        const val LINK_TYPE_DEVICE_LOGIN = "deviceLogin"
        const val LINK_TYPE_CONNECT_TERMS_OF_USE = "terms"
        const val LINK_TYPE_RETAIL_LOGIN = "retailLogin"

        /**
         * For a Login link with source "app" this yields {type=login, source=app}; a null, empty
         * or whitespace-only source leaves only the type key.
         */
        fun getTrackingValues(universalDeepLink: UniversalDeepLink): Map<String, String> {
            val trackingMap = mutableMapOf<String, String>("type" to determineLinkType(universalDeepLink))
            if (!universalDeepLink.source.isNullOrBlank()) {
                trackingMap["source"] = universalDeepLink.source!!
            }
            return trackingMap
        }

        fun determineLinkType(universalDeepLink: UniversalDeepLink): String {
            // This when is an expression without else, so it must cover every subtype, and adding
            // a UniversalDeepLink subtype needs a branch here.
            return when (universalDeepLink) {
                is UniversalDeepLink.Login -> LINK_TYPE_LOGIN
                is UniversalDeepLink.QrCodeRestrictedAccess -> LINK_TYPE_QR_CODE_ASSIGNMENT
                is UniversalDeepLink.QrCodeFullAccess -> LINK_TYPE_QR_CODE_ASSIGNMENT
                is UniversalDeepLink.ServiceActivation -> LINK_TYPE_ACTIVATE_SERVICES
                is UniversalDeepLink.SetPin -> LINK_TYPE_PIN_REQUEST
                is UniversalDeepLink.UserManagementUpgradeUserFromAnyUser -> LINK_TYPE_MANAGE_USER
                is UniversalDeepLink.DeviceLogin -> LINK_TYPE_DEVICE_LOGIN
                is UniversalDeepLink.ConnectTermsOfUse -> LINK_TYPE_CONNECT_TERMS_OF_USE
                is UniversalDeepLink.RetailLogin -> LINK_TYPE_RETAIL_LOGIN
            }
        }
    }
}
