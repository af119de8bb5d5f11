/*
 * Draws a full-width tab bar on the theme's visual-area surface colour with three filter tabs. The
 * tabs are All, AI and user routines, and clicking one calls selectAllFilter, selectAiFilter or
 * selectUserFilter on the view model. An outer shadow box follows the bar.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.BoxOuterShadow
import com.ixtatia.mycar.screen.shared.components.MyStarTabView
import com.ixtatia.mycar.screen.shared.components.TabItem
import com.ixtatia.mycar.usfeature.R

@Composable
fun TabSection(
    viewModel: RoutinesViewModel
) {
    // Tabs appear in list order, and only the AI and user tabs carry an icon; the list is rebuilt
    // on each recomposition.
    MyStarTabView(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surfaceVisualArea),
        tabs = listOf(
            TabItem(
                title = stringResource(R.string.mystar_leafpage_routines_filters_all),
                onClick = { viewModel.selectAllFilter() }
            ),
            TabItem(
                title = stringResource(R.string.mystar_leafpage_routines_filters_ai),
                iconResId = R.drawable.ic_ai_stars,
                onClick = { viewModel.selectAiFilter() }
            ),
            TabItem(
                title = stringResource(R.string.mystar_leafpage_routines_filters_user_routines),
                iconResId = R.drawable.ic_user_routines,
                onClick = { viewModel.selectUserFilter() }
            )
        )
    )
    // Emitted after the tab view as a sibling in the caller's layout, not inside the tab bar, so
    // its placement depends on that parent.
    BoxOuterShadow()
}
