/*
 * Renders a support section: a box with a bottom shadow on a tinted background holds an uppercase
 * header above a row. The row pairs a column with a title and subtitle with a button that opens
 * the SDK support page activity. The row is sized to its intrinsic minimum height, so the button's
 * box can fill that height and centre the button against the text. The preview wraps the section
 * in the app theme so that its theme colours and dimensions are available.
 */
package com.ixtatia.ris.enterprise.mymap.washandpay.ui.ticket

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxWithBottomShadow
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Overline
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.ris.enterprise.mymap.washandpay.R
import com.ixtatia.ris.enterprise.shared.ui.view.SdkSupportPageActivity

/**
 *
 * Support Section
 *
 */

@Composable
internal fun SupportSectionContent() {
    BoxWithBottomShadow(modifier = Modifier.background(AppTheme.colors.surface2)) {
        Column {
            SectionHeader()
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, which
            // gives fillMaxHeight in ContactUsButton a bounded height to fill.
            Row(
                modifier = Modifier
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.spacedBy(
                    AppTheme.dimensions.paddingDefault
                )
            ) {
                // The weight gives the text column all the width left after the button is
                // measured, so long text wraps instead of pushing the button out of the row.
                TitleWithSubTitle(modifier = Modifier.weight(1f))
                ContactUsButton()
            }
        }
    }
}

/**
 * Section Header
 */
@Composable
private fun SectionHeader() {

    // The text is uppercased in code after the resource lookup, so the string resource keeps its
    // own case. Kotlin's uppercase() uses locale-independent rules.
    val text =
        stringResource(id = R.string.mystar_wash_and_pay_ticket_detail_support_section_headline)
            .uppercase()

    Overline(
        text = text,
        modifier = Modifier.padding(
            top = AppTheme.dimensions.paddingSmall,
            bottom = AppTheme.dimensions.paddingDefault,
        ),
        color = AppTheme.colors.textSecondary
    )
}

/**
 * Title with Subtitle
 */
@Composable
fun TitleWithSubTitle(modifier: Modifier) {
    Column(
        modifier = modifier.padding(end = AppTheme.dimensions.paddingSmall),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Subtitle1(
            text = stringResource(id = R.string.mystar_wash_and_pay_ticket_detail_support_section_title)
        )
        Body1(
            text = stringResource(id = R.string.mystar_wash_and_pay_ticket_detail_support_section_subtitle),
            color = AppTheme.colors.textSecondary
        )
    }
}

/**
 * Contact us button
 */
@Composable
fun ContactUsButton() {
    // The context is read during composition because the onClick lambda runs outside composition
    // and cannot read CompositionLocals itself.
    val context = LocalContext.current
    // fillMaxHeight takes the row's intrinsic height, so Center aligns the button vertically with
    // the middle of the text column.
    Box(
        modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        // Each click builds an explicit Intent for SdkSupportPageActivity with no extras and
        // starts it, without waiting for a result.
        MyStarSecondaryButton(
            text = stringResource(id = R.string.mystar_wash_and_pay_ticket_detail_support_section_button_text),
            onClick = {
                context.startActivity(
                    Intent(context, SdkSupportPageActivity::class.java)
                )
            }
        )
    }
}

@MyStarPreview
@Composable
fun SupportSectionContentPreview() {
    // AppTheme must wrap the section, because the section reads AppTheme colours and dimensions.
    AppTheme {
        SupportSectionContent()
    }
}
