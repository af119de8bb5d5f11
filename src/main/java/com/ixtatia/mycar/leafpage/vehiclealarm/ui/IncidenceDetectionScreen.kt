/*
 * Renders a vehicle-alarm incident page in Jetpack Compose. The entry composable collects the view
 * model's state flow and, once a non-null state arrives, hands it to a stateless view that builds
 * the page. That page has a status header, a vehicle image area with the park-event graphic on
 * top, an optional logo, and a card of incident details with an optional delete button. The
 * vehicle area mixes Compose with classic Android views and loads a top-view image by VIN through
 * a loader. Actions leave as callbacks: closing goes to the caller, and deleting invokes the
 * lambda carried in the incident state.
 */
package com.ixtatia.mycar.leafpage.vehiclealarm.ui

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.topview.VehicleConfig
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventLevel
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.ParkEventType
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewModel
import com.ixtatia.mycar.leafpage.vehiclealarm.IncidenceDetectionViewState
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.MyStarListCellItem
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import org.koin.androidx.compose.koinViewModel

/**
 * Entry point. The view model defaults to a Koin-provided instance, and a caller may pass its own
 * instead.
 */
@Composable
fun IncidenceDetectionScreen(
    onCloseClick: () -> Unit,
    showBackButton: Boolean = false,
    model: IncidenceDetectionViewModel = koinViewModel()
) {
    // collectAsState subscribes to the flow and recomposes this function on each new emission.
    val state by model.state.collectAsState()

    // Nothing is drawn while the state is null, so the page stays blank until the view model emits
    // a first non-null state.
    state?.let {
        IncidenceView(
            stringResource(R.string.mystar_leafpage_theft_incident_title),
            showBackButton,
            it,
            onCloseClick,
        )
    }
}

/**
 * Stateless: everything comes from viewState plus the callback, which lets the preview drive it
 * with fixed states.
 */
