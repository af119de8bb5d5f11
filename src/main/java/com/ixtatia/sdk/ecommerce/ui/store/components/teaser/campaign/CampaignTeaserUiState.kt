/*
 * Holds the campaign teaser's display state, which is either None or a Campaign with ready-to-show
 * strings. create turns a fetch result into this state, and mock gives a fixed sample Campaign.
 * annotatedString combines headline and subline into one styled text, and it can only be read
 * during composition because it reads theme colors.
 */
package com.ixtatia.sdk.ecommerce.ui.store.components.teaser.campaign

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.models.teaser.CampaignTeaser
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.white_60_Alpha

/**
 * Sealed class representing the campaign teaser state
 */
internal sealed class CampaignTeaserUiState {

    /**
     * Used when there is no teaser data: the legal hint renders nothing and annotatedString is
     * empty.
     */
    data object None : CampaignTeaserUiState()

    /**
     * Each field is copied from CampaignTeaser with the same name, except that its image becomes
     * imageUrl.
     */
    data class Campaign(
        val discountBadge: String,
        internal val headline: String,
        internal val subline: String,
        val imageUrl: String,
        val legalHint: String
    ) : CampaignTeaserUiState()

    companion object {
        fun create(fetchState: FetchState<CampaignTeaser>): CampaignTeaserUiState {
            // If dataOrNull is null the result is None; otherwise the data's fields fill a new
            // Campaign.
            return fetchState.dataOrNull?.let {
                Campaign(
                    discountBadge = it.discountBadge,
                    headline = it.headline,
                    subline = it.subline,
                    imageUrl = it.image,
                    legalHint = it.legalHint
                )
            } ?: None
        }

        /**
         * The subline ends in an asterisk that matches the asterisk opening the legal hint.
         */
        val mock = Campaign(
            discountBadge = "15% Promotion",
            headline = "Faithful companions for your Example Motors.",
            subline = "Now 15\u202f% off.*",
            imageUrl = "https://assets.example/connect/catalog_teaser_ncos.png",
            legalHint = "* Promotional offer valid from 09.25.2024 to 10.31.2024. When you are logged in, you will see the promotional price; the crossed-out price denotes the lowest price of the last 30 days. " +
                "The offer cannot be combined with any other offers and applies exclusively to products labeled \"PROMOTION\" " +
                "for selected periods in the Example Motors Store USA. An Example Motors account is required."
        )
    }

    /**
     * The getter is composable because the subline color comes from EcomThemeProvider, and the
     * text is rebuilt on every read.
     */
    val annotatedString: AnnotatedString
        @Composable
        get() = (this as? Campaign)?.let {
            buildAnnotatedString {
                append(it.headline)
                // For example, headline "A" and subline "B" give "A\nB", with the white_60_Alpha
                // color applied only to "B".
                append('\n')
                withStyle(
                    style = SpanStyle(
                        color = EcomThemeProvider.colorScheme.white_60_Alpha
                    )
                ) {
                    append(it.subline)
                }
            }
        } ?: buildAnnotatedString { }
}
