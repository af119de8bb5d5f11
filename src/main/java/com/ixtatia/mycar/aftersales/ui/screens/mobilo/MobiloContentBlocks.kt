/*
 * Renders the page's four fixed sections. Each public composable passes two string resource ids to
 * one private block, which looks them up and stacks them in a padded, full-width column.
 */
package com.ixtatia.mycar.aftersales.ui.screens.mobilo

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Subtitle1

/** The mobility guarantee page's fixed sections below its top card: each a title and its text. */
@Composable
internal fun MobiloContentGasStationBlock() =
    MobiloContentBlock(R.string.mystar_leafpage_mobilo_gas_station_title, R.string.mystar_leafpage_mobilo_gas_station_text)

/**
 * Same block as the others, with the maintenance title and text.
 */
@Composable
internal fun MobiloContentMaintenanceBlock() =
    MobiloContentBlock(R.string.mystar_leafpage_mobilo_maintenance_title, R.string.mystar_leafpage_mobilo_maintenance_text)

/**
 * Same block, with the garant title and text.
 */
@Composable
internal fun MobiloContentGarantBlock() =
    MobiloContentBlock(R.string.mystar_leafpage_mobilo_garant_title, R.string.mystar_leafpage_mobilo_garant_text)

/**
 * Same block, with the conditions title and text.
 */
@Composable
internal fun MobiloContentConditionsBlock() =
    MobiloContentBlock(R.string.mystar_leafpage_mobilo_conditions_title, R.string.mystar_leafpage_mobilo_conditions_text)

/**
 * Takes resource ids rather than strings, so the text is looked up during composition in the
 * current locale.
 */
@Composable
private fun MobiloContentBlock(@StringRes title: Int, @StringRes text: Int) {
    // Medium padding on every side spaces the blocks apart when they are stacked one after
    // another.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.dimensions.paddingMedium)
    ) {
        // The title style comes first, and the body style sits directly below it.
        Subtitle1(text = stringResource(title))
        Body2(text = stringResource(text))
    }
}
