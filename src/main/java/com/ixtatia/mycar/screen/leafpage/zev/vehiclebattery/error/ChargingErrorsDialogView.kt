/*
 * Renders the charging-errors leaf page in Compose. ChargingErrorsView puts a scrollable column
 * inside LeafPageView. It shows either the error list or a no-errors message, depending on whether
 * errorStatesList is empty. ErrorsView draws each entry as a warning section, a full-width button
 * or a divider. Button taps send the entry's ErrorAction up through onActionClicked, and closing
 * goes through onCloseClick. The only state held here is the remembered scroll position.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.error

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer

import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageView
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Headline4Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview

@Composable
fun ChargingErrorsView(
    viewState: ChargingErrorsViewState,
    onCloseClick: () -> Unit,
    onActionClicked: (ErrorAction) -> Unit,
) {
    // The rounded top shape is applied only on this outer modifier, while the inner column repeats
    // the surface colour without a shape.
    LeafPageView(
        title = viewState.leafPageTitle,
        showTopBar = true,
        onCloseClick = onCloseClick,
        modifier = Modifier
            .background(AppTheme.colors.surface1, AppTheme.shapes.roundedCornerTopExtraRadius),
    ) {
        // Padding comes before verticalScroll, so the side margins stay fixed while the content
        // scrolls between them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface1)
                .padding(start = AppTheme.dimensions.paddingDefault, end = AppTheme.dimensions.paddingDefault)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This top gap sits inside the scrolling column, so it scrolls away with the content.
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingDefault))

            // With an empty list, the errorTitle is never shown.
            if (viewState.errorStatesList.isNotEmpty()) {
                ErrorsView(viewState, onActionClicked)
            } else {
                NoErrorsView()
            }
        }
    }
}

@Composable
fun ErrorsView(viewState: ChargingErrorsViewState, onActionClicked: (ErrorAction) -> Unit) {
    Body1(text = viewState.errorTitle)

    // A big spacer goes above every entry, including the first. For example, a list of Error,
    // Divider and Action produces three spacers, one before each entry.
    viewState.errorStatesList.forEach {
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingBig))

        when (it) {
            is ErrorListViewState.Error -> ErrorSection(it)
            is ErrorListViewState.Action -> ActionButton(it, onActionClicked)
            // Divider is matched as a single value rather than with an is check, so it carries no
            // data of its own.
            ErrorListViewState.Divider -> HorizontalDivider(color = AppTheme.colors.grey3)
        }
    }
}

@Composable
fun ErrorSection(error: ErrorListViewState.Error) {
    Subtitle1(text = error.title, color = AppTheme.colors.textStatusWarning)
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
    Body1(text = error.subTitle)
}

@Composable
fun ActionButton(
    action: ErrorListViewState.Action,
    onActionClicked: (ErrorAction) -> Unit,
) {
    // The label comes from the action's string resource, and the click forwards the inner
    // ErrorAction rather than the list entry.
    MyStarSecondaryButton(
        text = stringResource(id = action.action.stringRes),
        modifier = Modifier.fillMaxWidth(),
        onClick = { onActionClicked(action.action) },
    )
}

@Composable
fun NoErrorsView() {
    // fillMaxWidth is needed for TextAlign.Center to take effect, because the parent column aligns
    // its children to Start.
    Headline4Serif(
        text = stringResource(id = R.string.mystar_charging_error_leafpage_no_errors_text),
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth()
    )
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingBig))
    Body1(
        text = stringResource(id = R.string.mystar_charging_error_leafpage_no_errors_description),
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth()
    )
}

@MyStarPreview
@Composable
fun ChargingErrorsViewPreview() {
    AppTheme { }
}
