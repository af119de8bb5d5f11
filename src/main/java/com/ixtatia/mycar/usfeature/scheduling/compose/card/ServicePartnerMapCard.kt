/*
 * Displays the service partner (dealer) card, with a map image, the dealer's name and address, and
 * a row of action buttons. The public stateful overload gets its view model from Koin and collects
 * its UI state. It asks the view model once to fetch the map image and forwards the state and
 * view-model callbacks to the stateless overload. The stateless overload only lays out what it
 * receives. Two private helpers draw the map with a marker and each icon-plus-caption action
 * button.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Caption
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.ServicePartnerMapCardViewModel
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner
import org.koin.androidx.compose.koinViewModel

/**
 * Recomposes whenever uiState emits, so the dealer and map URL can arrive in either order and the
 * card fills in as each one lands.
 */
@Composable
fun ServicePartnerMapCard(model: ServicePartnerMapCardViewModel = koinViewModel()) {
    val uiState by model.uiState.collectAsState()
    val context = LocalContext.current

    // The Unit key starts the fetch only when this composable enters composition, not on later
    // recompositions. It starts again only if the card leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.fetchDealerMapImage(context)
    }

    // A null dealer becomes a null ServicePartner, so the card shows only its subtitle until
    // dealer data is present.
    ServicePartnerMapCard(
        servicePartner = uiState.dealer?.let { ServicePartner(it) },
        mapImageUrl = uiState.dealerMapImageUrl,
        onSendToCar = model::sendToCar,
        onNavigateTo = model::navigateToDealer,
        onContact = model::contactDealer,
    )
}

/**
 * Stateless variant that can be driven directly, for example from tests or previews, because every
 * value and action is a parameter.
 */
@Composable
fun ServicePartnerMapCard(
    servicePartner: ServicePartner?,
    mapImageUrl: String?,
    onSendToCar: () -> Unit,
    onNavigateTo: () -> Unit,
    onContact: () -> Unit,
) {
    ServiceSchedulingCard(
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_servicepartner)
    ) {
        // The subtitle is always drawn, and everything below it appears only when a partner is
        // present.
        if (servicePartner != null) {
            DealerMapImage(mapImageUrl)
            Subtitle2(
                text = servicePartner.name,
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault)
            )
            Body2(
                text = servicePartner.formattedAddress,
                modifier = Modifier.padding(top = AppTheme.dimensions.paddingSmall),
                color = AppTheme.colors.textSecondary
            )
            // Each button has weight 1f, so the row splits its width equally: halves when there is
            // no phone number, thirds when there is one.
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingMedium),
                verticalAlignment = Alignment.Top
            ) {
                DealerActionButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_action_send_vehicle),
                    iconRes = R.drawable.ic_sendtocar,
                    onClick = onSendToCar,
                )
                DealerActionButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_action_route),
                    iconRes = R.drawable.ic_navigate_to,
                    onClick = onNavigateTo,
                )
                // The contact action is offered only when the partner has a phone number;
                // otherwise onContact is never reachable from this card.
                if(servicePartner.phone != null){
                    DealerActionButton(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.mystar_leafpage_booking_appointment_section_dealer_action_contact),
                        iconRes = R.drawable.ic_contact,
                        onClick = onContact,
                    )
                }
            }
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))
        }
    }
}

/**
 * Stacks a centered marker icon over the map image inside a Box.
 */
@Composable
private fun DealerMapImage(imageUrl: String?) {
    val context = LocalContext.current
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // A null URL yields a null model, so no ImageRequest is built. The aspect ratio fixes the
        // height from the width: a 360dp-wide card gets a map about 170.5dp tall, and Crop fills
        // that frame without letterboxing.
        AsyncImage(
            model = imageUrl?.let { ImageRequest.Builder(context).data(imageUrl).crossfade(true).build() },
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2.1111112f)
                .clip(AppTheme.shapes.roundedCornerMediumRadius),
            placeholder = painterResource(id = R.drawable.ic_location_no_map),
            contentScale = ContentScale.Crop,
        )
        // The bottom padding enlarges the marker's layout box, and centering that box moves the
        // visible icon up by half of paddingXLarge.
        Image(
            painter = painterResource(id = R.drawable.ic_marker_appointment_dealer),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = AppTheme.dimensions.paddingXLarge)
        )
    }
}

/**
 * Builds an action button that shows an icon instead of text, with its label as a caption
 * underneath.
 */
@Composable
private fun DealerActionButton(
    modifier: Modifier = Modifier,
    text: String,
    iconRes: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .padding(top = AppTheme.dimensions.paddingDefault)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(modifier = Modifier.align(Alignment.CenterHorizontally), contentAlignment = Alignment.Center) {
            // The button gets empty text and serves only as the clickable background. The tinted
            // icon is drawn on top of it by the Image that follows inside the same Box.
            MyStarSecondaryButton(text = "", modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(), onClick = onClick)
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center),
                colorFilter = ColorFilter.tint(AppTheme.colors.accentPrimary)
            )
        }
        // The caption stretches to the full column width and centers its text, so it lines up
        // under the centered button even though the column aligns children to the start.
        Caption(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimensions.paddingSmall),
            color = AppTheme.colors.textAccentPrimary,
            textAlign = TextAlign.Center
        )
    }
}

@MyStarPreview
@Composable
private fun ServicePartnerMapCardPreview() {
    AppTheme {

    }
}
