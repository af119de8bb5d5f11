/*
 * Renders a full-screen error page in Compose through three layered overloads. The ErrorUiState
 * overload unwraps its state into the failure overload. That overload maps the failure through
 * toErrorUiData and localizedText into the plain-parameter overload, which lays out the icon,
 * title, description and buttons. A private helper chooses between one primary button and a
 * link-out layout that pairs a link-out button with a rate-limit countdown. The only local state
 * is a flag, set by long-pressing the title, that adds RateLimitExtra under the link-out buttons.
 */
package com.ixtatia.sdk.ecommerce.ui.components.pages

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixtatia.sdk.ecommerce.businesslogic.localization.localizedText
import com.ixtatia.sdk.ecommerce.network.exceptions.OfflineException
import com.ixtatia.sdk.ecommerce.network.results.EcomClientFailure
import com.ixtatia.sdk.ecommerce.ui.R
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.buttons.DesignKitPrimaryButton
import com.ixtatia.sdk.ecommerce.ui.components.mbdesignkit.text.DesignKitText
import com.ixtatia.sdk.ecommerce.ui.theme.EcomThemeProvider
import com.ixtatia.sdk.ecommerce.ui.utils.autoRequestFocus
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import java.time.Duration
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * Sample failures, one per shape: Other with a message, HTTP responses with status 503 and 429,
 * Other wrapping OfflineException, and Navigation.
 */
private val previewFailures = sequenceOf(
    EcomClientFailure.Other(""),
    EcomClientFailure.Http(Response.error<Any>(503, "".toResponseBody()), null),
    EcomClientFailure.Http(Response.error<Any>(429, "".toResponseBody()), null),
    EcomClientFailure.Other(OfflineException()),
    EcomClientFailure.Navigation
)

/**
 * In the link-out layout, the primary button runs onLinkOutClick and the countdown button runs
 * onClick. Otherwise a single primary button runs onClick. Every button asks for focus through
 * autoRequestFocus.
 */
@Composable
private fun PageErrorButtons(
    modifier: Modifier = Modifier,
    buttonText: String = "",
    linkOut: Boolean = false,
    duration: Duration? = null,
    showRateLimitExtra: Boolean = false,
    onClick: () -> Unit = {},
    onLinkOutClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (linkOut) {
            DesignKitPrimaryButton(
                Modifier.autoRequestFocus(),
                text = buttonText,
                iconRes = R.drawable.ic_linkout,
                onClick = onLinkOutClick
            )
            // A null duration falls back to 30 seconds, so the countdown always has a value to run
            // from.
            RateLimitCounterButton(
                duration ?: Duration.ofSeconds(30L),
                onClick,
                Modifier.padding(top = 12.dp).autoRequestFocus()
            )
            // This flag is displayExtra from PageErrorState, so the extra only appears after a
            // long press on the title.
            if (showRateLimitExtra) {
                RateLimitExtra(Modifier.fillMaxWidth())
            }
        } else {
            DesignKitPrimaryButton(
                Modifier.autoRequestFocus(),
                text = buttonText,
                onClick = onClick
            )
        }
    }
}

/**
 * Every input has a default, so callers pass only what they need. An icon of 0 hides the image
 * even when showIcon is true.
 */
