/*
 * Shows the NACS FAQ title through NacsReadMoreContent, with the boolean flag set to true and all
 * three callbacks doing nothing.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.R

@Composable
fun NacsReadMoreFaqContent(
) {
    NacsReadMoreContent(
        stringResource(id = R.string.mystar_leafpage_vehiclebattery_nacs_faq_title),
        true,
        { },
        {},
        {},
    )
}
