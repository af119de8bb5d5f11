/*
 * Shows a dealer's contact details as a collapsible section in which phone and mobile numbers open
 * the dialer, e-mail opens a mail app and the website opens a browser. DealerDetailContact turns
 * each non-null field of DealerContact into a composable row lambda, in a fixed order, and passes
 * the list to ExpandableContactSection. That section keeps the expanded flag and always shows the
 * first row; the other rows appear only when expanded. CallCell and LinkCell draw the rows, and
 * the private intent helpers start the external apps, logging rather than throwing when no app can
 * handle the intent.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui.maincontent.dealer

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model.DealerContact
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x6
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.buttons.MBPrimaryTextButton
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R

@Composable
fun DealerDetailContact(
    contact: DealerContact?
) {
    // A null contact renders nothing at all, not even the divider.
    if (contact == null) return
    // Read here, in composable scope, so that the click lambdas built below can capture it; the
    // row lambdas themselves run later inside ExpandableContactSection.
    val context = LocalContext.current

    /* ---------- build the list -------------------------------------- */

    val rows = buildList<@Composable () -> Unit> {
        // phone
        contact.phone?.let { number ->
            add {
                // Keyed on context and number, so the same click lambda is reused across
                // recompositions until either one changes.
                CallCell(
                    title = stringResource(R.string.dealer_locator_details_contact_phone),
                    value = number,
                    onClick = remember(context, number) { { call(context, number) } })
            }
        }
        // mobile
        contact.mobile?.let { number ->
            add {
                CallCell(
                    title = stringResource(R.string.dealer_locator_details_contact_mobile),
                    value = number,
                    onClick = remember(context, number) { { call(context, number) } })
            }
        }
        // fax (text only / no action)
        contact.fax?.let { number ->
            add {
                // No onClick is passed, so CallCell falls back to its null default and draws the
                // fax as plain text with no call button.
                CallCell(
                    title = stringResource(R.string.dealer_locator_details_contact_fax),
                    value = number
                )
            }
        }
        // e‑mail
        contact.email?.let { email ->
            add {
                LinkCell(
                    stringResource(R.string.dealer_locator_details_contact_email),
                    email,
                    remember(context, email) { { sendMail(context, email) } })
            }
        }
        // website
        contact.website?.let { site ->
            add {
                LinkCell(
                    stringResource(R.string.dealer_locator_details_contact_website),
                    site,
                    remember(context, site) { { openUrl(context, site) } })
            }
        }
    }
    // If every field is null the list is empty and nothing is drawn; for example, a contact with
    // only fax and website gives two rows, fax first and website second.
    if (rows.isEmpty()) return

    // The divider is drawn only when there is at least one row, which separates the section from
    // the content above it.
    MBDivider(
        modifier = Modifier.padding(bottom = MBUnit_x4),
    )
    ExpandableContactSection(rows)
}

/* ---------------------------------------------------------------------- */
/*  Generic expand‑collapse list for any number of rows                   */
/* ---------------------------------------------------------------------- */

@Composable
private fun ExpandableContactSection(
    cells: List<@Composable () -> Unit>
) {
    // Repeats the caller's guard, so an empty list also draws no header when the section is used
    // on its own.
    if (cells.isEmpty()) return

    // rememberSaveable keeps the expanded or collapsed state across configuration changes such as
    // rotation; the section starts collapsed.
    var expanded by rememberSaveable { mutableStateOf(false) }

    Column(Modifier.fillMaxWidth()) {

        /* ---------------- header row ---------------- */
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { expanded = !expanded }
                .padding(vertical = MBUnit_x1),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The whole header row toggles expanded, and because indication is null a tap shows no
            // ripple.
            MBText(
                text = stringResource(R.string.dealer_locator_details_contact_title),
                style = MBTextStyle.SUBTITLE2,
                color = MBThemeProvider.colorScheme.textPrimary
            )
            // The chevron is decorative (no content description) and gets 180 degrees while
            // expanded and 0 while collapsed.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(MBUnit_x5)
                    .rotateAnimated(if (expanded) 180f else 0f),
                tint = MBThemeProvider.colorScheme.textPrimary
            )
        }

        /* ---------------- rows ---------------------------------- */
        // the first row is always visible, the rest only when expanded
        cells.forEachIndexed { index, row ->
            AnimatedVisibility(
                visible = expanded || index == 0,
                enter = fadeIn() + slideInVertically { full -> full },
                exit = fadeOut() + slideOutVertically { full -> full }
            ) { row() }
        }
    }
}

