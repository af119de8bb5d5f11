package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider

@Composable
fun ContactUsScreen(
    innerPadding: PaddingValues,
    viewModel: SupportContactUsViewModel
) {
    val preferences = MBSupportKit.sharedPreferences()
    // Plain remember, so this resets to false after a configuration change.
    val showInfoDialog = remember { mutableStateOf(false) }
    val showAdditionalInfo = remember { mutableStateOf(false) }
    val showShareLogDialog by viewModel.showShareLogDialog.observeAsState(initial = false)
    val showNetworkSuccessDialog by viewModel.showNetworkSuccessDialog.collectAsState()
    val showNetworkRetryDialog by viewModel.showNetworkRetryDialog.collectAsState()

    // Auto-scroll to show newly selected image thumbnails
    val scrollState = rememberScrollState()
    val selectedImages by viewModel.selectedImages.collectAsState()
    // Keyed on the count, not the list, so the scroll reruns only when images are added or
    // removed; a null or empty list never scrolls.
    LaunchedEffect(selectedImages?.size) {
        if (!selectedImages.isNullOrEmpty()) {
            // After Compose recomposes with new thumbnail, scroll to bottom
            scrollState.animateScrollTo(scrollState.maxValue)
        }
    }
    // Unit key: this runs once each time the screen enters composition, not on recomposition.
    LaunchedEffect(key1 = Unit) {
        if (shouldShowUrgentRequestHint(preferences)) {
            showInfoDialog.value = true
        }
        // The flag is cleared whether or not the hint is shown. It happens after the check, so any
        // check against it sees the value stored before this screen opened.
        preferences.setNavigatedFromCallUs(false)
    }
    if (showInfoDialog.value) {
        // Dismissing hides the dialog and also records in the view model that the hint was shown
        // this session.
        ContactUsUsageHintDialog(onDismiss = {
            showInfoDialog.value = false
            viewModel.setSessionHintShown(true) // Local flag for hint
        }, preferences)
    }
    if (showShareLogDialog) {
        ShowShareLogDialog({ viewModel.showShareLogDialog.value = false }, viewModel)
    }
    if (showNetworkSuccessDialog) {
        NetworkSuccessDialog({ viewModel.showNetworkSuccessDialog.value = false }, viewModel)
    }
    if (showNetworkRetryDialog) {
        NetworkRetryDialog({ viewModel.showNetworkRetryDialog.value = false }, viewModel)
    }

    val focusManager = LocalFocusManager.current
    Box(modifier = Modifier
        .fillMaxSize()
        .pointerInput(Unit) {
            // clearFocus(true) forces focus off any text field when the background is tapped. With
            // the Unit key the handler is never restarted.
            detectTapGestures(onTap = { focusManager.clearFocus(true) })
        }, contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(MBThemeProvider.colorScheme.surfaceBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ImageWithDetails(
                innerPadding,
                painterResource(id = R.drawable.contact_us_header_image),
                stringResource(id = R.string.rssm_support_home_screen_contact_card_contact_us_button_title),
                stringResource(id = R.string.rssm_contact_us_headline_content)
            )
            ContactUsSupport(innerPadding, viewModel)
        }
    }
    if (showAdditionalInfo.value) {
        AdditionalInfoDialog { showAdditionalInfo.value = false }
    }
}
