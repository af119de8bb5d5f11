/*
 * Builds the zero-filling error screen: an InlayError with a title and subtitle, plus a content
 * slot that lists two possible causes as bullet rows. The public ZeroFillingScreen only delegates
 * to the private content composable, and the preview renders it inside AppTheme.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui.error

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.fueling.R

@Composable
fun ZeroFillingScreen() {
    ZeroFillingScreenContent()
}

@Composable
private fun ZeroFillingScreenContent() {
    InlayError(
        title = stringResource(id = R.string.mystar_leafpage_fuel_and_pay_zero_filling_error_title),
        subTitle = stringResource(id = R.string.mystar_leafpage_fuel_and_pay_zero_filling_error_subtitle),
        content = {
            Body1(text = stringResource(id = R.string.mystar_leafpage_fuel_and_pay_zero_filling_possible_causes))
            Spacer(modifier = Modifier.padding(16.dp))
            ZeroFillingBulletPoint(text = R.string.mystar_leafpage_fuel_and_pay_zero_filling_cause_1)
            Spacer(modifier = Modifier.padding(8.dp))
            ZeroFillingBulletPoint(text = R.string.mystar_leafpage_fuel_and_pay_zero_filling_cause_2)
            Spacer(modifier = Modifier.padding(32.dp))
        }
        )
}

@Composable
private fun ZeroFillingBulletPoint(@StringRes text: Int) {
    Row(
        modifier = Modifier.padding(vertical = 4.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The bullet character gets 4dp of horizontal padding on each side, which separates it
        // from the cause text.
        Body2(
            text = "\u2022",
            modifier = Modifier.padding(horizontal = 4.dp)
        )
        Body1(text = stringResource(id = text))
    }
}

@MyStarPreview
@Composable
fun ZeroFillingScreenPreview() {
    AppTheme {
        ZeroFillingScreen()
    }
}