@Composable
fun PageErrorState(
    modifier: Modifier = Modifier,
    title: String = "",
    description: String = "",
    icon: Int = 0,
    showIcon: Boolean = false,
    showButtons: Boolean = false,
    buttonText: String = "",
    linkOutButton: Boolean = false,
    rateLimitDuration: Duration? = null,
    scrollable: Boolean = true,
    onClick: () -> Unit = {},
    onLinkOutClick: () -> Unit = {}
) {
    // Nothing resets this flag, so once it is set it stays true for as long as this composable
    // remains in the composition. It only has a visible effect when showButtons and linkOutButton
    // are both true.
    var displayExtra by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = EcomThemeProvider.dimensions.globalPadding)
            .let { if (scrollable) it.verticalScroll(rememberScrollState()) else it },
        verticalArrangement = Arrangement.spacedBy(
            16.dp,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer applies only when there is neither a button nor an icon. Together with the
        // 16dp item spacing, it adds 36dp above the title.
        if (!showButtons && !showIcon) {
            Spacer(modifier = Modifier.height(20.dp))
        }
        // The image needs both the flag and a non-zero resource id, because painterResource would
        // be handed 0 otherwise.
        if (showIcon && icon != 0) {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier.size(80.dp),
                colorFilter = ColorFilter.tint(EcomThemeProvider.colorScheme.grey2_5)
            )
        }

        // A long press on the title reveals the rate limit extra info for link-out errors
        val titleModifier = if (linkOutButton) {
            // Keying pointerInput on Unit keeps the same gesture detector across recompositions.
            // When linkOutButton turns false, the branch yields null instead, which drops the
            // detector.
            Modifier.pointerInput(Unit) {
                detectTapGestures(
                    onLongPress = {
                        if (linkOutButton) {
                            displayExtra = true
                        }
                    }
                )
            }
        } else {
            null
        }
        // A null titleModifier falls back to a bare Modifier, so the title takes no gesture input
        // outside link-out errors.
        DesignKitText(
            text = title,
            modifier = titleModifier ?: Modifier,
            style = MBTextStyle.SUBTITLE1,
            textAlign = TextAlign.Center
        )

        DesignKitText(text = description, style = MBTextStyle.BODY, textAlign = TextAlign.Center)

        if (showButtons) {
            // The top padding here is on top of the 8dp top padding that PageErrorButtons adds
            // itself.
            PageErrorButtons(
                modifier = Modifier.padding(top = 8.dp),
                buttonText = buttonText,
                linkOut = linkOutButton,
                duration = rateLimitDuration,
                showRateLimitExtra = displayExtra,
                onClick = onClick,
                onLinkOutClick = onLinkOutClick
            )
        }
    }
}

/**
 * Shows an error on the whole screen with an icon, title, description, optional button and relating
 * to a [EcomClientFailure] which occurred during any network request.
 * @param showIcon if set to true, the icon depending on the [error] will be shown
 * @param copyStackTrace if true, clicking the button copies the complete stack trace of an
 * [EcomClientFailure.Other] failure to the clipboard.
 */
@Composable
fun PageErrorState(
    error: EcomClientFailure,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    showIcon: Boolean = true,
    scrollable: Boolean = true,
    copyStackTrace: Boolean = false
) {
    val clipboardManager = LocalClipboardManager.current
    // The UI data is derived again on every composition, from the failure and the current URI
    // handler.
    val errorUiData = error.toErrorUiData(
        onButtonClicked = onButtonClick,
        uriHandler = LocalUriHandler.current
    )

    // The link-out action is passed through as is, while onClick wraps the button action. In the
    // link-out layout, that wrapped action belongs to the countdown button.
    PageErrorState(
        modifier = modifier,
        title = localizedText(errorUiData.titleKey).value,
        description = localizedText(errorUiData.descriptionKey).value,
        icon = errorUiData.icon,
        showIcon = showIcon,
        showButtons = errorUiData.showButton,
        buttonText = localizedText(errorUiData.buttonTextKey).value,
        linkOutButton = errorUiData.linkOutButton,
        rateLimitDuration = errorUiData.rateLimitTimeLeft,
        scrollable = scrollable,
        onLinkOutClick = errorUiData.linkoutAction,
        onClick = remember(copyStackTrace, error, clipboardManager, errorUiData) {
            {
                // The stack trace is copied only for Other failures and only when copyStackTrace
                // is set. For example, a Navigation failure with copyStackTrace true just runs the
                // button action. The remember keys rebuild this lambda whenever the error, the
                // flag, the clipboard or the UI data changes.
                if (error is EcomClientFailure.Other && copyStackTrace) {
                    clipboardManager.setText(AnnotatedString(error.stackTrace))
                }
                errorUiData.buttonAction.invoke()
            }
        }
    )
}

/**
 * Shows an error on the whole screen with an icon, title, description, optional button and relating
 * to a [EcomClientFailure] which occurred during any network request.
 */
@Composable
fun PageErrorState(
    errorState: ErrorUiState,
    modifier: Modifier = Modifier,
    allowIcon: Boolean = true,
    scrollable: Boolean = true,
) {
    // The icon shows only when both the state's showIcon and allowIcon are true. The button
    // callback and the stack-trace flag come from the state, not from parameters.
    PageErrorState(
        error = errorState.failure,
        modifier = modifier,
        onButtonClick = errorState.onErrorButtonClicked,
        showIcon = errorState.showIcon && allowIcon,
        scrollable = scrollable,
        copyStackTrace = errorState.copyStackStrace
    )
}
