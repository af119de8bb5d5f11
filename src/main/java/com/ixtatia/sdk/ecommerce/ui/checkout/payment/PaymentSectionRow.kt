/*
 * Renders the payment row of the checkout screen as a focusable, highlightable section whose icon
 * and body both read one CheckoutPaymentUIState. PaymentSectionRow passes that state to
 * DataSectionRow and fills its icon and content slots with PaymentIcon and PaymentSectionContent,
 * while taps go straight to the caller's onClick. Both slots branch on isValid(): a valid
 * selection shows the asset's name, any extra info and an optional verified badge, and an invalid
 * one shows a localized incomplete message and sets the icon's showIcon flag. A preview wires the
 * row to a mock state.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.payment

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.checkout.components.CheckoutIcon
import com.ixtatia.sdk.ecommerce.ui.checkout.components.DataSectionRow
import com.ixtatia.sdk.ecommerce.ui.components.BorderText
import com.ixtatia.sdk.ecommerce.ui.components.HighlightState
import com.ixtatia.sdk.ecommerce.ui.components.getAdditionalPaymentInfo
import com.ixtatia.sdk.ecommerce.ui.components.getPaymentLogo
import com.ixtatia.sdk.ecommerce.ui.components.getPaymentName
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The State objects themselves are handed down instead of their values, so each child reads value
 * itself and recomposes when the state changes.
 */
@Composable
internal fun PaymentSectionRow(
	paymentUIState: State<CheckoutPaymentUIState>,
	highlightState: State<HighlightState>,
	onClick: () -> Unit
) {
	// The interaction source is remembered so the same instance survives recomposition.
	// keyboardFocusable reports focus into it, and collectIsFocusedAsState turns that into the
	// isFocused flag that getFocusBorder uses to draw a border only while the row has focus.
	val interactionSource = remember { MutableInteractionSource() }
	val isFocused by interactionSource.collectIsFocusedAsState()
	DataSectionRow(
		dataSectionRowUIState = paymentUIState,
		highlightState = highlightState,
		modifier = Modifier
			.keyboardFocusable(interactionSource = interactionSource)
			.getFocusBorder(isFocused = isFocused)
			.addIdForUiTests("checkout_payment_section"),
		icon = {
			PaymentIcon(
				paymentUIState,
				modifier = Modifier.addIdForUiTests("checkout_payment_section_icon")
			)
		},
		content = {
			PaymentSectionContent(paymentUIState)
		},
		onClick = onClick
	)
}

@Composable
internal fun PaymentSectionContent(paymentUIState: State<CheckoutPaymentUIState>) {
	// The asset is read once before the branch, but only the valid branch uses it.
	val selectedPaymentAsset = paymentUIState.value.selectedPaymentAsset
	if (paymentUIState.value.isValid()) {
		//If payment is valid, we show the payment name and additional payment info
		Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
			DesignKitText(
				modifier = Modifier
					.padding(bottom = 4.dp)
					.addIdForUiTests("checkout_payment_section_headline"),
				text = selectedPaymentAsset.getPaymentName(),
				style = MBTextStyle.SUBTITLE2
			)
			// Info that is empty or only whitespace adds no Text, so no padded blank line shows
			// under the payment name.
			val additionalInfo = selectedPaymentAsset.getAdditionalPaymentInfo()
			if (additionalInfo.isNotBlank()) {
				Text(
					text = additionalInfo,
					modifier = Modifier
						.padding(bottom = 4.dp)
						.addIdForUiTests("checkout_payment_section_body"),
					style = EcomThemeProvider.typography.mbBody2Text
				)
			}
			//If credit card is verified, we show the verified badge
			if (selectedPaymentAsset.selectedCreditCardIsVerified) {
				// The badge text is read from localizedText's value here, so it follows whatever
				// that value holds at composition.
				BorderText(
					modifier = Modifier
						.padding(top = 8.dp)
						.addIdForUiTests("checkout_payment_section_verified"),
					text = localizedText("checkout_paymentVeryfied_text").value
				)
			}
		}
	} else {
		//If payment selection is invalid, we show an incomplete payment message
		DesignKitText(
			modifier = Modifier.addIdForUiTests("checkout_payment_section_invalid"),
			text = localizedText("checkout_paymentIncomplete_headline").value,
			style = MBTextStyle.SUBTITLE2,
			color = EcomThemeProvider.colorScheme.textAccentPrimary
		)
	}
}

/**
 * showIcon is the negation of isValid(), so it is true only for an invalid selection. A valid
 * selection still passes the asset's logo id but with showIcon set to false.
 */
@Composable
internal fun PaymentIcon(paymentUIState: State<CheckoutPaymentUIState>, modifier: Modifier = Modifier) {
	CheckoutIcon(
		iconId = paymentUIState.value.selectedPaymentAsset.getPaymentLogo(),
		contentDescription = "",
		modifier = modifier.addIdForUiTests("checkout_payment_section_icon"),
		iconSize = 40.dp,
		paddingSize = 4.dp,
		showIcon = !paymentUIState.value.isValid()
	)
}

/**
 * Both states are remembered so preview recompositions keep the same instances, and the row is
 * drawn with HighlightState.None and a no-op onClick.
 */
@EcomPreview
@Composable
internal fun PaymentMethodsRowPreview() {
	EcomPreview(
		modifier = Modifier.padding(EcomThemeProvider.dimensions.globalPadding),
		backgroundColor = { EcomThemeProvider.colorScheme.surface1 }
	) {
		PaymentSectionRow(
			paymentUIState = remember {
				// The mock's PayPal asset shows the valid layout without the badge.
				mutableStateOf(CheckoutPaymentUIState.MOCK)
			},
			onClick = {},
			highlightState = remember { mutableStateOf(HighlightState.None) }
		)
	}
}
