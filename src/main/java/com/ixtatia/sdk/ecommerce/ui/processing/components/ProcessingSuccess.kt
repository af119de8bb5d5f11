/*
 * Renders the completed-order screen of the processing flow as layers stacked in one Box. The
 * completion animation always plays. A salutation animation is added once its delayed-visibility
 * state turns true, and the text and actions appear when a second such state turns true. Inside
 * that block the headline, body and action column come in on staggered delays. When the order
 * state carries service activation data, an info box links out through the navigator with vin,
 * while the confirm button only reports the click to the caller.
 */
package com.ixtatia.sdk.ecommerce.ui.processing.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.navigation.LocalNavigator
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.InfoBox
import com.ixtatia.sdk.ecommerce.ui.components.InfoBoxState
import com.ixtatia.sdk.ecommerce.ui.components.LottieAnimation
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ActivationMode
import com.ixtatia.sdk.ecommerce.ui.processing.statemachine.ProcessingState
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.autoRequestFocus

/**
 * Reads uiState only for optional service activation data; vin is used only for the link-out,
 * firstName is filled into the body text, and onProcessingConfirmClicked is called only by the
 * primary button.
 */
@Composable
internal fun ProcessingSuccess(
    uiState: ProcessingState.OrderCompleted,
    vin: String,
    firstName: String,
    onProcessingConfirmClicked: () -> Unit,
) {
    // Both locals are read here during composition because the link-out lambda runs outside
    // composition and cannot read CompositionLocal values itself.
    val navigator = LocalNavigator.current
    val context = LocalContext.current

    // Each call yields a state whose value gates one layer below, so the salutation layer and the
    // text content switch on independently of each other.
    val showSalutationAnimation = delayedVisibilityFlow(2600)
    val showScreen = delayedVisibilityFlow(2500)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Box draws its children in order, so this animation stays at the bottom and the
        // salutation and content layers paint over it.
        LottieAnimation(rawRes = R.raw.checkout_confirmation_v2_done)

        if (showSalutationAnimation.value) {
            LottieAnimation(rawRes = R.raw.salutation_transparent)
        }

        // With no transitions of its own, this block's appearance comes from its children's
        // animateEnterExit delays of 500, 700 and 900, each 200 after the last, so the headline,
        // body and action column enter in that order.
        AnimatedVisibility(
            visible = showScreen.value,
            enter = EnterTransition.None,
            exit = ExitTransition.None
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                Spacer(Modifier.weight(3f))

                ProcessingText(
                    text = localizedText(key = "checkoutConfirmation_transactionSuccess_headline").value,
                    style = EcomThemeProvider.typography.mbHeadline4SerifText,
                    modifier = Modifier.animateEnterExit(
                        enter = processingEnterAnimation(delay = 500)
                    )
                )

                ProcessingText(
                    text = localizedText(
                        key = "checkoutConfirmation_transactionSuccess_text",
                        firstName
                    ).value,
                    style = EcomThemeProvider.typography.mbBodyText,
                    modifier = Modifier.padding(top = 16.dp).animateEnterExit(
                        enter = processingEnterAnimation(delay = 700)
                    )
                )

                Spacer(Modifier.weight(1f))

                Column(
                    modifier = Modifier.padding(top = 16.dp).animateEnterExit(
                        enter = processingEnterAnimation(delay = 900)
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // Without service activation data nothing is shown here and the confirm button
                    // takes focus instead; with it, the info box takes focus.
                    if (uiState.serviceActivationState != null) {
                        // On link click the mode becomes the navigator's arguments: Single passes
                        // its serviceId with activateAll false, All passes a null serviceId with
                        // activateAll true, and any other mode gives null and false.
                        InfoBox(
                            infoBoxState = InfoBoxState.ServiceActivation(
                                infoText = uiState.serviceActivationState.serviceActivationText,
                                onClickLinkout = {
                                    val activationMode = uiState.serviceActivationState.activationMode
                                    val singleServiceActivation =
                                        (activationMode as? ActivationMode.Single)?.serviceId
                                    val multipleServiceActivation =
                                        activationMode is ActivationMode.All
                                    navigator.openServiceActivation(
                                        context = context,
                                        vin = vin,
                                        serviceId = singleServiceActivation,
                                        activateAll = multipleServiceActivation
                                    )
                                }
                            ),
                            modifier = Modifier
                                .padding(bottom = 16.dp)
                                .autoRequestFocus()
                        )
                    }

                    // The focus condition is the inverse of the check above, so only one of the
                    // info box and this button asks for focus.
                    DesignKitPrimaryButton(
                        text = localizedText(key = "checkoutConfirmation_transactionSuccess_button").value,
                        modifier = Modifier
                            .defaultMinSize(minHeight = 50.dp)
                            .fillMaxWidth()
                            .autoRequestFocus(enabled = uiState.serviceActivationState == null),
                        onClick = onProcessingConfirmClicked
                    )
                }

            }
        }
    }
}
