/*
 * Renders rows of a checkout price breakdown. PriceDetail lays out a label on the left and an
 * amount on the right, with an optional tappable info icon after the label. TaxMissing shows a
 * localized notice that no tax rate applies, next to a warning icon. Null label or price strings
 * render as empty text rather than failing.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.price

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable

/**
 * Display taxes or fees for user
 */
@Composable
internal fun PriceDetail(
    text: String?,
    price: String?,
    onInfoClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    style: TextStyle = EcomThemeProvider.typography.mbBody2Text,
    color: Color = EcomThemeProvider.colorScheme.grey2_Alpha,
    uiTestPrefix: String = "checkout_charge"
) {
    // The left group takes all remaining width via weight, so the price keeps its natural width at
    // the end of the row.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.weight(1f),
        ) {
            // weight(1f, false) lets the label shrink or wrap within the remaining space without
            // filling it, so the info icon sits right after the text instead of at the group's far
            // edge.
            Text(
                text = text.orEmpty(),
                modifier = Modifier.addIdForUiTests(uiTestPrefix + "_text").weight(1f, false),
                color = color,
                style = style,
                textAlign = TextAlign.Start,
            )

            // The icon and its remembered interaction state exist only while a callback is
            // supplied.
            onInfoClick?.let {
                // One interaction source is shared by keyboardFocusable and clickable, so the
                // focus state collected below feeds getFocusBorder.
                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()

                // Size is applied before padding, so the 4dp horizontal padding falls inside the
                // 20dp box and the drawn icon is 12dp wide (20 - 2 × 4).
                Icon(
                    painter = painterResource(R.drawable.ic_info_filled),
                    contentDescription = "",
                    modifier = Modifier
                        .size(20.dp)
                        .padding(horizontal = 4.dp)
                        .keyboardFocusable(interactionSource = interactionSource)
                        .getFocusBorder(isFocused)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { it() }
                        ),
                    tint = EcomThemeProvider.colorScheme.accentPrimary
                )
            }
        }

        // With an icon, the price is centered against the row. Without one, it aligns to the top,
        // so a label that wraps to several lines keeps the single-line price level with its first
        // line.
        Text(
            text = price.orEmpty(),
            modifier = Modifier
                .addIdForUiTests(uiTestPrefix + "_price")
                .align(if (onInfoClick != null) Alignment.CenterVertically else Alignment.Top),
            color = color,
            style = style,
            textAlign = TextAlign.End,
            maxLines = 1,
        )
    }
}

@Composable
internal fun TaxMissing(modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = modifier.fillMaxWidth(),
    ) {
        // The localized value is read once per composition from the returned state.
        val withoutTaxText: String = localizedText("checkout_priceDetail_tax_withoutRate").value
        Text(
            text = withoutTaxText,
            color = EcomThemeProvider.colorScheme.grey2_Alpha,
            style = EcomThemeProvider.typography.mbBody2Text,
            textAlign = TextAlign.Start,
        )
        // The warning icon comes from the design kit's resources, not this module's R.
        Icon(
            painter = painterResource(id = com.branovex.mbuidesignkit.R.drawable.ic_error),
            contentDescription = "Warning",
            modifier = Modifier.size(20.dp),
            tint = EcomThemeProvider.colorScheme.statusMedium
        )
    }
}
