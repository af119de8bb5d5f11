/*
 * Draws a checkout service icon, optionally with a 20dp attention badge pinned to its bottom-end
 * corner, inside a ConstraintLayout that wraps its content. CheckoutIcon passes the drawable,
 * size, padding, brush and color filter to ServiceIcon with a zero-width transparent border. The
 * badge is drawn only when showIcon is true, and the preview shows the plain icon for a mock
 * payment asset.
 */
package com.ixtatia.sdk.ecommerce.ui.checkout.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.ServiceIcon
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.theme.fixTransparent
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.sdk.ecommerce.businesslogic.payment.utils.PaymentAssetSelection
import com.drasazo.android.data.model.Asset

@Suppress("LongMethod", "LongParameterList")
@Composable
fun CheckoutIcon(
    @DrawableRes
    iconId: Int,
    contentDescription: String,
    modifier: Modifier = Modifier,
    iconSize: Dp,
    paddingSize: Dp,
    brush: Brush = checkoutIconBrush,
    colorFilter: ColorFilter? = null,
    showIcon: Boolean = false
) {
    // Minimum intrinsic height and width make the layout shrink to the service icon, so the parent
    // edges the badge links to match the icon's edges.
    ConstraintLayout(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .width(IntrinsicSize.Min)
    ) {
        val (icon, attention: ConstrainedLayoutReference) = createRefs()

        ServiceIcon(
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(parent.top)
            },
            drawableRes = iconId,
            size = iconSize,
            padding = paddingSize,
            contentDescription = contentDescription,
            brush = brush,
            border = BorderStroke(0.dp, EcomThemeProvider.colorScheme.fixTransparent),
            colorFilter = colorFilter
        )

        if (showIcon) {
            // A null contentDescription marks the badge as decorative, so accessibility services
            // skip it and only the service icon's description is announced.
            Image(painterResource(R.drawable.ic_attention_20dp),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(attention) {
                        // The negative 6dp margins move the badge's bottom and end 6dp past the
                        // icon's bottom and end, so the 20dp badge hangs over the corner.
                        bottom.linkTo(parent.bottom, margin = (-6).dp)
                        end.linkTo(parent.end, margin = (-6).dp)
                    }
                    .height(20.dp)
                    .width(20.dp)
                    .addIdForUiTests("checkout_icon_exclamation"),
            )
        }
    }
}

@Preview
@Composable
fun CheckoutIconPreview() {
    // showIcon keeps its false default here, so this preview renders no badge.
    CheckoutIcon(
        iconId = Asset.getIcon(PaymentAssetSelection.MOCK_SELECTION.asset),
        contentDescription = "",
        iconSize = 36.dp,
        paddingSize = 6.dp
    )
}
