/*
 * Draws a sheet header with a small handle bar, an icon button and a centred title, followed by a
 * full-width divider. LeafPageHeader picks the path: when MBUIDesignKit reports the default theme
 * it composes CustomLeafPageHeader from this file, otherwise it hands off to
 * DesignKitLeafPageHeader. In the custom path a tap on the icon calls closeBottomSheet inside a
 * coroutine launched from a composition-bound scope.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitLeafPageHeader
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.branovex.mbuidesignkit.R
import com.branovex.mbuidesignkit.mbdesigntheme.MBUIDesignKit
import kotlinx.coroutines.launch

@Composable
fun CustomLeafPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_close,
    iconRotation: Float = 0f,
    titleTextStyle: TextStyle = EcomThemeProvider.typography.mbSubtitle1Text,
    closeBottomSheet: () -> Unit
) {
    // The scope is remembered across recompositions and cancelled when this header leaves
    // composition, so the launched close call is tied to the header's lifetime.
    val coroutineScope = rememberCoroutineScope()
    Surface(color = EcomThemeProvider.colorScheme.surface1) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 12.dp)
        ) {
            // A 6dp gap comes first, then the 3dp by 24dp handle bar; its 4dp corner radius
            // exceeds half the 3dp height, so both ends draw fully rounded.
            Spacer(modifier = Modifier.height(6.dp))
            DesignKitDivider(
                modifier = Modifier
                    .height(3.dp)
                    .width(24.dp)
                    .background(
                        colorResource(R.color.mb_bottom_sheet_handle_color),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .align(Alignment.CenterHorizontally)
            )
            Row(modifier = Modifier.padding(top = 12.dp)) {
                // rotate turns the icon by iconRotation degrees about its centre, so 0f leaves it
                // upright; the test tag lets UI tests find the icon.
                val iconModifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .rotate(iconRotation)
                    .addIdForUiTests("ic_close")

                LeafPageHeaderIcon(iconModifier, icon) {
                    coroutineScope.launch {
                        closeBottomSheet()
                    }
                }
                // The 36dp end padding equals the 24dp icon plus the 12dp start gap, so the title
                // is centred on the whole row rather than on the space after the icon.
                Text(
                    modifier = Modifier
                        .padding(start = 12.dp, end = 36.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterVertically)
                        .addIdForUiTests("leafPage_header"),
                    text = title,
                    style = titleTextStyle,
                    textAlign = TextAlign.Center
                )
            }
            // The divider spans the full width and sits 10dp below the icon and title row.
            DesignKitDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}

@Composable
fun LeafPageHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.ic_close,
    iconRotation: Float = 0f,
    titleTextStyle: TextStyle = EcomThemeProvider.typography.mbSubtitle1Text,
    closeBottomSheet: () -> Unit
) {
    if (MBUIDesignKit.isDefaultTheme()) {
        CustomLeafPageHeader(title, modifier, icon, iconRotation, titleTextStyle, closeBottomSheet)
    } else {
        // iconRotation and titleTextStyle are not passed here, so they only take effect in the
        // default-theme path.
        DesignKitLeafPageHeader(title, modifier, icon, closeBottomSheet)
    }
}
