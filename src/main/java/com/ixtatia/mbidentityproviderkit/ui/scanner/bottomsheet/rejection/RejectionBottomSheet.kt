/*
 * Shows a modal bottom sheet while the scanner reports a rejection, with a header row (a centred
 * title plus a navigation icon button) above a RejectionNavHost. The sheet is visible only while
 * the rejection state is non-null, and dismissing it calls retryRejected before hiding the
 * software keyboard. The header's title, icon and click action start as defaults and are replaced
 * through setter callbacks passed to RejectionNavHost, so the nav host's current content drives
 * the header. A preview renders the nav host alone with an empty rejection.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.kit.MBIdentityProviderKit
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.startscreen.model.CountriesResult
import com.jumio.sdk.handler.JumioRejectHandler
import com.branovex.mbuidesignkit.components.bottomsheet.MBModalBottomSheet
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.defaultIconSize
import com.branovex.mbuidesignkit.widgets.divider.MBDivider

import java.util.Locale

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun RejectionBottomSheet(
    rejectionState: ScanScreenState.Rejection?,
    sheetState: SheetState,
    retryRejected: () -> Unit
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Visibility comes only from nullness: any Rejection value, even one with empty lists, opens
    // the sheet.
    val showBottomSheet = rejectionState != null

    // On dismiss, the retry runs first; if no keyboard controller is available, the safe call
    // skips hiding and only the retry happens.
    MBModalBottomSheet(
        state = sheetState,
        onDismiss = {
            retryRejected()
            keyboardController?.hide()
        },
        visible = showBottomSheet,
        modifier = Modifier.statusBarsPadding()
    ) {
        // Repeats the null check because rejectionState is nullable, so the content is composed
        // only when there is a rejection to show.
        if (rejectionState != null) {
            RejectionBottomSheetContent(
                rejectionState,
                retryRejected
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun RejectionBottomSheetContent(
    rejection: ScanScreenState.Rejection,
    retryRejected: () -> Unit
) {
    // Header state is remembered so recomposition keeps values set by the nav host; until a setter
    // runs, the header shows the close icon, an empty title and a no-op click.
    var navButtonIconResource by remember { mutableIntStateOf(com.branovex.mbuidesignkit.R.drawable.ic_close) }
    var title by remember { mutableStateOf("") }
    // The click action is held as state, so replacing the lambda recomposes the IconButton with
    // the new handler.
    var navButtonOnClick by remember { mutableStateOf<() -> Unit>({}) }

    Column(
        modifier = Modifier.navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(top = MBUnit_x2),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner full-width Box centres the title across the whole row, independent of the
            // button; the IconButton is declared later, so it draws over the title at the start
            // edge.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Text(
                        text = title,
                        color = MBIdentityKitTheme.colors.textPrimary,
                        style = MBThemeProvider.typography.mbSubtitle1Text
                    )
                }
                IconButton(onClick = navButtonOnClick) {
                    Icon(
                        painter = painterResource(id = navButtonIconResource),
                        contentDescription = stringResource(id = R.string.general_cancel),
                        modifier = Modifier.size(defaultIconSize),
                        tint = MBIdentityKitTheme.colors.textPrimary,
                    )
                }
            }
        }
        MBDivider()

        // The locale is read from the kit on every composition of this content and passed to the
        // nav host.
        val userLocale = MBIdentityProviderKit.prefetchedUserLocale

        // Arguments are positional, in the order the preview names them: countries result, locale,
        // rejection, then the title, icon and click setters, then retry.
        RejectionNavHost(
            rejection.supportedCountriesResult,
            userLocale,
            rejection,
            { titleString -> title = titleString },
            { drawable -> navButtonIconResource = drawable },
            { onClick -> navButtonOnClick = onClick },
            retryRejected
        )
    }
}

@Preview
@Composable
private fun RejectionBottomSheetContentPreview() {
    MBIdentityKitTheme {
        // Builds a Rejection from an empty list, a new reject handler, null and an empty sorted
        // country map; the setters below are no-ops, so no header appears.
        val rejection = ScanScreenState.Rejection(emptyList(), JumioRejectHandler(), null, CountriesResult(sortedMapOf()))
        RejectionNavHost(
            supportedCountriesResult = rejection.supportedCountriesResult,
            locale = Locale.US,
            rejectionState = rejection,
            retryRejected = {},
            setBottomSheetTitle = {},
            setNavButtonIconResource = {},
            setNavButtonOnClick = {}
        )
    }
}
