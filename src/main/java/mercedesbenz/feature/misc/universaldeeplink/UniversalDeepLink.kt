/*
 * Models each supported deep link as its own sealed subclass. Every subclass carries the full URL,
 * a config validator fixed by its kind, an optional source, and its parsed query values. Each
 * parsed value is nullable, so it may be absent from the URL. Some kinds share a validator: SetPin
 * and Login share LoginSetPin, ServiceActivation and UserManagementUpgradeUserFromAnyUser share
 * VehicleActions, and both QR code kinds share QrCode.
 */
package mercedesbenz.feature.misc.universaldeeplink

import mercedesbenz.feature.misc.universaldeeplink.configvalidation.UniversalDeepLinkConfigValidator

/**
 * Represents the supported universal deep links and their respective parsed query arguments.
 * Refer to [mercedesbenz.feature.misc.universaldeeplink.decoder.UniversalDeepLinkDecoder]
 * for the decoding logic.
 */
sealed class UniversalDeepLink(
        val fullUrl: String,
        val configValidator: UniversalDeepLinkConfigValidator,
        val source: String?
) {

    /**
     * Device login is the only kind that carries an expected user id and a device type beside the
     * user code.
     */
    class DeviceLogin(
            fullUrl: String,
            val userCode: String?,
            val expectedUserId: String?,
            val deviceType: DeviceType?,
            source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.DeviceLogin, source)

    class RetailLogin(
        fullUrl: String,
        val userCode: String?,
        source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.RetailLogin, source)

    class SetPin(
            fullUrl: String,
            val user: String?,
            source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.LoginSetPin, source)

    /**
     * Built exactly like SetPin and checked by the same LoginSetPin validator, so only the
     * subclass type tells the two apart.
     */
    class Login(
            fullUrl: String,
            val user: String?,
            source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.LoginSetPin, source)

    /**
     * activateAll is false unless a caller passes it, while finOrVin and serviceId are null when
     * the link gives no value.
     */
    class ServiceActivation(
            fullUrl: String,
            val finOrVin: String?,
            val serviceId: Int?,
            val activateAll: Boolean = false,
            source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.VehicleActions, source)

    class UserManagementUpgradeUserFromAnyUser(
        fullUrl: String,
        val finOrVin: String?,
        source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.VehicleActions, source)

    class QrCodeFullAccess(
        fullUrl: String,
        val finOrVin: String?,
        source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.QrCode, source)

    /**
     * Shares the QrCode validator and the single finOrVin field with QrCodeFullAccess, so only the
     * subclass type separates the two access levels.
     */
    class QrCodeRestrictedAccess(
        fullUrl: String,
        val finOrVin: String?,
        source: String? = null) :
            UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.QrCode, source)

    /**
     * Carries no parsed arguments, only the URL and the optional source.
     */
    class ConnectTermsOfUse(
        fullUrl: String,
        source: String? = null
    ) : UniversalDeepLink(fullUrl, UniversalDeepLinkConfigValidator.ConnectTermsOfUse, source)

    /**
     * value is null for VEHICLE, so any code that reads value must handle null; only WEARABLE has
     * a text form.
     */
    enum class DeviceType(val value: String?) {
        WEARABLE("watch"),
        VEHICLE(null)
    }
}
