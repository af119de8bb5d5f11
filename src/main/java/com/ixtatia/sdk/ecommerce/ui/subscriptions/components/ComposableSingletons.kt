/*
 * Holds parameterless composable lambdas, one per nested object, each drawing one subscriptions
 * component with fixed mock data or literal text; they share no state, and callers in the module
 * invoke them within a composition.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.models.subscriptions.SubscriptionsResponseItem
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.CardItemUiState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

/**
 * Preview content for the ui components within the Subscriptions package.
 */
object ComposableSingletons {

    object ActiveSubscriptionHeadlineKt {
        internal val activeSubscriptionHeadlineLambda: @Composable () -> Unit = {
            ActiveSubscriptionsHeadline(title = "Your orders")
        }
    }

    object CardDataItemKt {
        /**
         * Fills the available width instead of sizing the card to its content.
         */
        internal val cardDataItemLambda: @Composable () -> Unit = {
            CardDataItem(
                data = CardItemUiState.mock,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    object CardInfoBoxSectionKt {
        /**
         * The info boxes come from resolveInfoBoxesDetail with the entertainment package mock and
         * a null error cause, so the shown boxes depend on that mock item alone.
         */
        internal val cardInfoBoxSectionLambda: @Composable () -> Unit = {
            CardInfoBoxSection(
                infoBoxes = InfoBoxState.resolveInfoBoxesDetail(
                    subscriptionItem = SubscriptionsResponseItem.entertainmentPackageMock, errorCause = null
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp)
            )
        }
    }

    object SubscriptionOrderHeadlineKt {
        /**
         * Horizontal padding comes from the theme's globalPadding, read when the lambda runs in a
         * composition; vertical padding is fixed at 24 dp above and 16 dp below.
         */
        internal val subscriptionOrderHeadlineLambda: @Composable () -> Unit = {
            SubscriptionOrderHeadline(
                text = "YOUR ORDER FROM 02.03.2024",
                modifier = Modifier.padding(
                    start = EcomThemeProvider.dimensions.globalPadding,
                    end = EcomThemeProvider.dimensions.globalPadding,
                    top = 24.dp,
                    bottom = 16.dp
                )
            )
        }
    }
}
