/*
 * Holds one composable lambda that emits a decorative success image followed by a body-style
 * success message, spaced with MBUnit_x5 padding.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mbsupportkit.R
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * The lambda emits its two elements without a wrapping layout, so the caller's container decides
 * whether they stack or sit side by side; as an object property it is created once and shared.
 */
internal object ComposableSingletonsSupportFeedbackFragmentV2 {
  // Success icon followed by the feedback success message
  val successContent: @Composable () -> Unit = {
    Image(
      painter = painterResource(R.drawable.ic_network_success),
      modifier = Modifier.padding(top = MBUnit_x5),
      contentDescription = null
    )
    MBText(
      text = stringResource(R.string.rssm_feedback_success_message),
      style = MBTextStyle.BODY,
      modifier = Modifier.padding(vertical = MBUnit_x5),
    )
  }
}
