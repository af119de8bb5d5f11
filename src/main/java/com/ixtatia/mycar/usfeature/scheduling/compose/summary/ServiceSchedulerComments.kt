/*
 * Wraps the given text in a Body1 inside a scheduling card titled with the step-4 tell-us-more
 * header; nothing here trims or checks the text, so an empty string still renders the card.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard

@Composable
fun Comments(text: String) {
    ServiceSchedulingCard(
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_tellusmore_header)
    ) {
        Body1(text = text)
    }
}
