/*
 * Builds the identity verification start screen from a hoisted UI state, and all user events go
 * back to the caller through lambdas. StartScreen supplies the scaffold: the close button, the
 * legal toolbar icon and, only in the Data state, a bottom bar holding the consent box.
 * StartScreenContent draws the instruction hints and a spinner that shows only in the Loading
 * state. The only local state is a remembered flag that opens the legal-hint bottom sheet. Two
 * hint CTAs set it, and dismissing the sheet clears it.
 */
package com.ixtatia.mbidentityproviderkit.ui.startscreen

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.composables.IdentityProviderKitScaffold
import com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.legal.LegalHintBottomSheet
import com.ixtatia.mbidentityproviderkit.ui.startscreen.composable.ConsentBox
import com.ixtatia.mbidentityproviderkit.ui.startscreen.composable.IdentityHint
import com.ixtatia.mbidentityproviderkit.ui.utils.composable.shadow
import com.jumio.sdk.consent.JumioConsentItem
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.Drawable
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinnerSize
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Keeps no state of its own. Exit, legal icon and consent events all go to the caller, and
 * getLocalisedString is passed through unchanged to ConsentBox.
 */
@Composable
internal fun StartScreen(
    uiState: StartScreenUiState,
    onLegalToolbarIconClicked: () -> Unit,
    onUserAttemptExit: () -> Unit,
    getLocalisedString: @Composable (Int) -> String,
    onConsented: (List<JumioConsentItem>) -> Unit,
    dialog: (@Composable () -> Unit)?,
) {
    // System back is intercepted and routed to the same callback as the close button, so the
    // caller decides whether the screen is actually left.
    BackHandler(onBack = { onUserAttemptExit() })

    IdentityProviderKitScaffold(
        onNavButtonClick = { onUserAttemptExit() },
        modifier = Modifier.fillMaxSize(),
        title = stringResource(R.string.verification_home_title),
        navButtonType = NavButtonType.BUTTON_CLOSE,
        topBarActionIcons = listOf(
            MBIconButtonProperties(
                icon = Drawable(
                    R.drawable.ic_legal_toolbar,
                    Modifier,
                    "",
                    null,
                ),
                onClick = { onLegalToolbarIconClicked() },
            )
        ),
        bottomBar = {
            if (uiState is StartScreenUiState.Data) {
                // The composition local is read inside the bottomBar slot because the custom
                // shadow modifier takes a Context argument.
                val context = LocalContext.current
                // The elevation token sets both the shadow blur radius and the tonal elevation, so
                // the bar's shadow and tint change together.
                NavigationBar(
                    containerColor = MBIdentityKitTheme.colors.surface1,
                    modifier = Modifier
                        .shadow(
                            context = context,
                            color = MBIdentityKitTheme.colors.dividerColor,
                            blurRadius = MBIdentityKitTheme.elevation.high
                        ),
                    tonalElevation = MBIdentityKitTheme.elevation.high
                ) {
                    // The is-check above smart-casts uiState, which is why consentItems can be
                    // read here. In the Loading state no bottom bar is composed at all, so consent
                    // cannot be given.
                    ConsentBox(
                        consentItems = uiState.consentItems,
                        getLocalisedString = getLocalisedString,
                        onConsented = onConsented,
                        modifier = Modifier
                            .navigationBarsPadding()
                    )
                }
            }
        },
        containerColor = MBThemeProvider.colorScheme.surface0,
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The content always gets the state, so it can switch between the spinner and the
            // redaction hint without help from the scaffold.
            StartScreenContent(uiState)
            // Invoked after the content, so as the later child of the Box it draws on top. A null
            // dialog draws nothing.
            dialog?.invoke()
        }
    }
}

/**
 * Picks its layout only from the state subtype and the legal hints. The sheet's visibility is the
 * one piece of state it owns.
 */
