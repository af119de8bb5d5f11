/*
 * Builds the booking screen's body inside a ConstraintLayout scope: an overview overlay shadow and
 * the route handler below it, each tied to a reference created from the scope. Each invocation
 * marks the shared content tracker, resets the scope and creates fresh references, then lays out
 * both children. Every callback given to the constructor is passed through to OabRouteHandler
 * unchanged. After both children are constrained, the scope's helper hash is compared with its
 * value from before the reset, and onHelpersChanged is scheduled only when they differ.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.widgets.overview.OabOverviewStep
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer

/**
 * Holds the layout scope, the shared tracker state and every route callback, so one instance can
 * be invoked as the composable body of a ConstraintLayout.
 */
class OabContentConstraintLayoutContent constructor(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val overviewStep: OabOverviewStep?,
    private val oabEntryPoint: OabEntryPoint,
    private val navigationDestination: OabNavigationDestination,
    private val startObservingPreferredDealerStatus: (VehicleDealer?) -> Unit,
    private val stopObservingPreferredDealerStatus: () -> Unit,
    private val showDealerSelectionDialog: () -> Unit,
    private val hideDealerSelectionDialog: () -> Unit,
    private val showInvalidDealerDialog: () -> Unit,
    private val hideInvalidDealerDialog: () -> Unit,
    private val changePreferredDealer: () -> Unit,
    private val onReservationCreated: (String) -> Unit,
    private val onProductsSelected: (List<ProductSelected>) -> Unit,
    private val onMobilityOptionSelected: (MobilityOptionItem?) -> Unit,
    private val onTimeslotSelected: (TimeslotItem) -> Unit,
    private val onCloseClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Writes to the tracker state on every recomposition of this body, so any reader of that
        // state, such as the layout's measurement, sees the content as changed.
        contentTracker.value = Unit
        // The hash must be read before reset clears the scope; otherwise the comparison at the end
        // would always see the post-reset value.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val (nestedScreenContainer, overviewOverlay) = scope.createRefs()
        // rememberUpdatedState keeps returning the same State object and only updates its value,
        // so a null or non-null overviewStep changes what the constrain block reads without
        // changing the remember key below.
        val hasOverviewOverlay = rememberUpdatedState(newValue = overviewStep != null)
        BoxOuterShadow(
            modifier =
                with(scope) {
                    Modifier
                        .constrainAs(
                            ref = overviewOverlay,
                            constrainBlock =
                                remember(hasOverviewOverlay) {
                                    overviewStateCallback(hasOverviewOverlay = hasOverviewOverlay)
                                },
                        )
                }
                    .zIndex(zIndex = 2f),
        )
        OabRouteHandler(
            modifier =
                with(scope) {
                    Modifier
                        .constrainAs(
                            ref = nestedScreenContainer,
                            constrainBlock =
                                remember(overviewOverlay) { anchorCallback(anchorRef = overviewOverlay) },
                        )
                }
                    .background(color = AppTheme.colors.surfaceVisualArea),
            point = oabEntryPoint,
            destination = navigationDestination,
            startObservingPreferredDealerStatus = startObservingPreferredDealerStatus,
            stopObservingPreferredDealerStatus = stopObservingPreferredDealerStatus,
            showDealerSelectionDialog = showDealerSelectionDialog,
            hideDealerSelectionDialog = hideDealerSelectionDialog,
            showInvalidDealerDialog = showInvalidDealerDialog,
            hideInvalidDealerDialog = hideInvalidDealerDialog,
            changePreferredDealer = changePreferredDealer,
            onReservationCreated = onReservationCreated,
            onProductsSelected = onProductsSelected,
            onMobilityOptionSelected = onMobilityOptionSelected,
            onTimeslotSelected = onTimeslotSelected,
            onCloseClick = onCloseClick,
        )
        // A differing hash means this pass added or changed helpers. SideEffect defers
        // onHelpersChanged until the composition is applied, not while composing.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(effect = onHelpersChanged)
        }
    }
}
