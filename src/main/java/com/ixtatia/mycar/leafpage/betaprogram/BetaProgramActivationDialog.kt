/*
 * Shows a modal Compose dialog saying that beta program activation is almost done. It stacks an
 * image header, a title, two information rows, a divider and an OK action.
 * BetaProgramActivationDialog builds the card and passes appKey to ContentInformation, which
 * formats it into the first row; both rows are drawn by RowInformation. The caller's onDismiss is
 * the dialog's dismiss callback and is also what the OK text calls, while Preview renders the
 * dialog inside AppTheme with a sample key.
 */
package com.ixtatia.mycar.leafpage.betaprogram

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Button1
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.utils.MyStarPreview

import com.ixtatia.mycar.app.leafpages.R

@Composable
fun BetaProgramActivationDialog(appKey: String, onDismiss: () -> Unit) {
    // Both dismiss flags are false, so a back press or a tap outside the card does not close it,
    // and the visible way out is tapping OK, which calls onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.surface1,
                    AppTheme.shapes.roundedCornerMediumRadius
                )
        ) {
            // The outer column keeps the header image flush with the card's edges, while the inner
            // column adds padding and even spacing for everything below it.
            Column {
                ImageHeader()
                Column(
                    modifier = Modifier.padding(AppTheme.dimensions.paddingSmall),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingDefault)
                ) {
                    // As the first child this spacer adds its own height above the title, and
                    // spacedBy then adds one paddingDefault gap after it, so the title sits lower
                    // than the gap between the other items.
                    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
                    Headline5Serif(
                        text = stringResource(R.string.mystar_leafpage_beta_program_almost_done_title),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = AppTheme.dimensions.paddingSmall)
                    )
                    ContentInformation(appKey = appKey)
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimensions.paddingSmall,
                                vertical = AppTheme.dimensions.paddingTiny
                            ),
                        thickness = AppTheme.dimensions.expandableListDividerHeight,
                        color = AppTheme.colors.grey3
                    )
                    // Because clickable comes before padding in the chain, the bottom padding lies
                    // inside the tappable area and enlarges the touch target below the text.
                    Button1(
                        text = stringResource(R.string.okay),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clickable { onDismiss() }
                            .padding(bottom = AppTheme.dimensions.paddingSmall),
                        color = AppTheme.colors.accentPrimary
                    )
                }
            }
        }
    }
}

@Composable
fun ImageHeader() {
    // The shadow is set on this wrapping column rather than on the image, so it follows the
    // column's bounds.
    Column(
        modifier = Modifier.shadow(AppTheme.dimensions.elevation2)
    ) {
        // FillHeight scales the drawable to the fixed 180 dp height, so its width follows its
        // aspect ratio inside the full-width box, and only the top corners are clipped to match
        // the card's rounded top.
        Image(
            painter = painterResource(id = R.drawable.routines_onboarding_4),
            contentDescription = "",
            contentScale = ContentScale.FillHeight,
            modifier = Modifier
                .fillMaxWidth()
                .height(180.dp)
                .clip(AppTheme.shapes.roundedCornerTopMediumRadius)
        )
    }
}

@Composable
fun ContentInformation(appKey: String) {
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.paddingSmall)
    ) {
        // appKey is passed as a format argument to the subtitle string, so the preview's "Launch
        // beta app" appears inside that sentence.
        RowInformation(
            text = stringResource(R.string.mystar_leafpage_beta_program_almost_done_subtitle, appKey),
            color = AppTheme.colors.contrast,
            icon = R.drawable.ic_checkmark,
            contentDescription = stringResource(R.string.activate_services_save_success)
        )
        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingSmall))
        // Only this row gets a background, a warning fill with corner radius paddingSmall; the
        // first row keeps the default plain Modifier.
        RowInformation(
            modifier = Modifier.background(
                AppTheme.colors.bgFillWarning,
                RoundedCornerShape(AppTheme.dimensions.paddingSmall)
            ),
            text = stringResource(R.string.mystar_leafpage_beta_program_almost_done_additional_info),
            color = AppTheme.colors.statusMedium,
            icon = R.drawable.ic_info_filled_active,
            contentDescription = stringResource(R.string.mystar_generic_popup_info_title)
        )
    }
}

/**
 * The given modifier goes on the outer Box, so a caller's background surrounds the inner
 * paddingDefault padding. Top alignment keeps the paddingBig icon beside the first line when the
 * text wraps.
 */
@Composable
private fun RowInformation(
    modifier: Modifier? = Modifier,
    text: String,
    color: Color,
    @DrawableRes icon: Int,
    contentDescription: String
) {
    // A null modifier draws nothing
    if (modifier != null) {
        Box(
            modifier = modifier
        ) {
            Row(
                modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = contentDescription,
                    tint = color,
                    modifier = Modifier.size(AppTheme.dimensions.paddingBig)
                )
                Body2(
                    text = text,
                    modifier = Modifier.padding(start = AppTheme.dimensions.paddingDefault)
                )
            }
        }
    }
}

/**
 * The empty trailing lambda is the onDismiss callback, so tapping OK in the preview does nothing.
 */
@MyStarPreview
@Composable
fun Preview() {
    AppTheme {
        BetaProgramActivationDialog(
            appKey = "Launch beta app"
        ) {}
    }
}
