package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbsupportkit.ui.components.LoadingSpinner
import com.ixtatia.mbsupportkit.ui.screens.compose.MVAWebView
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel

/**
 * The virtual assistant sheet: its header and the assistant's web page, with the spinner until the
 * page reports that it is ready. Minimizing the assistant closes the sheet.
 */
@Composable
internal fun MvaWebContent(
    fragment: SupportMVAFragment,
    isWebViewReady: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
) {
    val viewModel = ViewModelProvider(fragment.requireActivity())[MVAViewModel::class.java]
    Column {
        fragment.MvaHeader()
        Box {
            MVAWebView(
                viewModel = viewModel,
                onUnread = {},
                onMinimize = { CloseClick(fragment) },
                onWebViewReady = {
                    isWebViewReady.value = true
                    isLoading.value = false
                },
                onMaximized = {},
            )
            if (isLoading.value) LoadingSpinner()
        }
    }
}

/**
 * Closes the virtual assistant sheet.
 */
internal fun CloseClick(fragment: SupportMVAFragment) = fragment.dismiss()