@Composable
fun IncidenceView(
    screenTitle: String,
    showBackButton: Boolean,
    viewState: IncidenceDetectionViewState,
    onCloseClick: () -> Unit,
) {
    // The status badge shows only when an incidence exists and is not being deleted, so it
    // disappears as soon as a delete starts.
    LeafPageWithStatusView(
        screenTitle = screenTitle,
        showTopBar = true,
        statusTitle = viewState.statusTitle,
        statusDescription = viewState.statusDescription,
        showStatusBadge = viewState.incidence != null && !viewState.incidence.deleting,
        onCloseClick = onCloseClick
    ) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.surfaceVisualArea)
        ) {
            // weight(1f) gives the image all vertical space left over after the logo and the
            // details card. With no incidence, the graphic falls back to IDLE at LOW level rather
            // than this function's UNKNOWN defaults.
            VehicleImageWithIncidence(
                modifier = Modifier
                    .weight(1f),
                vin = viewState.vin,
                type = viewState.incidence?.parkEventType ?: ParkEventType.IDLE,
                level = viewState.incidence?.parkLevel ?: ParkEventLevel.LOW
            )

            // The logo is pushed to the right edge, with padding only at its end and bottom sides.
            if (viewState.isActive) {
                Image(
                    painter = painterResource(id = R.drawable.ic_urbanguardlogo),
                    contentDescription = "UrbanGuard",
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            top = 0.dp,
                            end = AppTheme.dimensions.paddingDefault,
                            bottom = AppTheme.dimensions.paddingDefault
                        )
                        .align(Alignment.End)
                        .clip(AppTheme.shapes.roundedCornerSmallRadius)
                )
            }

            // The whole details card is left out when there is no incidence.
            viewState.incidence?.let { incidence ->
                BoxWithBottomShadow(
                    modifier = Modifier
                        .background(AppTheme.colors.surface2)
                        .padding(bottom = AppTheme.dimensions.paddingSmall)
                ) {
                    Column {
                        // The source row and its divider appear only when a title is present. The
                        // divider sits between the source row and the detected row below it.
                        incidence.title?.let {
                            MyStarListCellItem(
                                leftText = stringResource(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_title),
                                rightText = it,
                                rightTextColor = AppTheme.colors.textStatusWarning,
                            )
                            MBDivider(
                                modifier = Modifier
                                    .padding(
                                        start = AppTheme.dimensions.paddingDefault,
                                        top = 0.dp,
                                        end = AppTheme.dimensions.paddingDefault,
                                        bottom = 0.dp,
                                    ),
                            )
                        }
                        MyStarListCellItem(
                            leftText = stringResource(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_detected_title),
                            rightText = incidence.description,
                            rightTextColor = AppTheme.colors.textStatusWarning,
                        )

                        // The divider and delete button appear only when the incidence carries a
                        // deleting action. While deleting is true, the button both shows loading
                        // and is disabled, so a second tap cannot start another delete during a
                        // pending one.
                        incidence.deletingAction?.let { onDeleteTheftClicked ->
                            MBDivider(
                                modifier = Modifier
                                    .padding(
                                        start = AppTheme.dimensions.paddingDefault,
                                        top = 0.dp,
                                        end = AppTheme.dimensions.paddingDefault,
                                        bottom = 0.dp,
                                    ),
                            )

                            MyStarSecondaryButton(
                                text = stringResource(id = R.string.mystar_leafpage_theft_incident_delete_button),
                                loading = incidence.deleting,
                                isEnabled = !incidence.deleting,
                                onClick = { onDeleteTheftClicked() },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = AppTheme.dimensions.paddingDefault,
                                        top = AppTheme.dimensions.paddingDefault,
                                        end = AppTheme.dimensions.paddingDefault,
                                        bottom = 0.dp,
                                    ),
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * type and level are nullable with UNKNOWN defaults, and null values are mapped to UNKNOWN again
 * at the overlay call. This means the park-damage graphic always receives a non-null value.
 */
@Composable
fun VehicleImageWithIncidence(
    modifier: Modifier,
    vin: String,
    type: ParkEventType? = ParkEventType.UNKNOWN,
    level: ParkEventLevel? = ParkEventLevel.UNKNOWN
) {
    // The Box stacks its children in order: background, vehicle image, then the park-damage
    // overlay, which is drawn last and so sits on top.
    Box(
        modifier = modifier.padding(
            start = AppTheme.dimensions.paddingDefault,
            top = AppTheme.dimensions.paddingBig,
            end = AppTheme.dimensions.paddingDefault,
            bottom = 0.dp
        ),
        contentAlignment = Alignment.TopStart
    ) {
        // Vehicle images are not rendered in preview/inspection mode
        if (!LocalInspectionMode.current) {
            // The background ImageView is built once by the factory. The empty update means it
            // never changes after creation.
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        setSrcImageDrawable(R.drawable.img_park_damage_background)
                    }
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .fillMaxHeight(),
                update = {}
            )

            // The factory lambda is remembered per VIN, so recompositions with the same VIN reuse
            // it and a new VIN produces a new factory.
            val factory = remember(vin) {
                { context: Context ->
                    VehicleTopViewImageView(context).apply {
                        // Each created view gets its own loader, which loads the image for this
                        // vin with a default VehicleConfig into the view.
                        val topViewImageLoader = TopViewImageLoader.getNewInstance(
                            MBCarKit.vehicleImageRepository(),
                        )
                        topViewImageLoader.load(context, vin, VehicleConfig())
                            .into(this)
                    }
                }
            }

            // AndroidView runs its factory only when the view is first created. key(vin) forces
            // the view to be disposed and rebuilt when the VIN changes; without it, a changed VIN
            // would keep showing the previous vehicle's image.
            key(vin) {
                AndroidView(
                    factory = factory,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(AppTheme.dimensions.paddingLarge)
                        .align(Alignment.Center),
                    update = {}
                )
            }
        }

        // This call sits outside the inspection-mode check, so the overlay still renders in
        // previews where both Android views are skipped.
        ParkDamageComposeView(type ?: ParkEventType.UNKNOWN, level ?: ParkEventLevel.UNKNOWN)
    }
}

/**
 * The preview renders IncidenceView once for each state supplied by the provider, with a fixed
 * title and an empty close callback.
 */
@MyStarPreview
@Composable
fun IncidenceDetectionPreview(
    @PreviewParameter(IncidenceDetectionScreenProvider::class) state: IncidenceDetectionViewState,
) {
    AppTheme {
        IncidenceView("Anti-theft protection", true, state) {}
    }
}
