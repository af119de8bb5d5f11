package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonDefaults.buttonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.usfeature.R

@Composable
internal fun RoutinesLeafPageContentView() {
    // The test tag is what UI tests use to find this screen, so renaming it breaks those lookups.
    LeafPage(
        modifier = Modifier.testTag("leaf_page_routines"),
        header = {
            PageITag(
                text = stringResource(R.string.mystar_common_routine)
            )
            PageTitle(text = stringResource(R.string.mystar_leafpage_routines_headerTitle))
            PageIntro(text = stringResource(R.string.mystar_leafpage_routines_headerSubtitle))
        },
        buttonRow = {
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                colors = buttonColors(
                    containerColor = Palette.Black,
                    contentColor = Palette.White,
                ),
            ) {
                // The first button is the filled black one; the link-account button below it uses
                // text-style colors.
                Text(text = stringResource(R.string.mystar_leafpage_routines_btntext_createOwnRoutine))
            }
            Spacer(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingSmall))
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                colors = ButtonDefaults.textPrimaryButtonColors()
            ) {
                Text(text = stringResource(R.string.mystar_leafpage_routines_btntext_linkAccount))
            }
        },
        content = {
            NoTemplatesContent()
        }
    )
}

/**
 * This takes no parameters, so the card always shows the same no-template message.
 */
@Composable private fun NoTemplatesContent() {
    DashedCardComponent {
        // DimsupdateModifier is applied only to the title, so only the title gets the vertical
        // padding and the subtitle sits directly beneath it.
        val DimsupdateModifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall)
        Body1(
            text = stringResource(R.string.mystar_leafpage_routines_templates_noTemplate_title),
            modifier = DimsupdateModifier,
            textAlign = TextAlign.Center,
        )
        Body2(
            text = stringResource(R.string.mystar_leafpage_routines_templates_noTemplate_subtitle)
        )
    }
}

@LightDarkPreview @Composable
private fun RoutinesLeafPageContentViewPreview() {
    // The preview renders this screen with the MB palette.
    PreviewThemes(palette = Palette.MB) {
        RoutinesLeafPageContentView()
    }
}
