/*
 * Holds fixed composable content for the appointment summary list: a partner map item and two
 * scheduling cards, one about documents and one about additional work. Each card pairs a title
 * string with a body lambda declared just above it. As vals of a single object, each lambda is
 * created once and the same instance is reused on every call.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.card.ServicePartnerMapCard
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard

internal object ComposableSingletonsServiceSchedulerAppointment {
  /**
   * Renders ServicePartnerMapCard with no arguments, so everything it shows comes from that
   * composable itself.
   */
  internal val `lambda$1815267964`: @Composable LazyItemScope.() -> Unit = {
    ServicePartnerMapCard()
  }

  internal val `lambda$2039382574`: @Composable ColumnScope.() -> Unit = {
    Body1(stringResource(R.string.mystar_leafpage_vehicleservice_us_appt_docs_details))
  }

  /**
   * Passes the documents body lambda as content, so the card's column shows that detail text under
   * the subtitle.
   */
  internal val `lambda$-1617665549`: @Composable LazyItemScope.() -> Unit = {
    ServiceSchedulingCard(
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_appt_docs_title),
        content = `lambda$2039382574`)
  }

  internal val `lambda$1202587631`: @Composable ColumnScope.() -> Unit = {
    Body1(stringResource(R.string.mystar_leafpage_vehicleservice_us_appt_addWork_details))
  }

  /**
   * Same shape as the documents card, but with the additional-work title and body strings.
   */
  internal val `lambda$1840506804`: @Composable LazyItemScope.() -> Unit = {
    ServiceSchedulingCard(
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_appt_addWork_title),
        content = `lambda$1202587631`)
  }
}
