package com.ixtatia.mbidentityproviderkit.ui.startscreen

import androidx.compose.runtime.Composable
import com.jumio.sdk.consent.JumioConsentItem
import com.jumio.sdk.enums.JumioConsentType

// Start screen with one sample consent item and no-op callbacks.
internal val startScreenDataPreview: @Composable () -> Unit = {
  val previewUiState =
    StartScreenUiState.Data(
      listOf(
        JumioConsentItem(
          "1",
          "https://example.com",
          "By clicking \"Start\", I consent to Jumio collecting, processing, and sharing my personal information, which may include biometric data, as set out in its Privacy Notice.",
          JumioConsentType.PASSIVE,
        ),
      ),
      emptyList(),
    )
  StartScreen(
    previewUiState,
    {},
    {},
    startScreenDataPreviewText,
    {},
    null,
  )
}
