/*
 * Turns a product's status into one of a fixed set of tile states and renders each one as
 * localized, colored status text for Compose. The companion `invoke` reads the container's status
 * and picks a state in a fixed order: acquisition, then activation, then license type with its
 * cancellation, trial and expiry details. Add-on containers also record whether their base product
 * is missing. `text` resolves a localized `State<String>` for each state, and `getAnnotatedString`
 * wraps that text in a status color. When the base product is missing, it shows a fixed warning
 * pair instead. Both getters are composable, so they can only be read during composition.
 */
package com.ixtatia.sdk.ecommerce.ui.components.producttile.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedTextPlural
import com.ixtatia.sdk.ecommerce.businesslogic.products.ProductContainer
import com.ixtatia.sdk.ecommerce.models.product.status.AcquiredLicenseType
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import java.time.LocalDateTime

/**
 * `NotAcquired`, `InActivation` and `None` always pass false for `missingBaseProduct`. Every other
 * variant takes the value computed by the factory.
 */
internal sealed class ProductStatusUiState(
    open val missingBaseProduct: Boolean
) {

    internal data object NotAcquired : ProductStatusUiState(false)

    internal data object InActivation : ProductStatusUiState(false)

    internal data class TrialInProgress(
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    internal data class ActiveSubscription(
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    /**
     * Unlike the data variants, `CanceledSubscription`, `Limited` and `RunningOut` are plain
     * classes, so two instances with equal fields do not compare equal.
     */
    internal class CanceledSubscription(
        val endDate: String? = null,
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    internal data class Unlimited(
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    internal class Limited(
        val endDate: String,
        val endDateIso: LocalDateTime? = null,
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    internal class RunningOut(
        val daysLeft: Int,
        val endDateIso: LocalDateTime? = null,
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    internal data class ExFactoryLimited(
        override val missingBaseProduct: Boolean
    ) : ProductStatusUiState(missingBaseProduct)

    internal data object None : ProductStatusUiState(false)

    /**
     * True for every state except `NotAcquired`, including `None`.
     */
    val isAcquired: Boolean get() = this !is NotAcquired

    val isActivated: Boolean
        get() {
            return this !is NotAcquired && this !is InActivation
        }

    val isInActivation: Boolean get() = this is InActivation

    /**
     * Besides active subscriptions, this also counts trials and canceled subscriptions as
     * subscriptions.
     */
    val isSubscription: Boolean get() = this is ActiveSubscription || this is CanceledSubscription || this is TrialInProgress

    companion object {
        operator fun invoke(productContainer: ProductContainer): ProductStatusUiState {
            val statusFromSDK = productContainer.productDataItem.status
            if (!statusFromSDK.acquired) {
                return NotAcquired
            } else if (statusFromSDK.getInActivation() && statusFromSDK.cancellationInProgress != true) {
                return InActivation
            } else {
                // Only add-on containers can report a missing base product. Any other container,
                // or a failed cast, yields false.
                val missingBaseProduct =
                    (productContainer as? ProductContainer.AddonProduct)?.isBaseProductMissing()
                        ?: false
                return when (statusFromSDK.licenseType) {
                    AcquiredLicenseType.SUBSCRIPTION, AcquiredLicenseType.LEASING -> {
                        // Cancellation is checked before trial, so a trial that is being canceled
                        // maps to `CanceledSubscription`, not `TrialInProgress`.
                        if (statusFromSDK.cancellationInProgress == true) {
                            CanceledSubscription(
                                endDate = statusFromSDK.expiresOn?.date,
                                missingBaseProduct = missingBaseProduct
                            )
                        } else if (statusFromSDK.trialInProgress == true) {
                            TrialInProgress(missingBaseProduct)
                        } else {
                            ActiveSubscription(missingBaseProduct)
                        }
                    }

                    AcquiredLicenseType.UNLIMITED -> {
                        Unlimited(missingBaseProduct)
                    }

                    AcquiredLicenseType.LIMITED, AcquiredLicenseType.MIXED -> {
                        // The presence of `daysLeft` alone decides between a dated state and
                        // `ExFactoryLimited`. A limited or mixed license with a date but no
                        // `daysLeft` still becomes `ExFactoryLimited`.
                        if (statusFromSDK.expiresOn?.daysLeft != null) {
                            // Non-null here because `daysLeft` was just read through `expiresOn`.
                            val endDateFromSDK = statusFromSDK.expiresOn!!
                            if (endDateFromSDK.isRunningOut) {
                                RunningOut(
                                    daysLeft = endDateFromSDK.daysLeft ?: 0,
                                    endDateIso = endDateFromSDK.isoDate,
                                    missingBaseProduct = missingBaseProduct
                                )
                            } else {
                                // A missing date becomes an empty string, which `text` then passes
                                // straight into the end-date message.
                                Limited(
                                    endDate = endDateFromSDK.date ?: "",
                                    endDateIso = endDateFromSDK.isoDate,
                                    missingBaseProduct = missingBaseProduct
                                )
                            }
                        } else {
                            ExFactoryLimited(missingBaseProduct)
                        }
                    }

                    AcquiredLicenseType.NONE -> {
                        None
                    }
                }

            }
        }
    }

    /**
     * Every branch yields a `State`, so readers see updates to the localized value. `None` and
     * `NotAcquired` wrap fixed literals in remembered state so that they match the same type.
     */
    val text: State<String>
        @Composable get() {
            return when (this) {
                is ProductStatusUiState.InActivation -> localizedText("ppp_included_inActivation")
                // `None` shows the literal "None" without localization, while `NotAcquired` shows
                // nothing.
                ProductStatusUiState.None -> remember { mutableStateOf("None") }
                ProductStatusUiState.NotAcquired -> remember { mutableStateOf("") }
                is ProductStatusUiState.ExFactoryLimited -> localizedText("ppp_variantOption_active_text")
                is ProductStatusUiState.TrialInProgress -> localizedText("ppp_variantOption_trialInProgress_text")
                is ProductStatusUiState.ActiveSubscription -> localizedText("ppp_included_activeSubscription_text")
                is ProductStatusUiState.CanceledSubscription -> {
                    // A null or blank end date falls back to the generic cancellation text without
                    // a date.
                    if (endDate != null && endDate.isNotBlank()) {
                        localizedText(
                            key = "ppp_included_cancelledSubscription_text",
                            endDate
                        )
                    } else {
                        localizedText("ppp_variantOption_cancelled_text")
                    }
                }

                is ProductStatusUiState.RunningOut -> localizedTextPlural(
                    key = "ppp_included_renewable_text",
                    quantity = daysLeft,
                    daysLeft
                )

                is ProductStatusUiState.Limited -> localizedText(
                    key = "ppp_included_active_endDate_text",
                    endDate
                )

                is ProductStatusUiState.Unlimited -> localizedText("ppp_included_acquiredUnlimited")
            }
        }

    /**
     * Simply delegates to `getAnnotatedString`, so both give the same result.
     */
    val stateText: AnnotatedString
        @Composable get() {
            return getAnnotatedString()
        }

    @Composable
    fun getAnnotatedString(): AnnotatedString {
        // A missing base product overrides the state's own text entirely. The result is the active
        // label followed by the separator in grey, then the base-version-required notice in the
        // warning color.
        return if (missingBaseProduct){
            buildAnnotatedString {
                withStyle(style = SpanStyle(color = EcomThemeProvider.colorScheme.grey2)) {
                    append(localizedText("ppp_variantOption_active_text").value + STATUS_SPACING)
                }
                withStyle(style = SpanStyle(color = EcomThemeProvider.colorScheme.textStatusWarning)) {
                    append(localizedText("ppp_variantOption_basic_version_required_text").value)
                }
            }
        } else {
            buildAnnotatedString {
                // This `when` over the sealed class must stay exhaustive. A new variant needs a
                // color here as well as a branch in `text`.
                val color = when (this@ProductStatusUiState) {
                    is ProductStatusUiState.ActiveSubscription,
                    is ProductStatusUiState.Limited,
                    is ProductStatusUiState.Unlimited,
                    is ProductStatusUiState.ExFactoryLimited,
                    is ProductStatusUiState.TrialInProgress -> EcomThemeProvider.colorScheme.textStatusSuccess
                    is ProductStatusUiState.CanceledSubscription,
                    is ProductStatusUiState.None -> EcomThemeProvider.colorScheme.textStatusWarning
                    is ProductStatusUiState.RunningOut -> EcomThemeProvider.colorScheme.textStatusMedium
                    is ProductStatusUiState.InActivation,
                    is ProductStatusUiState.NotAcquired -> EcomThemeProvider.colorScheme.grey2
                }
                withStyle(style = SpanStyle(color = color)) {
                    // Reading `.value` during composition subscribes to the state, so a change in
                    // the localized text triggers recomposition and a rebuilt string.
                    val text = this@ProductStatusUiState.text
                    append(text.value)
                }
            }
        }
    }
}

/**
 * Separates the active label from the base-version warning in the missing-base-product text.
 */
private const val STATUS_SPACING = " · "
