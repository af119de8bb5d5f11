/*
 * Shows why a document scan was rejected, as one swipeable page per rejected credential part, each
 * drawn by the Jumio reject view, with a page indicator, a reason title and hint, and retry
 * buttons below. Each page's factory asks the state's rejectHandler to render its part into a new
 * JumioRejectView. The visible page, if it has a retry code, writes the shared title and message
 * state read by the two texts, and pushes a toolbar title to the caller. Button clicks are passed
 * straight to the caller's callbacks.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.main

import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mbidentityproviderkit.R
import com.ixtatia.mbidentityproviderkit.theme.MBIdentityKitTheme
import com.ixtatia.mbidentityproviderkit.ui.scanner.model.ScanScreenState
import com.ixtatia.mbidentityproviderkit.ui.utils.composable.shadow
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getRejectReasonHint
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getRejectReasonTitle
import com.ixtatia.mbidentityproviderkit.ui.utils.resources.getRejectToolbarTitle
import com.jumio.sdk.enums.JumioCredentialPart
import com.jumio.sdk.views.JumioRejectView
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x10
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.pageindicator.MBPageControl

/**
 * rejectionState supplies the pages (credentialParts), the reason codes keyed by part
 * (retryCodeMap) and the handler that draws each part; the three lambdas are owned by the caller,
 * and setBottomSheetTitle is called during composition rather than from a click.
 */
@Composable
fun RejectionMainScreen(
    rejectionState: ScanScreenState.Rejection,
    retryRejected: () -> Unit,
    setBottomSheetTitle: (String) -> Unit,
    onSupportedDocumentsClicked: () -> Unit
) {

    // A retry code of "401" marks an unsupported document
    val unsupportedDocument =
        rejectionState.retryCodeMap?.containsValue("401") == true

    // Page count is read from credentialParts, so an empty list gives zero pages, no reason is
    // ever applied, and title and message stay empty.
    val pagerState = rememberPagerState(pageCount = { rejectionState.credentialParts.size })

    // Remembered across recompositions and only overwritten, never cleared, so a page without a
    // reason keeps the previous page's text; for example, if part 0 has a code and part 1 has
    // none, swiping to page 1 still shows part 0's title.
    var rejectTitle: String by remember { mutableStateOf("") }
    var rejectMessage: String by remember { mutableStateOf("") }

    // Captured here for the shadow modifier; the factory lambda's own context parameter shadows
    // this name inside the pager.
    val context = LocalContext.current
    /** Root Column */
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = MBUnit_x1)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        HorizontalPager(state = pagerState) { index: Int ->
            val part: JumioCredentialPart = rejectionState.credentialParts[index]
            // renderPart is called only inside factory, so a part is drawn when its view is
            // created, not on each recomposition, since no update block is given.
            AndroidView(
                modifier = Modifier
                    .padding(MBUnit_x4)
                    .fillMaxWidth()
                    .height(height = MBIdentityKitTheme.dimensions.rejectionBottomSheetRejectViewHeight),
                factory = { context ->
                    val rejectView = JumioRejectView(context)
                    rejectView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    rejectionState.rejectHandler.renderPart(part, rejectView)
                    rejectView
                }
            )

            // A null map or a part missing from it yields null, so that page leaves the shared
            // texts and sheet title untouched.
            val reason: String? = rejectionState.retryCodeMap?.get(part)
            // Only the current page with a reason overwrites the shared title, message and sheet
            // title, so these follow the visible page.
            if (reason != null && index == pagerState.currentPage) {
                // Written while the current page composes; the texts below read these states, so
                // they pick up the new strings on the next recomposition.
                rejectTitle = stringResource(id = getRejectReasonTitle(reason))
                rejectMessage = stringResource(id = getRejectReasonHint(reason))
                // Runs on every recomposition of the current page that has a reason, so the caller
                // may receive the same title many times.
                setBottomSheetTitle(stringResource(id = getRejectToolbarTitle(reason)))
            }
        }

        // Uses the pager's own count, which equals credentialParts size, so indicator and pages
        // stay in step.
        MBPageControl(currentPage = pagerState.currentPage, pageCount = pagerState.pageCount)

        Text(
            modifier = Modifier.padding(
                start = MBUnit_x4,
                top = MBUnit_x6,
                end = MBUnit_x5
            ),
            text = rejectTitle,
            color = MBIdentityKitTheme.colors.textPrimary,
            style = MBIdentityKitTheme.typography.mbHeadline4SerifText + TextStyle(
                textAlign = TextAlign.Center
            )
        )

        Text(
            modifier = Modifier.padding(
                start = MBUnit_x4,
                top = MBUnit_x4,
                end = MBUnit_x4,
                bottom = MBUnit_x10,
            ),
            text = rejectMessage,
            color = MBIdentityKitTheme.colors.textSecondary,
            style = MBIdentityKitTheme.typography.mbSubHeadlineText,
        )

        NavigationBar(
            modifier = Modifier.shadow(
                context = context,
                color = MBIdentityKitTheme.colors.dividerColor,
                blurRadius = MBIdentityKitTheme.elevation.high,
            ),
            containerColor = MBIdentityKitTheme.colors.surface1,
            tonalElevation = MBIdentityKitTheme.elevation.high
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                // containsValue checks every part's code, not only the visible page, so the button
                // shows if any part has code "401".
                if (unsupportedDocument) {
                    MBSecondaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = MBUnit_x4,
                                top = MBUnit_x4,
                                end = MBUnit_x4
                            ),
                        onClick = onSupportedDocumentsClicked,
                        text = stringResource(id = R.string.verification_document_type),
                    )
                }

                // Retry is always offered; its top padding shrinks from MBUnit_x4 to MBUnit_x3
                // when the supported-documents button sits above it.
                MBPrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MBUnit_x4,
                            top = if (unsupportedDocument) MBUnit_x3 else MBUnit_x4,
                            end = MBUnit_x4,
                            bottom = MBUnit_x4
                        ),
                    onClick = retryRejected,
                    text = stringResource(id = R.string.verification_document_preview_again_button),
                )
            }
        }
    }
}

/**
 * The preview composes only the theme with empty content and never calls RejectionMainScreen.
 */
@Preview
@Composable
private fun RejectionMainScreenPreview() {
    MBIdentityKitTheme {
    }
}
