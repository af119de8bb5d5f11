package com.ixtatia.mycar.aftersales.ui.screens.booking.subpages.summary

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.aftersales.utils.url.ExternalUrlCoordinator
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.MyStarCheckBox
import com.ixtatia.mycar.screen.mystarview.Subtitle2
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

/**
 * Bottom bar of the booking summary: an optional total price, an optional consent block and the
 * primary button. Consent state is owned by the caller; this only shows it and reports changes.
 * The button's enabled state is passed in and is not tied to the checkboxes here.
 */
@Composable
@Suppress("LongMethod")
private fun BookingSummaryBottomActionButtons(
    modifier: Modifier = Modifier,
    totalPriceWithUnit: String?,
    isLoading: Boolean,
    isEnabled: Boolean,
    buttonText: String,
    onPrimaryClick: () -> Unit,
    // Consent
    showConsent: Boolean,
    isConsentChecked: Boolean,
    showKoreanTerms: Boolean,
    conditions: KoreanTermsAndConditions,
    onConsentChanged: (Boolean) -> Unit,
    onKoreanTermChanged: (Boolean, KoreanTermsAndConditionsTypes) -> Unit,
    consentUrl: String?,
    coordinator: ExternalUrlCoordinator = koinInject()
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1)
            .padding(AppTheme.dimensions.paddingDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val coroutineScope = rememberCoroutineScope()
        // Hidden when the total is null or blank. The content still recomposes while the exit
        // animation runs, so the null check below keeps a null total from being read.
        AnimatedVisibility(visible = totalPriceWithUnit.isNullOrBlank().not()) {
            totalPriceWithUnit?.let { total ->
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(bottom = AppTheme.dimensions.paddingDefault),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weights 0.5 and 1 split the row 1:2, so the label gets a third of the width
                    // and the right-aligned total gets two thirds.
                    Body1(
                        text = stringResource(R.string.mystar_leafpage_oab_overview_total_price_label),
                        modifier = Modifier.weight(0.5f),
                        color = AppTheme.colors.textPrimary
                    )
                    Subtitle2(
                        text = total,
                        modifier = Modifier.weight(1f),
                        textAlign = TextAlign.End
                    )
                }
            }
        }
        if (showConsent) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimensions.paddingDefault),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The Korean variant replaces the single checkbox. In that case isConsentChecked,
                // onConsentChanged and consentUrl are not used.
                if (showKoreanTerms) {
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Subtitle2(
                            text = stringResource(R.string.mystar_leafpage_oab_overview_user_consent_content_v2_korea),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = AppTheme.dimensions.paddingMedium)
                        )
                        // There are three separate terms, each with its own checked state read
                        // from conditions. A change is reported with its type so the caller can
                        // update that one term. The whole label is the linked text, so tapping the
                        // label opens that term's page.
                        listOf(
                            Triple(
                                R.string.mystar_leafpage_oab_overview_user_consent_linkout_1_v2_korea,
                                conditions.isPersonalInfoCollectedChecked(),
                                KoreanTermsAndConditionsTypes.COLLECT_PERSONAL_INFO
                            ),
                            Triple(
                                R.string.mystar_leafpage_oab_overview_user_consent_linkout_2_v2_korea,
                                conditions.isPersonalInfoProvidedChecked(),
                                KoreanTermsAndConditionsTypes.PROVIDE_PERSONAL_INFO
                            ),
                            Triple(
                                R.string.mystar_leafpage_oab_overview_user_consent_linkout_3_v2_korea,
                                conditions.isPersonalInfoTransferredOverseasChecked(),
                                KoreanTermsAndConditionsTypes.TRANSFER_PERSONAL_INFO_OVERSEAS
                            )
                        ).forEach { (labelRes, isChecked, types) ->
                            MyStarCheckBox(
                                text = stringResource(labelRes),
                                checked = isChecked,
                                onCheckedChange = remember(onKoreanTermChanged, types) {
                                    { checked -> onKoreanTermChanged(checked, types) }
                                },
                                modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
                                linkedTexts = mapOf(
                                    stringResource(labelRes) to remember(coordinator, types) {
                                        {
                                            // Each term type opens its own page through the
                                            // coordinator.
                                            when (types) {
                                                KoreanTermsAndConditionsTypes.COLLECT_PERSONAL_INFO -> {
                                                    coordinator.openKoreanCollectPersonalInfo()
                                                }
                                                KoreanTermsAndConditionsTypes.PROVIDE_PERSONAL_INFO -> {
                                                    coordinator.openKoreanProvidePersonalInfo()
                                                }
                                                KoreanTermsAndConditionsTypes.TRANSFER_PERSONAL_INFO_OVERSEAS -> {
                                                    coordinator.openKoreanTransferPersonalInfoOverseas()
                                                }
                                            }
                                        }
                                    }
                                )
                            )
                        }
                    }
                } else {
                    // For a single consent, the link text is inserted into the content string and
                    // is made tappable by matching that same text. When consentUrl is null,
                    // tapping it does nothing.
                    MyStarCheckBox(
                        text = stringResource(
                            R.string.mystar_leafpage_oab_overview_user_consent_content,
                            stringResource(R.string.mystar_leafpage_oab_overview_user_consent_linkout)
                        ),
                        checked = isConsentChecked,
                        onCheckedChange = onConsentChanged,
                        linkedTexts = mapOf(
                            stringResource(R.string.mystar_leafpage_oab_overview_user_consent_linkout) to remember(
                                consentUrl,
                                coordinator
                            ) {
                                { consentUrl?.let { url -> coordinator.openBrowser(url) } }
                            }
                        )
                    )
                }
            }
        }
        MyStarPrimaryButton(
            text = buttonText,
            onClick = remember(coroutineScope, onPrimaryClick) {
                {
                    // onPrimaryClick runs in a coroutine in this composition's scope rather than
                    // directly in the click handler. If this composable leaves the composition
                    // before that coroutine starts, the scope is cancelled and the click is not
                    // delivered.
                    coroutineScope.launch {
                        onPrimaryClick()
                    }
                }
            },
            modifier = modifier.fillMaxWidth(),
            isEnabled = isEnabled,
            isLoading = isLoading
        )
    }
}
