package mercedesbenz.feature.misc.universaldeeplink.urlvalidation

import android.net.Uri

import mercedesbenz.feature.common.utils.extensions.fragmentParams
import mercedesbenz.feature.common.utils.extensions.queryParameters

/**
 * Available validation variations for deep links
 *
 * Current URI structures that need to be supported for deep linking (Codo)
 *  1. authorization-code=XXXXX&code=XXXXX&client_id=CLIENT_ID&scope=user_profile&correlationId=CORRID (Login)
 *  2. finOrVin=WDD123&correlationId=CORRID&token=CODE123 (QR Code Assignment)
 *  3. vin=W1K123 (Activate Mercedes Me Services)
 *  4. userId=USERID (Onboarding URL Request - Set PIN)
 *  5. finOrVin=W1K123 (Code Car: Find and/or manage user)
 *  6. [user code] UserCode=AAABBBCCC (Device Login)
 *  7. Code Car: Standard Code Car terms of use
 *
 * In addition support for (even old) deprecated deep links needs to be supported.
 * The 'Fragment' variant of the checks below is the legacy URI, while the 'Query' variant should be used
 * as the 'main' URI (example: When called from a third party app).
 */


sealed class UniversalDeepLinkParameterValidator {
    /**
     * True only for a hierarchical URI that has the parameters this variant needs. Presence is
     * checked, not format.
     */
    abstract fun validateUrlContents(uri: Uri): Boolean

    /**
     * Deep link for initial setting pin:
     * [BASE_URL]#userId=USERID
     */
    data object LegacyLoginSetPin : UniversalDeepLinkParameterValidator() {
        /**
         * Any non-blank fragment passes. The userId key itself is not checked here; UserId does
         * that.
         */
        override fun validateUrlContents(uri: Uri) = uri.isHierarchical && uri.fragment?.isNotBlank() == true
    }

    /**
     * Connect terms of use:
     * any hierarchical URI
     */
    data object ConnectTermsOfUse : UniversalDeepLinkParameterValidator() {
        /**
         * No parameters are required, so only opaque URIs such as "mailto:x" fail.
         */
        override fun validateUrlContents(uri: Uri) = uri.isHierarchical
    }

    /**
     * Device Login:
     * [BASE_URL]?userCode=XXXXXX
     */
    data object DeviceLogin : UniversalDeepLinkParameterValidator() {
        /**
         * Only the query is read, so a userCode in the fragment does not pass.
         */
        override fun validateUrlContents(uri: Uri): Boolean = uri.isHierarchical && uri.queryParameters[USER_CODE]?.isNotBlank() == true
    }

    /**
     * QR code:
     * [BASE_URL]?finOrVin='FINORVIN'&correlationId='XXXXXXX'&token='XXXXXX'
     */
    data object QrCode : UniversalDeepLinkParameterValidator() {
        /**
         * All three query parameters must be non-blank. For example,
         * "?finOrVin=WDD123&correlationId=C1" fails because token is missing.
         */
        override fun validateUrlContents(uri: Uri) = uri.isHierarchical
                && uri.queryParameters[PARAM_CORRELATION_ID]?.isNotBlank() == true
                && uri.queryParameters[PARAM_FIN_OR_VIN]?.isNotBlank() == true
                && uri.queryParameters[PARAM_TOKEN]?.isNotBlank() == true
    }

    data object LegacyVehicleActions : UniversalDeepLinkParameterValidator() {
        /**
         * vin may sit in the legacy fragment or in the query. A non-blank value in either place
         * passes.
         */
        override fun validateUrlContents(uri: Uri) = uri.isHierarchical
                && (uri.fragmentParams?.get(PARAM_VIN)?.isNotBlank() == true || uri.queryParameters[PARAM_VIN]?.isNotBlank() == true)
    }

    data object VehicleId : UniversalDeepLinkParameterValidator() {
        /**
         * Same rule as LegacyVehicleActions, but keyed on finOrVin.
         */
        override fun validateUrlContents(uri: Uri) = uri.isHierarchical
                && (uri.queryParameters[PARAM_FIN_OR_VIN]?.isNotBlank() == true || uri.fragmentParams?.get(PARAM_FIN_OR_VIN)?.isNotBlank() == true)
    }

    data object UserId : UniversalDeepLinkParameterValidator() {
        /**
         * userId is read only from the fragment, matching the legacy "#userId=" form.
         */
        override fun validateUrlContents(uri: Uri) = uri.isHierarchical && uri.fragmentParams?.get(USER_ID)?.isNotBlank() == true
    }

    companion object {

        /** Deep link parameter keys */
        private const val PARAM_FIN_OR_VIN = "finOrVin"
        private const val PARAM_VIN = "vin"
        private const val PARAM_TOKEN = "token"
        private const val PARAM_CORRELATION_ID = "correlationId"
        private const val USER_ID = "userId"
        private const val USER_CODE = "userCode"
    }
}
