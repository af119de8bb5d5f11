/*
 * Shows a card holding one row with a red error icon, a localized headline and a refresh button.
 * The button calls the state's reload callback on each press. It receives a loading flag that is
 * true only while loadingState is FetchState.Loading. The preview renders the component with a
 * no-op reload and an Error state.
 */
package com.ixtatia.sdk.ecommerce.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.FetchState
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.cards.DesignKitCard
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.EcomPreview
import com.ixtatia.sdk.ecommerce.ui.utils.autoRequestFocus
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The state is FetchState.Error, so isLoading evaluates to false and the button is shown with its
 * loading flag off.
 */
@Composable
fun ComponentErrorPreview() =
  EcomPreview(
    content = {
      MinorErrorComponent(
        reloadableComponentUIState = ReloadableComponentUIState(
          reload = { },
          loadingState = FetchState.Error("Error Description")
        )
      )
    }
  )

@Composable
internal fun MinorErrorComponent(
  reloadableComponentUIState: ReloadableComponentUIState,
  modifier: Modifier = Modifier,
) {
  // The caller's modifier applies only to the card; each child builds its own chain from a fresh
  // Modifier.
  DesignKitCard(modifier = modifier) {
    Row(
      verticalAlignment = Alignment.Top
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_error_vector_red),
        contentDescription = "",
        modifier = Modifier
          .padding(
            start = 14.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp
          )
          .size(24.dp)
      )
      // weight(1f) gives the headline whatever width the fixed-size icon and the button leave, so
      // the headline absorbs the row's slack.
      DesignKitText(
        modifier = Modifier
          .weight(1f)
          .padding(vertical = 16.dp),
        text = localizedText("error_configuration_headline").value,
        style = MBTextStyle.BODY,
        color = EcomThemeProvider.colorScheme.textPrimary
      )
      val isLoading = reloadableComponentUIState.isLoading
      // align(CenterVertically) overrides the row's Top alignment for the button only; the icon
      // and headline stay top-aligned.
      EcomPrimaryLoadingTextButton(
        text = localizedText("error_refresh_button").value,
        onClick = { reloadableComponentUIState.reload() },
        modifier = Modifier
          .padding(
            start = 24.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 16.dp
          )
          .align(Alignment.CenterVertically)
          .autoRequestFocus(),
        isLoading = isLoading
      )
    }
  }
}
