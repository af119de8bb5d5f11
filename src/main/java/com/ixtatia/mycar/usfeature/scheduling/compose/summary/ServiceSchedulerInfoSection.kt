/*
 * Builds a parameterless information card under the step-4 information header, with its children
 * spaced by the theme's default padding, plus a preview that renders it inside AppTheme.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard

/**
 * Content comes from the documents and additional-work sections, spaced by paddingDefault under the step-4
 * information header.
 */
@Composable
fun Information() {
    ServiceSchedulingCard(
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault),
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_header)
    ) {
        `lambda$706387753`()
    }
}

@MyStarPreview
@Composable
private fun InformationPreview() {
    AppTheme {
        // Information reads AppTheme.dimensions, so the preview wraps it in AppTheme; it takes no
        // arguments, so no sample data is needed.
        Information()
    }
}
