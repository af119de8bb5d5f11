package com.ixtatia.mbidentityproviderkit.ui.startscreen

import androidx.compose.runtime.Composable

// Start screen in its loading state with no-op callbacks.
internal val startScreenLoadingPreview: @Composable () -> Unit = {
  val previewUiState = StartScreenUiState.Loading(emptyList())
  StartScreen(
    previewUiState,
    {},
    {},
    startScreenLoadingPreviewText,
    {},
    null,
  )
}
