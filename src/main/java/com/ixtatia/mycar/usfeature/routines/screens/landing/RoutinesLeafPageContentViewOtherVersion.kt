/*
 * Lays out the routines landing page as a leaf page. It has a header of a tag, a title and an
 * intro taken from string resources, a row of two full-width buttons split by a small spacer, and
 * a content slot that shows the card for when there are no templates. The root carries a test tag
 * so UI tests can find the page. The preview renders the page inside a palette theme, because the
 * page reads its colors and dimensions from the theme.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesFilterType
import com.ixtatia.mycar.usfeature.routines.data.model.SkillItemMapper
import org.koin.compose.koinInject

/*
 * Another version of the routines landing page, on a design system the tree does not hold (LeafPage,
 * PageITag, PageTitle, PageIntro, Palette, PreviewThemes); nothing calls it. Moved here from
 * RoutinesLeafPageContentView.kt; it stays out of the build (app/excludes.txt, README).
 */

@Composable
internal fun RoutinesLeafPageContentView() {
    // Tests that look the page up by its test tag must match this exact string, so renaming it
    // changes what they have to search for.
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
                // The label of the first button, which is drawn white on black because its
                // container and content colors are set from the palette above instead of the theme
                // defaults.
                Text(text = stringResource(R.string.mystar_leafpage_routines_btntext_createOwnRoutine))
            }
            Spacer(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingSmall))
            Button(
                modifier = Modifier.fillMaxWidth(),
                onClick = {},
                colors = ButtonDefaults.textPrimaryButtonColors()
            ) {
                // The label of the second button, whose colors come from textPrimaryButtonColors,
                // so it reads differently from the black first button above it.
                Text(text = stringResource(R.string.mystar_leafpage_routines_btntext_linkAccount))
            }
        },
        content = {
            NoTemplatesContent()
        }
    )
}

/**
 * Fills the page's content slot with a dashed card holding a centered title and a subtitle below
 * it.
 */
@Composable private fun NoTemplatesContent() {
    DashedCardComponent {
        // The vertical small padding is kept in a local and passed only to the title, so the space
        // appears above and below the title and not around the subtitle.
        val DimsupdateModifier = Modifier.padding(vertical = AppTheme.dimensions.paddingSmall)
        // Only the title gets TextAlign.Center; the subtitle keeps the default alignment.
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

/**
 * The preview entry point, marked with LightDarkPreview, so the tooling renders it in each
 * configuration that annotation declares.
 */
@LightDarkPreview @Composable
private fun RoutinesLeafPageContentViewPreview() {
    // The page reads Palette and AppTheme values, so the preview wraps it in PreviewThemes with
    // the MB palette to give those lookups a theme.
    PreviewThemes(palette = Palette.MB) {
        RoutinesLeafPageContentView()
    }
}
