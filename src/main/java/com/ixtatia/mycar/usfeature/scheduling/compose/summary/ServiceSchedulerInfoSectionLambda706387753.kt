/*
 * Builds the information section of the summary: a documents entry and an additional-work
 * verification entry, separated by a themed divider. Because the lambda runs in ColumnScope, the
 * three elements stack vertically in the caller's column.
 */
package com.ixtatia.mycar.usfeature.scheduling.compose.summary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.usfeature.R

internal val `lambda$706387753`: @Composable ColumnScope.() -> Unit = {
  SummaryCardSection(
      secondaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_documents),
      primaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_documentsDetails),
      )
  HorizontalDivider(thickness = AppTheme.dimensions.expandableListDividerHeight, color =
      AppTheme.colors.grey3)
  SummaryCardSection(
      secondaryText = stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_addWorkVerification),
      primaryText =
          stringResource(R.string.mystar_leafpage_vehicleservice_us_step4_information_addWorkVerificationDetails),
      )
}
