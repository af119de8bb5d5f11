/*
 * Shows the confirmation after a subscription is cancelled, inside a bottom sheet. The first
 * overload gets CancellationConfirmationViewModel through Koin and collects its page state. It
 * passes that state to LeafPage, whose content lambda hands the email and formatted end date to
 * the second overload. The second overload only lays out an info box, a headline, a localized text
 * holding both values and a close button. It takes plain strings and a callback, so it can be
 * rendered without a view model. LeafPage and the close button both receive the same
 * onCloseBottomSheet callback.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.cancellation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.pages.LeafPage
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import org.koin.compose.currentKoinScope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Composable
fun CancellationConfirmationPage(onCloseBottomSheet: () -> Unit) {
    // Resolves the view model from the current Koin scope
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Creation extras come from the same owner whose viewModelStore holds the instance, so the
    // view model is kept across recompositions for as long as that owner lives.
    val extras = defaultExtras(viewModelStoreOwner)
    val scope = currentKoinScope()
    // No key, qualifier or definition parameters are passed here.
    val viewModel: CancellationConfirmationViewModel = resolveViewModel(
        CancellationConfirmationViewModel::class,
        viewModelStoreOwner.viewModelStore,
        null,
        extras,
        null,
        scope,
        null,
    )
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition.
    val pageUiStateData by viewModel.pageUiStateFlow.collectAsStateWithLifecycle()

    LeafPage(
        title = localizedText("subscriptionCancellation_headline").value,
        pageUiState = pageUiStateData,
        closeBottomSheet = onCloseBottomSheet,
    ) {
        // This call resolves to the stateless overload below through its named parameters.
        CancellationConfirmationPage(
            email = it.email,
            formattedEndDate = it.formattedEndDate,
            onCloseBottomSheet = onCloseBottomSheet,
        )
    }
}

@Composable
fun CancellationConfirmationPage(
    email: String,
    formattedEndDate: String,
    onCloseBottomSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Full height with SpaceBetween keeps the text group at the top and the button at the bottom.
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            InfoBox(
                infoBoxState = InfoBoxState.SubscriptionCancellationConfirmation,
                modifier = Modifier.padding(top = 24.dp),
            )

            Text(
                text = localizedText("subscriptionCancellation_confirmation_headline").value,
                modifier = Modifier.padding(top = 32.dp),
                style = EcomThemeProvider.typography.mbSubHeadline2Text,
            )

            // The email and end date are passed as arguments to the localized string, and either
            // may be empty when the view model finds no user email or no matching subscription.
            DesignKitText(
                text = localizedText(
                    "subscriptionCancellation_confirmation_text",
                    email,
                    formattedEndDate
                ).value,
                modifier = Modifier.padding(top = 12.dp),
                style = MBTextStyle.BODY,
            )
        }

        // requiredHeight fixes the button at 50dp even when the parent's constraints differ.
        DesignKitPrimaryButton(
            modifier = Modifier
                .padding(bottom = 27.dp)
                .defaultMinSize(minHeight = 50.dp)
                .requiredHeight(50.dp)
                .fillMaxWidth(),
            text = localizedText("subscriptionCancellation_confirmation_close_button").value,
            onClick = onCloseBottomSheet,
        )
    }
}
