/*
 * Holds product flags and turns them into an ordered list of localized badge labels, which
 * BadgeContainer reads. Each flag adds at most one label, in a fixed order: service count, start
 * date, free trial, extension, then basic version.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.runtime.Composable
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText

data class BadgeContainerUiState(
    val digitalExtras: Int? = null,
    val isOnDemandProduct: Boolean = false,
    val startDate: String? = null,
    val isFreeTrial: Boolean = false,
    val isExtension: Boolean = false,
    val isBasicVersion: Boolean = false,
    val isRequired: Boolean = false
) {
    val badgeTexts: List<String>
        @Composable
        get() = buildList {
                // Negative counts produce no service count badge
                val serviceCountText = digitalExtras?.let { subscriptionCount ->
                    when {
                        subscriptionCount == 0 ->
                            "$subscriptionCount ${localizedText("ppp_serviceCount_text", subscriptionCount).value}"
                        // A count of one on an on-demand product uses its own key with no number
                        // prefix. Any other count of one reads "1 " followed by the singular text.
                        subscriptionCount == 1 -> {
                            if (isOnDemandProduct) {
                                localizedText("ppp_serviceCount_text.onDemand").value
                            } else {
                                "$subscriptionCount ${localizedText("ppp_serviceCount_text", subscriptionCount).value}"
                            }
                        }
                        // Counts above one switch to the ".other" key, so 3 becomes "3 " followed
                        // by that text.
                        subscriptionCount > 1 ->
                            "$subscriptionCount ${localizedText("ppp_serviceCount_text.other", subscriptionCount).value}"
                        else -> null
                    }
                }
                if (serviceCountText != null) {
                    add(serviceCountText)
                }
                // The date string is passed as an argument to the localized text rather than
                // appended after it.
                startDate?.let { startDate ->
                    add(
                        localizedText(
                            "checkout_startDate_text",
                            startDate
                        ).value
                    )
                }
                if (isFreeTrial) {
                    add(
                        localizedText(
                            "subscriptions_freeMonthTrial_text"
                        ).value
                    )
                }
                if (isExtension) {
                    add(
                        localizedText(
                            "ppp_badge_extension_version"
                        ).value
                    )
                }
                // isRequired only chooses between the two basic-version keys; without
                // isBasicVersion it adds nothing.
                if (isBasicVersion) {
                    if (isRequired) {
                        add(
                            localizedText(
                                "ppp_badge_basic_version_required"
                            ).value
                        )
                    } else {
                        add(
                            localizedText(
                                "ppp_badge_basic_version"
                        ).value
                        )
                    }
                }
            }
}