@Composable
private fun StartScreenContent(state: StartScreenUiState) {
    // Plain remember, so the flag lives only as long as this composition and starts closed each
    // time the screen is composed afresh.
    val showLegalHintDialog = remember { mutableStateOf(false) }

    // Both subtypes carry legalHints, so the when needs no else branch. A new subtype would need
    // its own branch for this expression to stay exhaustive.
    val legalHints = when (state) {
        is StartScreenUiState.Data -> state.legalHints
        is StartScreenUiState.Loading -> state.legalHints
    }

    // skipPartiallyExpanded means the sheet opens straight to full height, with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // Always composed, and its isVisible flag controls display. The trailing lambda is the dismiss
    // callback that clears the flag.
    LegalHintBottomSheet(
        localisedHints = legalHints,
        sheetState = sheetState,
        isVisible = showLegalHintDialog.value
    ) {
        showLegalHintDialog.value = false
    }

    Column(
        modifier = Modifier
            .padding(horizontal = MBUnit_x4)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        MBText(
            text = stringResource(R.string.general_instruction_page_detail),
            style = MBTextStyle.BODY,
            color = MBThemeProvider.colorScheme.textPrimary,
            modifier = Modifier
                .padding(vertical = MBUnit_x5)
                .fillMaxWidth()
        )

        // This hint has no ctaText but still opens the legal sheet. With an empty legalHints list
        // the sheet gets an empty list.
        IdentityHint(
            icon = painterResource(R.drawable.ic_documents),
            text = stringResource(R.string.general_instruction_page_detail_no1),
            onCtaClick = {
                showLegalHintDialog.value = true
            }
        )

        MBDivider()

        // The redaction hint and its divider appear together only when hints exist. For example,
        // an empty list leaves the documents hint followed directly by the sun hint.
        if (legalHints.isNotEmpty()) {
            IdentityHint(
                icon = painterResource(R.drawable.ipk_ic_redaction_hint),
                text = stringResource(R.string.verification_redact_info),
                ctaText = stringResource(R.string.verification_redact_info_button),
                onCtaClick = {
                    showLegalHintDialog.value = true
                }
            )

            MBDivider()
        }

        IdentityHint(
            icon = painterResource(R.drawable.ipk_ic_sun),
            text = stringResource(R.string.general_instruction_page_detail_no2),
        )

        MBDivider()

        IdentityHint(
            icon = painterResource(R.drawable.ipk_ic_electric),
            text = stringResource(R.string.general_instruction_page_detail_no3),
        )

        MBDivider()

        IdentityHint(
            icon = painterResource(R.drawable.ipk_ic_selfie),
            text = stringResource(R.string.general_instruction_page_detail_no4),
        )

        // The weighted spacer takes the Column's leftover height, which pushes the spinner to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Stays composed in both states, and only its visible flag changes, so the layout above it
        // does not shift between Loading and Data.
        MBSpinner(
            modifier = Modifier
                .padding(MBUnit_x6),
            size = MBSpinnerSize.Large,
            visible = state is StartScreenUiState.Loading
        )
    }
}

/**
 * Each preview renders three times: light, night mode, and night mode on a named device profile.
 */
@Preview(name = "Light Theme")
@Preview(name = "Dark Theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Brand Dark Theme", uiMode = Configuration.UI_MODE_NIGHT_YES, device = "id:medium_phone_emea_dark")
@Composable
private fun StartScreenDataPreview() {
    MBUiDesignTheme {
        // With empty lists, this preview shows the bottom bar with an empty consent box and no
        // redaction hint.
        StartScreen(
            uiState = StartScreenUiState.Data(
                consentItems = emptyList(),
                legalHints = emptyList(),
            ),
            onLegalToolbarIconClicked = {},
            onUserAttemptExit = {},
            getLocalisedString = { "" },
            onConsented = {},
            dialog = null,
        )
    }
}

@Preview(name = "Light Theme")
@Preview(name = "Dark Theme", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Brand Dark Theme", uiMode = Configuration.UI_MODE_NIGHT_YES, device = "id:medium_phone_emea_dark")
@Composable
private fun StartScreenLoadingPreview() {
    MBUiDesignTheme {
        // The Loading preview has no bottom bar and shows the spinner.
        StartScreen(
            uiState = StartScreenUiState.Loading(
                legalHints = emptyList(),
            ),
            onLegalToolbarIconClicked = {},
            onUserAttemptExit = {},
            getLocalisedString = { "" },
            onConsented = {},
            dialog = null,
        )
    }
}
