package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.ixtatia.mycar.aftersales.data.domain.model.booking.ProductSelected
import com.ixtatia.mycar.aftersales.data.domain.model.booking.TimeslotItem
import com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.mobilityoptions.MobilityOptionItem
import com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model.VehicleDealer
import org.koin.androidx.compose.koinViewModel

@Composable
fun BookingSummaryScreen(
    dealer: VehicleDealer,
    products: List<ProductSelected>,
    mobilityOption: MobilityOptionItem?,
    timeslot: TimeslotItem,
    viewModel: BookingSummaryViewModel = koinViewModel(),
) {

    // Keyed on Unit, so the summary loads once when the screen enters composition; later changes
    // to dealer, products, mobility option or timeslot do not trigger a reload.
    LaunchedEffect(Unit) {
        viewModel.loadBookingSummary(dealer, products, mobilityOption, timeslot)
    }

    // The view model observes the screen's lifecycle while it is shown
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        // Removing the observer on dispose, or before re-adding it when the lifecycle owner
        // changes, stops the view model from getting lifecycle events after the screen leaves.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }

    val state = viewModel.state

    BookingSummaryContent(
        state = state,
        onGeneralCommentUpdated = viewModel::onGeneralCommentUpdated,
        onEmailChange = viewModel::onEmailChange,
        onPhoneChange = viewModel::onPhoneChange,
        onLicensePlateEdited = viewModel::onLicensePlateEdited,
        onMileageEdited = viewModel::onMileageEdited,
        onTermsAndConditionsCheckedChange = viewModel::onTermsAndConditionsCheckedChange,
        onKoreanTermsAndConditionsCheckedChange = viewModel::onKoreanTermsAndConditionsCheckedChange,
        clearDialog = viewModel::clearDialog,
        onFinishClick = { viewModel.onFinishClick() },
    )
}
