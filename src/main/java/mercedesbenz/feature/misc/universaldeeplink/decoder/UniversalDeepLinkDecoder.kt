package mercedesbenz.feature.misc.universaldeeplink.decoder

import android.net.Uri
import android.util.Base64
import mercedesbenz.feature.common.utils.extensions.getFragmentParams
import mercedesbenz.feature.common.utils.extensions.getQueryParameters
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink
import mercedesbenz.feature.misc.universaldeeplink.UniversalDeepLink.DeviceType
import mercedesbenz.feature.misc.universaldeeplink.urlvalidation.UniversalDeepLinkParameterValidator

/**
 * Class for mapping universal deep links to their appropriate UniversalDeepLink sealed class.
 *
 * @param fqdn Fully qualified domain name of universal deep link
 * @param path Path of universal deep link
 * @property parameterValidator Validator checking the parameters of universal deep link
 */
abstract class UniversalDeepLinkDecoder private constructor (
    private val fqdn: Regex,
    private val path: Regex,
    private val parameterValidator: UniversalDeepLinkParameterValidator
) {

    companion object {

        /**
         * These are the query and fragment keys read by the decoders below. A value that is
         * missing is passed on as null rather than rejected.
         */
        private const val PARAM_DEVICE_TYPE = "deviceType"
        private const val PARAM_USER_CODE = "userCode"
        private const val PARAM_EXPECTED_USER_ID = "expectedUserId"
        private const val URL_REGEX_PATTERN_MB_LINK = "link.[^.]*.mobilesdk.automaker.example"
        private const val PARAM_FIN_OR_VIN = "finOrVin"
        private const val PARAM_USER_ID = "userId"
        private const val PARAM_SOURCE = "source"
        private const val PARAM_SERVICE_ID = "serviceId"
        private const val PARAM_SERVICES_ACTIVATE_ALL = "activateAll"

        /**
         * Tried in this order and the first decoder whose match succeeds wins. Paths are matched
         * whole, so "/vehicle-assignment" does not match "/vehicle-assignment-user".
         */
        private val decoders = listOf(
            QrCodeRestrictedAccessDecoder(),
            QrCodeFullAccessDecoder(),
            SetPinDecoder(),
            LoginDecoder(),
            UserManagementUpgradeUserFromAnyUserDecoder(),
            ServiceActivationDecoder(),
            DeviceLoginDecoder(),
            ConnectTermsOfUseDecoder(),
            RetailLoginDecoder()
        )

        /**
         * Decodes the url with the first matching decoder.
         * @param url Deep link URL
         * @return the decoded deep link, or null if the url is opaque or no decoder matches
         */
        fun decodeUniversalDeepLink(url: String): UniversalDeepLink? = Uri.parse(url)
            .takeUnless(Uri::isOpaque)
            ?.let { uri -> decoders.firstOrNull { it.match(uri) }?.decode(url, uri) }
    }

    /**
     * Host, encoded path and parameters must all pass. A missing host or path becomes an empty
     * string, so a URI without a host never matches.
     */
    private fun match(uri: Uri) =
        fqdn.matches(uri.host.orEmpty())
            && path.matches(uri.encodedPath.orEmpty())
            && parameterValidator.validateUrlContents(uri)

    protected fun getBase64DecodedValueFromUrl(value: String?) =
        value?.let {
            // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
            // catches it, so it propagates out of decodeUniversalDeepLink.
            Base64.decode(it, Base64.NO_WRAP)
                .toString(Charsets.UTF_8)
        }

    protected abstract fun decode(url: String, uri: Uri): UniversalDeepLink

    /**
     * Reuses the DeviceLogin parameter validator, so both paths accept the same parameter rules.
     */
    class RetailLoginDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/retail-login".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.DeviceLogin
    ) {
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.RetailLogin(
                fullUrl = url,
                userCode = uri.getQueryParameters()[PARAM_USER_CODE],
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }

    class DeviceLoginDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/device-login".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.DeviceLogin
    ) {
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.DeviceLogin(
                fullUrl = url,
                userCode = if (isDeviceWatch(uri)) {
                    // Only wearable links carry a Base64-encoded user code. Vehicle links use the
                    // query value unchanged.
                    uri.getQueryParameters()[PARAM_USER_CODE]?.let {
                        getBase64DecodedValueFromUrl(it)
                    }
                } else {
                    uri.getQueryParameters()[PARAM_USER_CODE]
                },
                expectedUserId = if (isDeviceWatch(uri)) {
                    // Wearable links always drop expectedUserId, even when the query supplies one.
                    null
                } else {
                    uri.getQueryParameters()[PARAM_EXPECTED_USER_ID]
                },
                deviceType = if (isDeviceWatch(uri)) {
                    DeviceType.WEARABLE
                } else {
                    DeviceType.VEHICLE
                },
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )

        /**
         * Any deviceType other than WEARABLE's value, including a missing one, is treated as a
         * vehicle.
         */
        private fun isDeviceWatch(uri: Uri) =
            uri.getQueryParameters()[PARAM_DEVICE_TYPE] == DeviceType.WEARABLE.value
    }

    class ConnectTermsOfUseDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/terms".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.ConnectTermsOfUse
    ) {
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.ConnectTermsOfUse(
                fullUrl = url,
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }
    class SetPinDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/pin-reset".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.UserId
    ) {
        /**
         * userId is read from the URL fragment rather than the query and is Base64-decoded. It is
         * null when there is no fragment or no userId entry.
         */
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.SetPin(
                fullUrl = url,
                user = uri.getFragmentParams()
                    ?.get(PARAM_USER_ID)
                    ?.let { getBase64DecodedValueFromUrl(it) },
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }

    class ServiceActivationDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/service-activation".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.VehicleId
    ) {
        /**
         * activateAll checks only that the parameter name is present, so "?activateAll=false"
         * still yields true. A serviceId that is not numeric or overflows Int becomes null.
         */
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.ServiceActivation(
                fullUrl = url,
                finOrVin = uri.getQueryParameters()[PARAM_FIN_OR_VIN],
                serviceId = uri.getQueryParameters()[PARAM_SERVICE_ID]?.toIntOrNull(),
                activateAll = PARAM_SERVICES_ACTIVATE_ALL in uri.queryParameterNames,
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }
    class QrCodeRestrictedAccessDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/vehicle-assignment-user".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.QrCode
    ) {
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.QrCodeRestrictedAccess(
                fullUrl = url,
                finOrVin = uri.getQueryParameters()[PARAM_FIN_OR_VIN],
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }

    class QrCodeFullAccessDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/vehicle-assignment".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.QrCode
    ) {
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.QrCodeFullAccess(
                fullUrl = url,
                finOrVin = uri.getQueryParameters()[PARAM_FIN_OR_VIN],
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }

    class UserManagementUpgradeUserFromAnyUserDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/manage-user".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.VehicleId
    ) {
        /**
         * finOrVin comes from the fragment, unlike the QR code links, and is used without
         * decoding.
         */
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.UserManagementUpgradeUserFromAnyUser(
                fullUrl = url,
                finOrVin = uri.getFragmentParams()?.get(PARAM_FIN_OR_VIN),
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }

    class LoginDecoder : UniversalDeepLinkDecoder(
        fqdn = """$URL_REGEX_PATTERN_MB_LINK""".toRegex(),
        path = "/login".toRegex(),
        parameterValidator = UniversalDeepLinkParameterValidator.UserId
    ) {
        /**
         * As with SetPin, userId comes from the fragment and is Base64-decoded. Only source comes
         * from the query.
         */
        override fun decode(url: String, uri: Uri) =
            UniversalDeepLink.Login(
                fullUrl = url,
                user = uri.getFragmentParams()
                    ?.get(PARAM_USER_ID)
                    ?.let { getBase64DecodedValueFromUrl(it) },
                source = uri.getQueryParameters()[PARAM_SOURCE]
            )
    }
}
