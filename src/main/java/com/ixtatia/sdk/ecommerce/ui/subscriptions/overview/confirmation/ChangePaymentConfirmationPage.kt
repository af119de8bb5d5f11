/*
 * A bottom-sheet page asks the user to confirm a subscription payment-method change, driven by the
 * view model's changePaymentUiState. ChangePaymentConfirmationPage checks the order and asset ids
 * while in Init, then crossfades between an error view, the confirmation form and dismissing the
 * sheet once Done is reached. ConfirmationContent holds no state of its own: the checkbox reports
 * through updateUiState and the button through onClick, both routed back into the view model.
 * While Loading, the header's close action is ignored, the checkbox is disabled and the button
 * shows a spinner.
 */
package com.ixtatia.sdk.ecommerce.ui.subscriptions.overview.confirmation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import org.koin.compose.viewmodel.koinViewModel

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedTextForCountry
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.components.LeafPageHeader
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitCheckBox
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.components.pages.PageErrorState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider

@Composable
fun ChangePaymentConfirmationPage(closeBottomSheet: () -> Unit) {
    val model = koinViewModel<ChangePaymentConfirmationViewModel>()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The close callback is wrapped so that the sheet cannot be dismissed while a request is
        // Loading; in every other state it closes normally.
        LeafPageHeader(localizedText("subscriptionDetails_changePaymentMethod_button").value,
            closeBottomSheet = {
                if (model.changePaymentUiState != ChangePaymentState.Loading) {
                    closeBottomSheet.invoke()
                }
            }
        )

        when {
            // This check runs during composition, and only while the state is Init. Once it writes
            // Error, the branch no longer matches, so it cannot loop.
            model.changePaymentUiState == ChangePaymentState.Init -> {
                // Only an empty (not a missing) order or asset id is treated as invalid
                if (model.orderId?.isEmpty() == true || model.assetId?.isEmpty() == true) {
                    // Writing the state here triggers a recomposition in which the Crossfade below
                    // shows the error view instead of the form.
                    model.changePaymentUiState =
                        ChangePaymentState.Error(EcomClientFailure.Other("Payment data is empty"))
                }
            }
        }

        // Crossfade is keyed on the whole state value, so each transition, such as Loading to
        // Error, animates between the branches below.
        Crossfade(
            targetState = model.changePaymentUiState,
            modifier = Modifier.fillMaxSize(),
            label = "ChangePaymentState Animation"
        ) { status ->
            when (status) {
                is ChangePaymentState.Done -> {
                    // Done draws nothing. Reaching it dismisses the sheet once, straight away.
                    LaunchedEffect(Unit) {
                        closeBottomSheet.invoke()
                    }
                }

                is ChangePaymentState.Error -> {
                    // The error button reuses closeBottomSheet directly; the Loading guard is not
                    // needed, because the state here is Error.
                    PageErrorState(
                        error = status.failure,
                        onButtonClick = closeBottomSheet
                    )
                }

                is ChangePaymentState.Init,
                ChangePaymentState.Loading,
                ChangePaymentState.MissingCheck -> {
                    // Init, Loading and MissingCheck share one form, and status is passed on so
                    // that Loading can change how it looks. Null ids get past the Init check and
                    // reach onClick as empty strings through orEmpty.
                    ConfirmationContent(
                        checked = model.checked,
                        uiState = status,
                        onClick = {
                            model.onClick(
                                orderId = model.orderId.orEmpty(),
                                assetId = model.assetId.orEmpty()
                            )
                        },
                        updateUiState = model::updateUiState
                    )
                }
            }
        }
    }
}

/**
 * Lays out the explanatory text and the withdrawal checkbox at the top and the confirm button
 * pinned 32dp above the bottom. Whether the box is ticked comes from checked and is changed only
 * through updateUiState.
 */
@Composable
fun ConfirmationContent(
    checked: Boolean,
    uiState: ChangePaymentState,
    onClick: () -> Unit,
    updateUiState: (Boolean) -> Unit
) {
    val globalPadding = EcomThemeProvider.dimensions.globalPadding

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp)
            .padding(horizontal = globalPadding)
    ) {
        val (upperColumn, billingButton) = createRefs()

        // The column fills the whole layout, and the button is declared after it, so the button is
        // drawn over the column's lower area.
        Column(
            modifier = Modifier.fillMaxSize()
                .constrainAs(upperColumn) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DesignKitText(
                text = localizedText("paymentSelection_changeInfo_text").value
            )

            DesignKitCheckBox(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                text = localizedTextForCountry("paymentSelection_withdrawalNote_text"),
                checked = checked,
                enabled = uiState != ChangePaymentState.Loading,
                callback = updateUiState
            )
        }

        DesignKitPrimaryButton(
            modifier = Modifier
                .constrainAs(billingButton) {
                    bottom.linkTo(parent.bottom, margin = 32.dp)
                    // These margins are added on top of the layout's own horizontal globalPadding,
                    // so the button is inset twice as far as the text.
                    start.linkTo(parent.start, margin = globalPadding)
                    end.linkTo(parent.end, margin = globalPadding)
                    width = Dimension.fillToConstraints
                },
            text = localizedText("subscriptionDetails_changePaymentMethod_button").value,
            showSpinner = uiState == ChangePaymentState.Loading,
            onClick = onClick
        )
    }
}
