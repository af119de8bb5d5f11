/*
 * Renders a vehicle service status card: a shadowed column with a title, a divider and one
 * clickable row per ServiceStatusItem. VehicleServiceStatus draws the card only for a non-empty
 * list and hands the items to VehicleStatusElements. That function reads the Context, remembers
 * one coroutine scope and passes both to every VehicleStatusItem row. Each row puts
 * VehicleStatusType (icon, name, optional description) on the left and VehicleStatusAction (status
 * label and trailing icon) on the right. Items of type NEXT_SERVICE_FALLBACK get an info icon in
 * place of the next-page arrow.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusItem
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.ServiceStatusType
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.getServiceIcon
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.getServiceName
import com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.domain.getServiceStatusLabel
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.screen.utils.mirrorOnRtlLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun VehicleServiceStatus(
    list: List<ServiceStatusItem>?,
    onServiceStatusClick: (ServiceStatusItem) -> Unit
) {
    // A null or empty list renders nothing, including the trailing margin below the card.
    if (list != null && list.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(elevation = AppTheme.dimensions.elevation2)
                .wrapContentHeight()
                .background(color = AppTheme.colors.surface1),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VehicleServiceCardTitle(stringResource(R.string.mystar_leafpage_aftersales_legal_vehicle_services_service_status_title))
            VehicleServiceSmallMargin()
            VehicleServiceDivider()
            VehicleStatusElements(list, onServiceStatusClick)
        }
        // The margin sits outside the Column, so it spaces the card from what follows rather than
        // padding the shadowed surface.
        VehicleServiceDefaultMargin()
    }
}

@Composable
fun VehicleStatusElements(
    serviceStatusItems: List<ServiceStatusItem>,
    onServiceStatusClick: (ServiceStatusItem) -> Unit
) {
    val context = LocalContext.current
    // A single scope is shared by all rows and tied to this composable's place in composition, so
    // click jobs launched in it are cancelled once it leaves composition.
    val coroutineScope = rememberCoroutineScope()
    serviceStatusItems.forEachIndexed { index, item ->
        VehicleServiceSmallMargin()
        VehicleStatusItem(context, coroutineScope, item, onServiceStatusClick)
        VehicleServiceSmallMargin()
        // Dividers go only between items. With three items, indices 0 and 1 get a divider after
        // them and index 2 (lastIndex) does not. The divider above the first item comes from the
        // card header.
        if (index != serviceStatusItems.lastIndex) {
            VehicleServiceDivider()
        }
    }
}

@Composable
fun VehicleStatusItem(
    context: Context,
    coroutineScope: CoroutineScope,
    item: ServiceStatusItem,
    onServiceStatusClick: (ServiceStatusItem) -> Unit
) {
    val isFallback = item.type == ServiceStatusType.NEXT_SERVICE_FALLBACK

    // Remembering the source keeps the same instance across recompositions for the clickable
    // below.
    val interactionSource = remember { MutableInteractionSource() }

    // Passing null as the indication to clickable means a tap shows no ripple.
    Column(
        modifier = Modifier
            .clickable(interactionSource, null) {
                // The callback runs inside a coroutine launched in the caller's scope, not
                // directly in the click handler.
                coroutineScope.launch {
                    onServiceStatusClick(item)
                }
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingSmall
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Row children without weights are measured in order. This part claims 60% of the row
            // width, and the action part below fills the remaining 40%.
            VehicleStatusType(context, item)
            VehicleStatusAction(context, item, isFallback)
        }
    }
}

@Composable
fun VehicleStatusType(context: Context, item: ServiceStatusItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 0.6F),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // getServiceIcon is called twice, once for the drawable id and once for the flag given to
        // mirrorOnRtlLayout.
        Icon(
            painter = painterResource(id = item.getServiceIcon().icon),
            contentDescription = null,
            modifier = Modifier
                .padding(end = AppTheme.dimensions.paddingSmall)
                .align(Alignment.CenterVertically)
                .mirrorOnRtlLayout(item.getServiceIcon().rtlEnabled),
            tint = AppTheme.colors.contrast
        )

        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val serviceName = item.getServiceName(context)
            // The name is capped at two lines with an ellipsis. The description below has no line
            // cap.
            Text(
                text = serviceName,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1,
                fontWeight = FontWeight.W400,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            val description = item.description
            // A description that is null, empty or only whitespace is skipped, so the name stands
            // alone.
            if (!description.isNullOrBlank()) {
                Text(
                    text = description,
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                    fontWeight = FontWeight.W400
                )
            }
        }
    }
}

@Composable
fun VehicleStatusAction(
    context: Context,
    item: ServiceStatusItem,
    isFallback: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // No label is drawn when status is null, and only the trailing icon shows.
        if (item.status != null) {
            // If getServiceStatusLabel returns null, the placeholder string resource is shown
            // instead.
            val statusLabel = item.getServiceStatusLabel(context, item.status!!) ?: stringResource(R.string.placeholder_value)
            // The label takes 80% of the action area and is right-aligned, leaving the rest for
            // the icon.
            Text(
                modifier = Modifier
                    .fillMaxWidth(fraction = 0.8F),
                text = statusLabel,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subtitle2.copy(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                ),
                fontWeight = FontWeight.W600,
                textAlign = TextAlign.End,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
        }
        // In the fallback case the icon is the info drawable with the accent tint and
        // mirrorOnRtlLayout(false). Otherwise it is the next-page drawable with the contrast tint
        // and mirrorOnRtlLayout(true).
        Icon(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .mirrorOnRtlLayout(!isFallback),
            painter = painterResource(id = if (isFallback) R.drawable.ic_info_vs else R.drawable.ic_next_page),
            contentDescription = null,
            tint = if (isFallback) {
                AppTheme.colors.accentPrimary
            } else {
                AppTheme.colors.contrast
            }
        )
    }
}

/**
 * The preview renders one fallback row with a sample description and a no-op click, which
 * exercises the info-icon branch and the description line.
 */
@MyStarPreview
@Composable
fun VehicleStatusPreview() {
    AppTheme {
        VehicleStatusItem(
            context = LocalContext.current,
            coroutineScope = rememberCoroutineScope(),
            item = ServiceStatusItem(ServiceStatusType.NEXT_SERVICE_FALLBACK, description = "April"),
            onServiceStatusClick = { _ -> }
        )
    }
}
