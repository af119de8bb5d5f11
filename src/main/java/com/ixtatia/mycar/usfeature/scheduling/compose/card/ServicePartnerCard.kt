/*
 * Renders a scheduling card that shows a service partner's name and address under a fixed
 * subtitle, built on ServiceSchedulingCard. A null partner means the data is still loading and
 * shows a spinner instead. Once the partner is non-null, a row holds an optional location icon and
 * a column with the name above the address in secondary color.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.scheduling.compose.component.ServiceSchedulingCard
import com.ixtatia.mycar.usfeature.scheduling.model.ServicePartner

/**
 * Null is the only input that shows the loading state, so callers switch to the loaded layout by
 * recomposing with a non-null partner.
 */
@Composable
public fun ServicePartnerCard(
    modifier: Modifier = Modifier,
    servicePartner: ServicePartner?,
    showIcon: Boolean = true,
) {
    ServiceSchedulingCard(
        modifier = modifier,
        subtitle = stringResource(R.string.mystar_leafpage_vehicleservice_us_servicepartner)
    ) {
        // Show a spinner until the service partner has been loaded.
        if (servicePartner == null) {
            MyStarLoadingSpinner(
                modifier = Modifier
                    .fillMaxWidth()
            )
        } else {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has a null content description, so accessibility services read only the
                // name and address. Setting showIcon to false also drops the icon's end padding,
                // so the text starts flush at the row's start.
                if (showIcon) {
                    Icon(
                        painter = painterResource(R.drawable.ic_location),
                        contentDescription = null,
                        modifier = Modifier.padding(end = AppTheme.dimensions.paddingSmall),
                        tint = AppTheme.colors.contrast
                    )
                }
                // Tiny spacing separates the two text lines, and start alignment keeps them lined
                // up on the left when their widths differ.
                Column(
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingTiny),
                    horizontalAlignment = Alignment.Start
                ) {
                    Body1(servicePartner.name)

                    Body1(
                        servicePartner.formattedAddress,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
        }
    }
}

@Composable
@MyStarPreview
private fun ServicePartnerSectionPreview() {
    // The wrapper is needed because the card reads AppTheme dimensions and colors.
    AppTheme {
        // Preview relies on the default showIcon of true.
        ServicePartnerCard(
            servicePartner = ServicePartner(
                name = "Sample Dealer",
                formattedAddress = "100 Sample Street, Dearborn",
            )
        )
    }
}
