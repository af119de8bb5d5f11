/*
 * Renders a dismissible card that asks the user to update the app, driven by a
 * SoftUpdateContentData. SoftUpdateItem stacks a header with a title and close icon, a fixed
 * description, an update button shown only for a non-blank storeUrl, and a caption shown only when
 * daysRemaining is non-null. Both the close icon and the update button send a ProfileTrackingEvent
 * through MBCarKit before acting. The close icon then calls the caller's callback, while the
 * button hands a view intent for the store link to the profile navigator.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryButton
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.common.utils.extensions.isResolvable
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.configuration.ProfileTrackingEvent
import mercedesbenz.feature.profile.presentation.data.SoftUpdateContentData
import mercedesbenz.feature.profile.presentation.navigation.LocalNavigation

@Composable
fun SoftUpdateItem(
    softUpdateContentData: SoftUpdateContentData,
    onCloseClicked: () -> Unit,
) = MBBasicCard(
    modifier = Modifier
        .padding(MBUnit_x4, MBUnit_x4, MBUnit_x4, MBUnit_x2)
        .fillMaxWidth(),
) {
    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.layer_1))
            .padding(horizontal = MBUnit_x4, vertical = MBUnit_x5),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SoftUpdateHeader(onCloseClicked)
        Spacer(modifier = Modifier.height(MBUnit_x2))
        SoftUpdateDescription()
        // ifBlank turns an empty or whitespace-only URL into null, so the button is skipped; for
        // example, storeUrl = "" in the preview shows no button.
        softUpdateContentData.storeUrl?.ifBlank { null }?.let {
            SoftUpdateButton(it)
        }
        // Only null hides the caption; a value of 0 still renders it.
        softUpdateContentData.daysRemaining?.let {
            SoftUpdateInfo(it)
        }
    }
}

@Composable
private fun SoftUpdateHeader(onCloseClicked: () -> Unit) =
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        MBText(
            text = stringResource(id = R.string.user_account_soft_update_title),
            style = MBTextStyle.SUBTITLE1,
            color = MBThemeProvider.colorScheme.textPrimary,
        )
        // The title string is reused as the close icon's content description.
        Image(
            imageVector = Icons.Default.Close,
            contentDescription = stringResource(id = R.string.user_account_soft_update_title),
            modifier = Modifier
                .size(MBUnit_x6)
                .clickable(
                    onClick = remember(onCloseClicked) {
                        {
                            // The tracking event is sent before the callback runs, so the close is
                            // recorded whatever the callback does to the card.
                            MBCarKit.sdkInternalTrackingService().trackEvent(
                                ProfileTrackingEvent(
                                    linkName = ProfileTrackingEvent.Option
                                        .CLOSE_SOFT_UPDATE.linkName,
                                ),
                            )
                            onCloseClicked()
                        }
                    },
                )
                .align(Alignment.Top),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.contrast),
        )
    }

@Composable
private fun SoftUpdateDescription() = Row(
    modifier = Modifier
        .padding(end = MBUnit_x6)
        .fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    MBText(
        text = stringResource(id = R.string.user_account_soft_update_description),
        style = MBTextStyle.BODY,
        color = MBThemeProvider.colorScheme.textPrimary,
    )
}

@Composable
private fun SoftUpdateButton(storeUrl: String) {
    // Reads the navigator from the LocalNavigation composition local, so some ancestor must
    // provide it.
    val profileNavigator = LocalNavigation.current.profileNavigator
    val context = LocalContext.current
    Spacer(modifier = Modifier.height(MBUnit_x2))
    val updateText = stringResource(id = R.string.force_update_button_update)
    // Keyed on context, URL and navigator, so a click never uses a stale store link or a navigator
    // from an earlier composition.
    val onClick = remember(context, storeUrl, profileNavigator) {
        {
            MBCarKit.sdkInternalTrackingService().trackEvent(
                ProfileTrackingEvent(
                    linkName = ProfileTrackingEvent.Option.UPDATE_NOW_SOFT_UPDATE.linkName,
                ),
            )
            // takeIf drops the intent when isResolvable returns false, and the click then only
            // records the tracking event.
            Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))
                .takeIf { it.isResolvable(context) }
                ?.let(profileNavigator::openCustomIntent)
            // The safe-call chain yields a nullable value, so ending with Unit keeps the lambda's
            // type as () -> Unit, which matches the onClick parameter.
            Unit
        }
    }
    MBPrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = updateText,
        onClick = onClick,
    )
}

@Composable
private fun SoftUpdateInfo(daysRemaining: Int) {
    Spacer(modifier = Modifier.height(MBUnit_x2))
    val modifier = Modifier.fillMaxWidth()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_info_filled_vector),
            contentDescription = stringResource(
                id = R.string.user_account_soft_update_caption,
                daysRemaining,
            ),
            modifier = Modifier.size(MBUnit_x5),
            colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.textSecondary),
        )
        Spacer(modifier = Modifier.width(MBUnit_x2))
        MBText(
            text = stringResource(id = R.string.user_account_soft_update_caption, daysRemaining),
            style = MBTextStyle.BUTTON2,
            modifier = Modifier.align(Alignment.CenterVertically),
            color = MBThemeProvider.colorScheme.textSecondary,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@ThemePreviews
@Composable
private fun SoftUpdateItemPreview() {
    // The preview passes a blank storeUrl and daysRemaining = 7, so it shows the header, the
    // description and the seven-day caption, but no update button.
    SoftUpdateContentData(showCard = true, storeUrl = "", daysRemaining = 7).let {
        MBUiDesignTheme {
            SoftUpdateItem(
                softUpdateContentData = it,
                onCloseClicked = { },
            )
        }
    }
}
