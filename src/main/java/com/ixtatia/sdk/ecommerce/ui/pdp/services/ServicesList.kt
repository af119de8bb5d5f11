/*
 * Renders a headed list of services from a ServiceListUiState, with one keyboard-focusable entry
 * per item in serviceMastersStates. Each entry is a divider followed by a clickable row that
 * ServiceListItem lays out with ConstraintLayout: an icon on the left, the name and an optional
 * status line in the middle, and an arrow on the right. Clicks go straight to each item's
 * onServiceClicked lambda, and focus state flows from a per-entry MutableInteractionSource into
 * the border modifier. Two preview composables render a single EmptyStatus item.
 */
package com.ixtatia.sdk.ecommerce.ui.pdp.services

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil3.compose.AsyncImage
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.DesignKitDivider
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.addIdForUiTests
import com.ixtatia.sdk.ecommerce.ui.utils.getFocusBorder
import com.ixtatia.sdk.ecommerce.ui.utils.keyboardFocusable
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

@Composable
internal fun ServiceList(
    serviceListUiState: ServiceListUiState,
    modifier: Modifier = Modifier
) {
    // wrapContentHeight lets the column take only the height its headline and entries need.
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The same key serves both as the localization lookup and as the UI-test id.
        DesignKitText(
            localizedText("ppp_package_headline").value,
            style = MBTextStyle.SUBTITLE2,
            modifier = Modifier.addIdForUiTests("ppp_package_headline")
        )

        Spacer(modifier = Modifier.height(height = 16.dp))

        // An empty serviceMastersStates list renders only the headline and the 16 dp spacer.
        serviceListUiState.serviceMastersStates.forEach { itemUiState ->

            val interactionSource = remember { MutableInteractionSource() }
            // The same interactionSource is passed to keyboardFocusable below, so its focus events
            // drive this flag and, through it, the border.
            val isFocused by interactionSource.collectIsFocusedAsState()

            // Each entry shows a border while it holds keyboard focus
            Column(
                modifier = Modifier
                    .keyboardFocusable(interactionSource = interactionSource)
                    .getFocusBorder(isFocused),


                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The divider sits above each entry, so the first entry is also preceded by one
                // and the last has none below it.
                DesignKitDivider(
                    modifier = Modifier.padding(end = 4.dp)
                )

                ServiceListItem(itemUiState)
            }
        }
    }
}

@Composable
internal fun ServiceListItem(
    serviceMasterItemUiState: ServiceMasterItemUiState,
    modifier: Modifier = Modifier
) {
    // clickable comes before padding in the chain, so the 16 dp vertical padding is part of the
    // tappable area.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = serviceMasterItemUiState.onServiceClicked)
            .padding(vertical = 16.dp)
            .addIdForUiTests("pdp_included_service_master")
    ) {

        // The three references let each child be placed relative to the others, not only to the
        // parent.
        val (iconImage, textSection, rightArrowImage) = createRefs()

        // If icon or its altText is null, a generic description is used instead. The grey tint is
        // applied to whatever image is drawn, placeholder included.
        AsyncImage(
            model = serviceMasterItemUiState.icon?.url,
            contentDescription = serviceMasterItemUiState.icon?.altText ?: "service icon image",
            modifier = Modifier
                .size(32.dp)
                .constrainAs(iconImage) {
                    // Linking both top and bottom to the parent centres the 32 dp icon vertically
                    // in the row.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .addIdForUiTests("pdp_included_service_master_icon"),
            placeholder = painterResource(R.drawable.ic_service_preview),
            colorFilter = ColorFilter.tint(color = EcomThemeProvider.colorScheme.grey0)
        )

        // The text column is anchored between the icon's end and the arrow's start.
        Column(
            modifier = Modifier
                .padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
                .constrainAs(textSection) {
                    start.linkTo(anchor = iconImage.end)
                    end.linkTo(anchor = rightArrowImage.start)

                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints sizes the column to exactly the gap between the icon and
                    // the arrow, so long names wrap instead of running under the arrow.
                    width = Dimension.fillToConstraints
                },

            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null name is shown as an empty string, which keeps the row's layout unchanged.
            DesignKitText(
                text = serviceMasterItemUiState.name ?: "",
                style = MBTextStyle.BUTTON2,
                textAlign = TextAlign.Start,
                modifier = Modifier.addIdForUiTests("pdp_included_service_master_name")
            )

            // Only states other than EmptyStatus get a second line. Its text and colour come from
            // the state's own getStatusText and getColor.
            if (serviceMasterItemUiState !is ServiceMasterItemUiState.EmptyStatus) {
                DesignKitText(
                    text = serviceMasterItemUiState.getStatusText(),
                    color = serviceMasterItemUiState.getColor(),
                    style = MBTextStyle.BUTTON2,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .addIdForUiTests("pdp_included_service_master_status")
                )
            }
        }

        // The arrow is pinned to the row's end and centred vertically in the same way as the icon.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_24dp),
            contentDescription = "icon right arrow",
            colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.contrast),
            modifier = Modifier
                .size(24.dp)
                .constrainAs(rightArrowImage) {
                    end.linkTo(parent.end)

                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

/**
 * Because the preview uses EmptyStatus with a null icon, it shows the name with no status line and
 * no icon URL.
 */
@Composable
fun ServiceListItemPreview() {
    EcomPreview(Modifier.padding(EcomThemeProvider.dimensions.globalPadding)) {
        ServiceListItem(
            serviceMasterItemUiState = ServiceMasterItemUiState.EmptyStatus(
                name = "Service",
                icon = null,
                onServiceClicked = {}
            )
        )
    }
}

/**
 * Wraps the single item from the item preview in a one-element list so the headline, divider and
 * focus wrapper are shown too.
 */
@Composable
fun ServiceListPreview() {
    EcomPreview(Modifier.padding(EcomThemeProvider.dimensions.globalPadding)) {
        ServiceList(
            serviceListUiState = ServiceListUiState(
                serviceMastersStates = listOf(
                    ServiceMasterItemUiState.EmptyStatus(
                        name = "Service",
                        icon = null,
                        onServiceClicked = {}
                    )
                )
            )
        )
    }
}
