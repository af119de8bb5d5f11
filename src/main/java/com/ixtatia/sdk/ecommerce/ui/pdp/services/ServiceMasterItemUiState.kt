/*
 * Models the status row shown for one service master on a product page as a sealed set of states,
 * built from the product's license data and rendered in Compose. The companion create picks a
 * subtype from the license that matches the service master. getColor and getStatusText then turn
 * that subtype into a theme color and a localized string. The data value supplies the one
 * argument, a date or a day count, that the status text needs. Each state holds a click callback
 * that passes the service master back to the caller.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.services

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedTextPlural
import com.ixtatia.sdk.ecommerce.models.product.LicenseType
import com.ixtatia.sdk.ecommerce.models.product.Media
import com.ixtatia.sdk.ecommerce.models.product.ServiceMaster
import com.ixtatia.sdk.ecommerce.models.product.status.LicenseStatus
import com.ixtatia.sdk.ecommerce.models.product.status.ProductStatus
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * Sealed class to represent state of a service master item.
 */
internal sealed class ServiceMasterItemUiState(
    val name: String?,
    val icon: Media?,
    val onServiceClicked: () -> Unit
) {

    /**
     * The single argument substituted into the status text. When it is null, getStatusText looks
     * the text up with no argument.
     */
    abstract val data: String?

    class EmptyStatus(
        name: String?,
        icon: Media?,
        onServiceClicked: () -> Unit
    ) : ServiceMasterItemUiState(name, icon, onServiceClicked) {

        override val data: String?
            get() = null
    }

    class AcquiredUnlimited(
        name: String?,
        icon: Media?,
        onServiceClicked: () -> Unit
    ) : ServiceMasterItemUiState(name, icon, onServiceClicked) {

        /**
         * Declared as Nothing?, which is a subtype of String?, so this override can only ever
         * return null.
         */
        override val data: Nothing?
            get() = null
    }

    class AcquiredLimited(
        name: String?,
        icon: Media?,
        date: String?,
        onServiceClicked: () -> Unit
    ) : ServiceMasterItemUiState(name, icon, onServiceClicked) {

        /**
         * The license expiry date, passed through unchanged. It is null when a limited license has
         * no expiry; the text is then looked up without an argument.
         */
        override val data: String? = date
    }

    class AcquiredSubscription(
        name: String?,
        icon: Media?,
        onServiceClicked: () -> Unit
    ) : ServiceMasterItemUiState(name, icon, onServiceClicked) {

        override val data: Nothing?
            get() = null
    }

    class RunningOut(
        name: String?,
        icon: Media?,
        daysLeft: String?,
        onServiceClicked: () -> Unit
    ) : ServiceMasterItemUiState(name, icon, onServiceClicked) {

        /**
         * create converts the day count to a string, and getStatusText parses it back with
         * toIntOrNull to choose the plural form.
         */
        override val data: String? = daysLeft
    }

    class CancelledSubscription(
        name: String?,
        icon: Media?,
        date: String?,
        onServiceClicked: () -> Unit
    ) : ServiceMasterItemUiState(name, icon, onServiceClicked) {

        /**
         * The expiry date of a subscription or leasing license. create always passes a non-null
         * date here.
         */
        override val data: String? = date
    }

    @Composable
    fun getColor(): Color {
        // The when over the sealed class must cover every subtype, so adding a state means adding
        // a branch here. Running out maps to the medium status color, cancelled to warning, and
        // each acquired state to success.
        return when (this@ServiceMasterItemUiState) {
            is EmptyStatus -> EcomThemeProvider.colorScheme.grey2_Alpha
            is RunningOut -> EcomThemeProvider.colorScheme.statusMedium
            is AcquiredUnlimited,
            is AcquiredLimited,
            is AcquiredSubscription -> EcomThemeProvider.colorScheme.statusSuccess

            is CancelledSubscription -> EcomThemeProvider.colorScheme.statusWarning
        }
    }

    @Composable
    fun getStatusText(): String {
        // The branch values are localization keys, not display text. For RunningOut with data "3",
        // the plural form for 3 is chosen and "3" is substituted. Text that does not parse as a
        // number falls back to a count of 0.
        val text = when (this@ServiceMasterItemUiState) {
            is EmptyStatus -> ""
            is AcquiredUnlimited -> "ppp_variantOption_active_text"
            is AcquiredLimited -> "ppp_variantOption_activeUntilDate_text"
            is AcquiredSubscription -> "ppp_variantOption_active_text"
            is CancelledSubscription -> "ppp_variantOption_cancelledDate_text"
            // Running-out items show a plural text keyed on the days left
            is RunningOut -> return localizedTextPlural(
                "ppp_included_renewable_text",
                data?.toIntOrNull() ?: 0,
                data.orEmpty()
            ).value
        }
        // For AcquiredLimited with a null date, the key is looked up alone. With a date, the date
        // is inserted as the argument.
        return if (data == null) localizedText(text).value else localizedText(
            text,
            data.orEmpty()
        ).value
    }

    companion object {

        /**
         * Creates a [ServiceMasterItemUiState] from [serviceMaster] and its [productStatus].
         */
        fun create(
            serviceMaster: ServiceMaster,
            productStatus: ProductStatus,
            onServiceClicked: (ServiceMaster) -> Unit
        ): ServiceMasterItemUiState {
            // Only the first license with a matching serviceMasterId is used; any later matches
            // are ignored.
            val license = productStatus.licenseInformations.find {
                it.serviceMasterId == serviceMaster.serviceMasterId
            }
            // A missing license and a license that is not ACTIVE both produce the empty state.
            if (license == null || license.status != LicenseStatus.ACTIVE) {
                return EmptyStatus(
                    serviceMaster.name,
                    serviceMaster.mediaInformation?.icon
                ) { onServiceClicked(serviceMaster) }
            }

            return when (license.type) {
                LicenseType.UNLIMITED -> AcquiredUnlimited(
                    serviceMaster.name,
                    serviceMaster.mediaInformation?.icon
                ) { onServiceClicked(serviceMaster) }

                LicenseType.LIMITED -> {
                    val expiration = license.expiresOn
                    // Whether a license counts as running out is decided by
                    // expiration.isRunningOut. A limited license with no expiry falls through to
                    // AcquiredLimited with a null date.
                    if (expiration != null && expiration.isRunningOut) {
                        RunningOut(
                            serviceMaster.name,
                            serviceMaster.mediaInformation?.icon,
                            expiration.daysLeft.toString()
                        ) { onServiceClicked(serviceMaster) }
                    } else {
                        AcquiredLimited(
                            serviceMaster.name,
                            serviceMaster.mediaInformation?.icon,
                            expiration?.date
                        ) { onServiceClicked(serviceMaster) }
                    }
                }

                // Leasing and subscription are handled the same way. No expiry means the license
                // is ongoing, and any expiry date is shown as a cancellation date.
                LicenseType.LEASING,
                LicenseType.SUBSCRIPTION -> {
                    val expiration = license.expiresOn
                    if (expiration == null) {
                        AcquiredSubscription(
                            serviceMaster.name,
                            serviceMaster.mediaInformation?.icon
                        ) { onServiceClicked(serviceMaster) }
                    } else {
                        CancelledSubscription(
                            serviceMaster.name,
                            serviceMaster.mediaInformation?.icon,
                            expiration.date
                        ) { onServiceClicked(serviceMaster) }
                    }
                }
            }
        }
    }
}
