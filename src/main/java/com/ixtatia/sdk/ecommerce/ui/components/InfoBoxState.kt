/*
 * Models every info box the ecommerce UI can show as one closed set of states, and maps each state
 * to its icon, icon color, status level, background, text, optional title and optional second-line
 * action. The companion resolvers choose which states apply on the subscription overview,
 * subscription detail and product detail screens, from subscription flags, the stored payment
 * asset and the product container. Most getters are @Composable because they read
 * EcomThemeProvider or localizedText, so they must be read inside a composition. Link-bearing
 * states route clicks through onLinkClicked to their own callbacks. Each getter is a
 * when-expression over all subclasses, so adding a state will not compile until every getter
 * handles it.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductDataItem
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.theme.medium_8_Alpha
import com.ixtatia.sdk.ecommerce.ui.theme.success_8_Alpha
import com.ixtatia.sdk.ecommerce.ui.theme.textAccentAccessibleInverted
import com.ixtatia.sdk.ecommerce.ui.theme.warning_8_Alpha
import com.branovex.mbuidesignkit.utils.StatusType
import com.drasazo.android.data.model.Asset

/**
 * Every subclass below calls this constructor without arguments, so parameter stays empty and each
 * *parameter spread in text passes no format arguments.
 */
internal sealed class InfoBoxState(
    private val parameter: Array<String> = arrayOf()
) {
    /**
     * The resolvers return fresh lists, and the order in which states are added is the order of
     * the returned list.
     */
    companion object {
        /**
         * Calculates list of infoboxes to be displayed on Subscription Overview page
         */
        fun resolveInfoBoxesOverView(
            subscription: SubscriptionsResponseItem,
            asset: Asset.Stored?
        ): List<InfoBoxState> {
            // Any combination of the three checks below can apply, so the result holds zero to
            // three states.
            val infoBoxStates = mutableListOf<InfoBoxState>()

            // A null asset means no stored payment method was given. For example, a null asset
            // with failedPayment true and leasing null gives [SubscriptionPaymentInvalid,
            // SubscriptionPaymentFailed].
            if (asset == null) {
                infoBoxStates.add(SubscriptionPaymentInvalid)
            }

            // failedPayment is nullable, and comparing with true treats null as false.
            if (subscription.failedPayment == true) {
                infoBoxStates.add(SubscriptionPaymentFailed)
            }

            // Either a SEPA mandate asset or a leasing flag of true adds the same single
            // SubscriptionSepaLeasing entry, never two.
            if (asset is Asset.SepaMandate || subscription.leasing == true) {
                infoBoxStates.add(SubscriptionSepaLeasing)
            }

            // The list can be empty when the asset is present, the payment has not failed and
            // neither SEPA nor leasing applies.
            return infoBoxStates
        }

        /**
         * Calculates list of infoboxes to be displayed on Subscription Detail page
         */
        fun resolveInfoBoxesDetail(
            subscription: SubscriptionsResponseItem,
            asset: Asset.Stored?
        ): List<InfoBoxState> {
            // The result holds at most one cancellation state plus an optional SEPA state.
            val infoBoxStates = mutableListOf<InfoBoxState>()

            // Cancellation in progress is checked first, so a subscription that is both inactive
            // and being cancelled shows only the in-progress box. Its end date may stay null, and
            // the text getter handles that case.
            if (subscription.isCancellationInProgress()) {
                infoBoxStates.add(SubscriptionCancellationInProgress(subscription.formattedEndDate))
            } else if (subscription.isActive().not()) {
                // SubscriptionCancelled takes a non-null String, so a missing end date becomes an
                // empty string and is still passed as the text argument.
                infoBoxStates.add(SubscriptionCancelled(subscription.formattedEndDate ?: ""))
            }

            // Unlike the overview resolver, the leasing flag is not consulted here; only a SEPA
            // mandate asset adds this box.
            if (asset is Asset.SepaMandate) {
                infoBoxStates.add(SubscriptionSepaLeasing)
            }

            return infoBoxStates
        }

        /**
         * Calculates info box state to be displayed on Product Details page
         */
        fun resolvePdpInfoBox(productContainer: ProductContainer): InfoBoxState {
            // An archived product yields the end-of-life box. Full product data yields Empty,
            // whose text is an empty string and whose title and second line are null.
            return when (productContainer.productDataItem) {
                is ProductDataItem.Archived -> PdpLegacyProduct
                is ProductDataItem.FullData -> Empty
            }
        }
    }

    /**
     * List of Info box states of different types for unique parameters each
     */
    data object Empty: InfoBoxState()
    /**
     * name is passed as the format argument of the localized store-tab text.
     */
    data class StoreTabNothingAcquired(val name: String): InfoBoxState()
    data class StoreTabAllPurchased(val name: String): InfoBoxState()
    data object StoreTabLegacyVehicle: InfoBoxState()
    data object TaxMissing: InfoBoxState()
    data object PdpRunningOut: InfoBoxState()
    data object PdpVariantAcquiredNotActivated: InfoBoxState()
    data object PdpVehicleNotConnected: InfoBoxState()
    data object PdpLegacyProduct: InfoBoxState()
    /**
     * Its text is infoBoxContent shown verbatim, and link clicks reach onLegalLinkClicked through
     * onLinkClicked.
     */
    data class LicenseRemovalRequired(
        override val infoBoxContent: String,
        override val onLegalLinkClicked: (String) -> Unit,
    ): InfoBoxState(), LinkSupportingInfoBox

    /**
     * Subscription states; the resolvers above produce these, except the confirmation state.
     */
    data object SubscriptionSepaLeasing: InfoBoxState()
    data object SubscriptionPaymentInvalid: InfoBoxState()
    data object SubscriptionPaymentFailed: InfoBoxState()
    /**
     * The end date is required here, but it is nullable in the in-progress state below, where the
     * text falls back to a key without a date.
     */
    data class SubscriptionCancelled(val formattedEndDate: String): InfoBoxState()
    data class SubscriptionCancellationInProgress(val formattedEndDate: String?): InfoBoxState()

    /**
     * No resolver in this class produces this state.
     */
    data object SubscriptionCancellationConfirmation: InfoBoxState()

    /**
     * Like LicenseRemovalRequired, the text is infoBoxContent verbatim, and link clicks are
     * forwarded to onLegalLinkClicked.
     */
    data class Upselling(
        override val infoBoxContent: String,
        override val onLegalLinkClicked: (url: String) -> Unit
    ) : InfoBoxState(), LinkSupportingInfoBox

    data object FreeTrialInfo : InfoBoxState()

    /**
     * infoText becomes the body text, and onClickLinkout is wired as the click handler of the
     * second-line action built in secondLineState.
     */
    data class ServiceActivation(
        val infoText: String,
        val onClickLinkout: () -> Unit,
    ) : InfoBoxState()

    /**
     * For states that do not implement LinkSupportingInfoBox, the call does nothing, so callers
     * can forward every link click without checking the type.
     */
    fun onLinkClicked(url: String) {
        if (this is LinkSupportingInfoBox) {
            this.onLegalLinkClicked.invoke(url)
        }
    }

    /**
     * List of functions returning individual UI element values for info boxes based on the state
     */
    val iconRes: Int @DrawableRes get() =
        when(this) {
            is Empty,
            is SubscriptionSepaLeasing,
            is LicenseRemovalRequired,
            is Upselling,
            is ServiceActivation,
            is PdpVehicleNotConnected,
            is PdpLegacyProduct,
            is StoreTabLegacyVehicle,
            is PdpVariantAcquiredNotActivated,
            is FreeTrialInfo,
            is StoreTabNothingAcquired -> R.drawable.ic_info_filled
            is StoreTabAllPurchased -> R.drawable.basic_sdk_iconset_checkmark_filled
            is SubscriptionPaymentInvalid,
            is SubscriptionPaymentFailed,
            is TaxMissing -> R.drawable.ic_error_vector
            is SubscriptionCancellationConfirmation -> com.branovex.mbuidesignkit.R.drawable.ic_checkmark_filled
            is SubscriptionCancelled,
            is SubscriptionCancellationInProgress -> R.drawable.basic_sdk_iconset_cancel_filled_4
            is PdpRunningOut -> R.drawable.basic_sdk_iconset_clock
        }

    /**
     * Neutral states use grey1, and payment problems and cancellation in progress use the warning
     * inverted color. All-purchased uses success, and missing tax and running-out use the medium
     * status color. SubscriptionCancelled pairs a cancel icon with the neutral grey.
     */
    open val iconColor : Color @Composable get() =
        when (this) {
            is Empty,
            is SubscriptionSepaLeasing,
            is LicenseRemovalRequired,
            is Upselling,
            is ServiceActivation,
            is PdpVehicleNotConnected,
            is PdpLegacyProduct,
            is StoreTabLegacyVehicle,
            is PdpVariantAcquiredNotActivated,
            is FreeTrialInfo,
            is SubscriptionCancelled,
            is SubscriptionCancellationConfirmation,
            is StoreTabNothingAcquired -> EcomThemeProvider.colorScheme.grey1
            is SubscriptionCancellationInProgress,
            is SubscriptionPaymentInvalid,
            is SubscriptionPaymentFailed -> EcomThemeProvider.colorScheme.statusWarningInverted
            is StoreTabAllPurchased -> EcomThemeProvider.colorScheme.statusSuccessInverted
            is TaxMissing,
            is PdpRunningOut -> EcomThemeProvider.colorScheme.statusMedium
        }

    /**
     * Status uses its own grouping. Payment problems and cancellation in progress map to CRITICAL,
     * missing tax and running-out to WARNING, and all-purchased to SUCCESS.
     */
    open val status: StatusType @Composable get() =
        when (this) {
            is Empty,
            is SubscriptionSepaLeasing,
            is LicenseRemovalRequired,
            is Upselling,
            is ServiceActivation,
            is PdpVehicleNotConnected,
            is PdpLegacyProduct,
            is StoreTabLegacyVehicle,
            is PdpVariantAcquiredNotActivated,
            is FreeTrialInfo,
            is SubscriptionCancelled,
            is SubscriptionCancellationConfirmation,
            is StoreTabNothingAcquired -> StatusType.DEFAULT
            is StoreTabAllPurchased -> StatusType.SUCCESS
            is SubscriptionPaymentInvalid,
            is SubscriptionPaymentFailed,
            is SubscriptionCancellationInProgress -> StatusType.CRITICAL
            is TaxMissing,
            is PdpRunningOut -> StatusType.WARNING
        }

    /**
     * Groups states the same way as iconColor, using the 8-alpha variant of the matching status
     * color or grey4_Alpha for neutral states.
     */
    open val backgroundColor : Color @Composable get() =
        when (this) {
            is Empty,
            is SubscriptionSepaLeasing,
            is LicenseRemovalRequired,
            is Upselling,
            is ServiceActivation,
            is PdpVehicleNotConnected,
            is PdpLegacyProduct,
            is StoreTabLegacyVehicle,
            is PdpVariantAcquiredNotActivated,
            is FreeTrialInfo,
            is SubscriptionCancelled,
            is SubscriptionCancellationConfirmation,
            is StoreTabNothingAcquired -> EcomThemeProvider.colorScheme.grey4_Alpha
            is SubscriptionCancellationInProgress,
            is SubscriptionPaymentInvalid,
            is SubscriptionPaymentFailed -> EcomThemeProvider.colorScheme.warning_8_Alpha
            is StoreTabAllPurchased -> EcomThemeProvider.colorScheme.success_8_Alpha
            is TaxMissing,
            is PdpRunningOut -> EcomThemeProvider.colorScheme.medium_8_Alpha
        }

    /**
     * Derived by comparing the resolved background Color value rather than the state type. Any
     * state whose background equals grey4_Alpha gets grey6; all others get fixTransparent.
     */
    val backgroundContrastColor : Color @Composable get() =
        backgroundColor.let {
            // For example, StoreTabAllPurchased resolves to success_8_Alpha, which fails this
            // check unless it equals grey4_Alpha by value, so it gets fixTransparent.
            if (it == EcomThemeProvider.colorScheme.grey4_Alpha)
                EcomThemeProvider.colorScheme.grey6
            else
                EcomThemeProvider.colorScheme.fixTransparent
        }

    /**
     * Most states resolve a localization key, while the link and activation states return their
     * caller-supplied strings unchanged. Empty yields an empty string.
     */
    val text: String @Composable get() =
        when (this) {
            is Empty -> ""
            // Store Tab
            is StoreTabNothingAcquired ->
                localizedText("ppp_purchasedEmpty_infobox", name).value
            is StoreTabAllPurchased ->
                localizedText("ppp_allPurchased_infobox", name).value
            is StoreTabLegacyVehicle ->
                localizedText("ppp_legacyCar_infobox", *parameter).value
            // Product Details Page
            is PdpVariantAcquiredNotActivated ->
                localizedText("ppp_variantOption_updateInProgress_text", *parameter).value
            is PdpRunningOut ->
                localizedText("ppp_navBarInfoBox_runningOut_text", *parameter).value
            is PdpVehicleNotConnected ->
                localizedText("ppp_navBarInfoBox_noConnectedVehicle_text", *parameter).value
            is PdpLegacyProduct ->
                localizedText("ppp_navBarInfoBox_endOfLife_text", *parameter).value
            is TaxMissing ->
                localizedText("checkout_priceDetail_noTaxRate_information").value
            // Subscriptions page
            is SubscriptionPaymentInvalid ->
                localizedText("subscriptionDetails_invalidPaymentMethod_text", *parameter).value
            is SubscriptionPaymentFailed ->
                localizedText("subscriptionDetails_paymentFailed_text", *parameter).value
            is SubscriptionSepaLeasing ->
                localizedText("subscriptions_leasingSyncInfo_text", *parameter).value
            is SubscriptionCancellationInProgress ->
                localizedText(
                    if (!formattedEndDate.isNullOrBlank()) "subscriptionDetails_subscriptionCancelled_text"
                    else "ppp_variantOption_cancelled_text",
                    *(if (!formattedEndDate.isNullOrBlank()) arrayOf(formattedEndDate) else arrayOf())
                ).value
            is SubscriptionCancelled ->
                localizedText("subscriptionDetails_subscriptionEnded_text", formattedEndDate).value
            is SubscriptionCancellationConfirmation ->
                localizedText("subscriptionCancellation_confirmation_message_text", *parameter).value
            // Upsell and others
            is LicenseRemovalRequired -> infoBoxContent
            is Upselling -> infoBoxContent
            // Service Activation note
            is ServiceActivation -> infoText
            // Free trial info
            is FreeTrialInfo -> localizedText("checkout_note_leafpage_freeTrial_infobox_content", ).value
        }

    /**
     * Only FreeTrialInfo has a title; every other state returns null.
     */
    val title: String? @Composable get() =
        when (this) {
            is Empty,
            is SubscriptionSepaLeasing,
            is SubscriptionCancelled,
            is SubscriptionCancellationInProgress,
            is SubscriptionPaymentInvalid,
            is SubscriptionPaymentFailed,
            is StoreTabNothingAcquired,
            is StoreTabAllPurchased,
            is StoreTabLegacyVehicle,
            is SubscriptionCancellationConfirmation,
            is PdpLegacyProduct,
            is PdpRunningOut,
            is PdpVariantAcquiredNotActivated,
            is PdpVehicleNotConnected,
            is LicenseRemovalRequired,
            is Upselling,
            is ServiceActivation,
            is TaxMissing -> null
            is FreeTrialInfo -> localizedText("checkout_note_leafpage_freeTrial_infobox_title").value
        }

    /**
     * Only ServiceActivation has a second line: a localized button label in the button text style
     * and accent color, whose click calls onClickLinkout. Every other state returns null.
     */
    val secondLineState: InfoBoxSecondLineState? @Composable get() =
        when(this) {
            is Empty,
            is PdpLegacyProduct,
            is PdpVehicleNotConnected,
            is PdpVariantAcquiredNotActivated,
            is PdpRunningOut,
            is StoreTabNothingAcquired,
            is StoreTabAllPurchased,
            is StoreTabLegacyVehicle,
            is SubscriptionPaymentInvalid,
            is SubscriptionPaymentFailed,
            is SubscriptionSepaLeasing,
            is LicenseRemovalRequired,
            is SubscriptionCancellationInProgress,
            is SubscriptionCancellationConfirmation,
            is SubscriptionCancelled,
            is FreeTrialInfo,
            is Upselling,
            is TaxMissing -> null
            is ServiceActivation ->
                InfoBoxSecondLineState(
                    text = localizedText("checkoutConfirmation_serviceActivation_textButton").value,
                    textStyle = EcomThemeProvider.typography.mbButton2Text,
                    textColor = EcomThemeProvider.colorScheme.textAccentAccessibleInverted,
                    onClick = onClickLinkout,
                )
        }
}