/* ---------------------------------------------------------------- */
/*  Tap‑to‑call cell                                                */
/* ---------------------------------------------------------------- */
@Composable
private fun CallCell(
    title: String,
    value: String,
    onClick: (() -> Unit)? = null            // null = no tap‑action (Fax)
) {
    // The title and value sit on the left, and the optional call button is pushed to the far end
    // by SpaceBetween.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MBUnit_x5),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The secondary colour marks the label and the primary colour marks the value beneath it.
        Column {
            MBText(
                text = title,
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textSecondary
            )
            MBSpacer(MBUnit_x1)
            MBText(
                text = value,
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textPrimary
            )
        }

        // Only phone and mobile pass an onClick, so only those rows get the call button.
        if (onClick != null) {
            Spacer(Modifier.width(MBUnit_x1))
            // The button uses the same string for its text and for the icon's content description.
            MBPrimaryTextButton(
                text = stringResource(R.string.dealer_locator_details_contact_call_action),
                icon = MBIconDefaults.iconResource(
                    id = R.drawable.ic_phone,
                    contentDescription = stringResource(R.string.dealer_locator_details_contact_call_action)
                ),
                onClick = onClick
            )
        }
    }

    // The MBSpacer follows the row, in addition to the row's own bottom padding.
    MBSpacer(MBUnit_x5)

}

/* ---------------------------------------------------------------- */
/*  Generic label/value link cell (Email / Website)                 */
/* ---------------------------------------------------------------- */
@Composable
private fun LinkCell(
    label: String,
    value: String,
    onClick: () -> Unit
) {
    // Laid out like CallCell, but the action is the tappable value itself rather than a separate
    // button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = MBUnit_x5),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Column {
            MBText(
                text = label,
                style = MBTextStyle.BODY,
                color = MBThemeProvider.colorScheme.textSecondary
            )
            MBSpacer(MBUnit_x1)
            // Only this inner row (icon plus value) reacts to taps; the label above it does not.
            // indication is null, so no ripple is shown.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onClick
                    )
                    .padding(vertical = MBUnit_x1),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            )
            {
                // The content description is the value itself, so accessibility services read the
                // address or URL for the icon.
                Image(
                    painter = painterResource(R.drawable.ic_subscription_link),
                    contentDescription = value,
                    modifier = Modifier.size(MBUnit_x6),
                    colorFilter = ColorFilter.tint(MBThemeProvider.colorScheme.accentPrimary)
                )
                Spacer(modifier = Modifier.width(MBUnit_x1))
                MBText(
                    text = value,
                    style = MBTextStyle.BODY,
                    color = MBThemeProvider.colorScheme.accentPrimary
                )
            }
        }
    }
    // Same trailing spacer as CallCell, so link rows and call rows line up with each other.
    MBSpacer(MBUnit_x5)
}

/* ---------------------------------------------------------------- */
/*  Intent helpers                                                  */
/* ---------------------------------------------------------------- */
private fun call(
    context: Context,
    number: String
) {
    // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
    // Surrounding whitespace is trimmed, so " 0711 " becomes "tel:0711".
    val dial = Intent(Intent.ACTION_DIAL).apply {
        data = Uri.parse("tel:${number.trim()}")
    }
    try {
        // If no app handles the intent, Android throws ActivityNotFoundException, which is caught
        // and logged so a tap never crashes the screen.
        ContextCompat.startActivity(context, dial, null)
    } catch (e: ActivityNotFoundException) {
        MBLoggerKit.e("No dialer app found", throwable = e)
    }
}

private fun sendMail(
    context: Context,
    mail: String
) {
    // The mailto URI uses the trimmed address, while EXTRA_EMAIL below receives the address
    // exactly as given.
    val uri = Uri.parse("mailto:${mail.trim()}")

    // ACTION_SENDTO with a mailto URI limits matching apps to those that handle mailto links.
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = uri
        putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
    }

    try {
        val title = null
        // The intent is wrapped in a chooser with a null title, and the chooser is what gets
        // started.
        val chooser = Intent.createChooser(intent, title)
        ContextCompat.startActivity(context, chooser, null)
    } catch (e: ActivityNotFoundException) {
        MBLoggerKit.e("No e‑mail app found", throwable = e)
    }
}

private fun openUrl(
    context: Context,
    url: String
) {
    val fixed = url.trim().let { raw ->
        if (raw.startsWith("http://", true) || raw.startsWith("https://", true)) raw
        else "https://$raw"
    }
    // ACTION_VIEW on a web URI is resolved by whichever browser the system picks.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(fixed))

    try {
        ContextCompat.startActivity(context, intent, null)
    } catch (e: ActivityNotFoundException) {
        MBLoggerKit.e("No browser found", throwable = e)
    }
}

@ThemePreviews
@Composable
private fun DealerDetailContactPreview() {
    // The sample fills all five fields, so the preview shows every row type: two call rows, the
    // fax as text only, and two link rows.
    val sampleDealerContact = DealerContact(
        phoneNumber = "07113 4567890",
        mobileNumber = "+49\u202f876\u202f543\u202f3210",
        email = "contact@dealer.example",
        faxNumber = "+49\u202f123\u202f456\u202f7891",
        homepage = "www.dealer.example"
    )
    MBUiDesignTheme {
        // Provides a themed background colour so the preview shows the section as it looks on a
        // real screen.
        Box(
            Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.layer_1))
        ) {
            DealerDetailContact(
                contact = sampleDealerContact
            )
        }
    }
}
