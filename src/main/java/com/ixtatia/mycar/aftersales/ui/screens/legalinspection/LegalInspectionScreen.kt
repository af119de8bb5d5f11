/*
 * Renders the legal inspection page. Texts come from the injected mapper and state from the
 * injected view model. The private view then picks a loading, error or content body by the state's
 * subtype and routes call-to-action clicks back to the view model.
 */
package com.ixtatia.mycar.aftersales.ui.screens.legalinspection

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.ui.screens.common.VehicleMaintenanceInfoLoading
import com.ixtatia.mycar.aftersales.ui.screens.common.VehicleMaintenanceInfoView
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageWithStatusView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The defaults resolve the mapper and view model through Koin, so callers may omit them or pass
 * their own.
 */
@Composable
fun LegalInspectionScreen(
    showStatus: Boolean,
    onError: () -> Unit,
    onCloseClick: () -> Unit,
    mapper: LegalInspectionViewMapper = koinInject(),
    model: LegalInspectionViewModel = koinViewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes the lifecycle once the screen has been created
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        // addObserver only accepts a LifecycleObserver, so the view model has to implement it to
        // be passed here.
        lifecycleOwner.lifecycle.addObserver(model)
    }

    val state = model.state
    LegalInspectionView(
        screenTitle = mapper.screenTitle(),
        showStatus = showStatus,
        topCardTitle = mapper.topCardTitle(),
        topCardContent = mapper.topCardContent(),
        onCtaClick = { context -> model.onCtaClick(context) },
        onError = onError,
        onBackClick = onCloseClick,
        state = state,
    )
}

@Composable
private fun LegalInspectionView(
    screenTitle: String,
    topCardTitle: String,
    topCardContent: String,
    showStatus: Boolean,
    onCtaClick: (Context) -> Unit,
    onError: () -> Unit,
    onBackClick: () -> Unit,
    state: LegalInspectionState,
) {
    // statusTitle and statusDescription are read from the base state type, so every subtype,
    // Loading and Error included, supplies them.
    LeafPageWithStatusView(
        screenTitle = screenTitle,
        showTopBar = true,
        showStatusBadge = showStatus,
        statusTitle = state.statusTitle,
        statusDescription = state.statusDescription,
        onCloseClick = onBackClick,
    ) {
        when (state) {
            is LegalInspectionState.Loading -> VehicleMaintenanceInfoLoading()
            is LegalInspectionState.Error -> {
                // rememberSaveable keeps the flag through configuration changes, so a restarted
                // effect does not call onError a second time while the state stays Error.
                var errorShown by rememberSaveable { mutableStateOf(false) }
                // The Unit key runs the effect once when this branch enters composition, not on
                // every recomposition.
                LaunchedEffect(Unit) {
                    if (!errorShown) {
                        errorShown = true
                        onError()
                    }
                }
            }
            is LegalInspectionState.Content -> VehicleMaintenanceInfoView(
                constraintLayoutScope = this,
                topCardImage = R.drawable.legal_inspection_service,
                topCardTitle = topCardTitle,
                topCardContent = topCardContent,
                sections = state.serviceInformation,
                ctaLabel = state.cta?.text,
                onCtaClick = onCtaClick,
            )
        }
    }
}

/**
 * The provider yields one state per preview, so each branch of the when is rendered, using
 * hard-coded texts in place of the mapper.
 */
@MyStarPreview
@Composable
fun LegalInspectionPreview(
    @PreviewParameter(LegalInspectionScreenParameterProvider::class) state: LegalInspectionState,
) {
    AppTheme {
        LegalInspectionView(
            screenTitle = "Legal Inspection",
            topCardTitle = "Top card title",
            topCardContent = "Lorem ipsum dolor sit amet, consectetur adipiscing elit",
            showStatus = false,
            onCtaClick = {},
            onError = {},
            onBackClick = {},
            state = state,
        )
    }
}
