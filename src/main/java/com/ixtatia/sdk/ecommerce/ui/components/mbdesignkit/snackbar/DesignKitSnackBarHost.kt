/*
 * Wraps the design kit library's snackbar host in a local composable that passes its state and
 * modifier straight through, and adds a preview that places it in a Scaffold. The preview keeps
 * one remembered SnackbarState whose host state feeds the Scaffold's snackbar slot, and a
 * bottom-centred button launches showSnackbar on a remembered coroutine scope with fixed
 * properties.
 */
package com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackBarHostState
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost
import kotlinx.coroutines.launch

@Composable
public fun DesignKitSnackBarHost(
  hostState: MBSnackBarHostState,
  modifier: Modifier = Modifier,
) {
  // Nothing is displayed here on its own; a snackbar appears only when something calls show on the
  // same hostState.
  MBSnackbarHost(hostState = hostState, modifier = modifier)
}

@Composable
public fun DesignKitSnackBarHostPreview() {
  // This scope is tied to the composition, so launched jobs are cancelled when the preview leaves
  // it.
  val coroutineScope = rememberCoroutineScope()
  // Remembering keeps one instance across recompositions, so the host and the button act on the
  // same state.
  val snackbarState = remember { SnackbarState() }

  val snackbarProperties = DesignKitSnackBarProperties(
    iconRes = null,
    bodyText = "SnackBar",
    actionText = "Close",
    onActionClick = {},
  )

  EcomPreview {
    Scaffold(
      snackbarHost = {
        DesignKitSnackBarHost(hostState = snackbarState.snackbarHostState)
      },
      content = { paddingValues ->
        Box(
          modifier = Modifier
            .padding(paddingValues)
            .fillMaxSize(),
          contentAlignment = Alignment.BottomCenter
        ) {
          DesignKitPrimaryButton(
            modifier = Modifier.padding(bottom = 16.dp),
            text = "Show Snackbar",
            onClick = {
              coroutineScope.launch {
                snackbarState.showSnackbar(properties = snackbarProperties)
              }
            }
          )
        }
      }
    )
  }
}
