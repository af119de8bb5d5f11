/*
 * Renders a tappable profile card: a round avatar above a centered name and a line of contact
 * text, on a flat card with square corners. The avatar is decoded from raw image bytes when they
 * decode; otherwise the default profile drawable is shown. Its content description switches along
 * with it, so the accessibility text matches what is drawn. Taps anywhere on the card go to the
 * caller's onClick, and a test tag marks the card root for UI tests.
 */
package mercedesbenz.feature.profile.presentation.ui.mainContent

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.profile.R

/**
 * Applied to the card root so UI tests can find the card; tests that match on this string break if
 * it changes.
 */
const val TEST_TAG_PROFILE_CARD_PARENT = "TEST_TAG_PROFILE_CARD_PARENT"

@Composable
fun ProfileCard(
    name: String,
    contactData: String,
    profilePicture: ByteArray? = null,
    onClick: () -> Unit,
) {
    // Starts from the design kit's default basic card style and overrides only shape and elevation
    // with zero units, giving square corners and no shadow while keeping the other style values.
    val cardStyle = mbBasicCardStyle().copy(
        shape = RoundedCornerShape(MBUnit_x0),
        elevation = CardDefaults.cardElevation(defaultElevation = MBUnit_x0)
    )
    MBBasicCard(
        modifier = Modifier.testTag(tag = TEST_TAG_PROFILE_CARD_PARENT),
        style = cardStyle,
        onClick = { onClick() }
    ) {
        Column(
            modifier = Modifier
                .heightIn(min = dimensionResource(R.dimen.profile_card_height_in))
                .background(color = MBThemeProvider.colorScheme.contrastInverted),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier.padding(top = MBUnit_x4),
                contentAlignment = Alignment.TopStart
            ) {
                // A null array means no picture was supplied, so the default drawable is shown
                // without any decode attempt.
                when(profilePicture) {
                    null -> {
                        Image(
                            painter = painterResource(id = R.drawable.ic_profile_default),
                            contentDescription = stringResource(
                                R.string.profile_page_content_description_empty_profile_picture
                            ),
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.profile_card_profile_picture_dimens))
                                .clip(CircleShape)
                        )
                    }
                    else -> {
                        // BitmapFactory returns null rather than throwing when the bytes are not a
                        // decodable image, including an empty array, so bitmap may be null here.
                        val bitmap = BitmapFactory.decodeByteArray(
                            profilePicture,
                            0,
                            profilePicture.size
                        )
                        // If decoding failed, both the painter and the description fall back to
                        // the same default picture and empty-picture text as the null branch, so
                        // undecodable bytes look the same as no picture.
                        Image(
                            painter = bitmap?.let { BitmapPainter(it.asImageBitmap()) }
                                ?: painterResource(id = R.drawable.ic_profile_default),
                            contentDescription = stringResource(
                                if (bitmap != null) R.string.profile_page_content_description_profile_picture
                                else R.string.profile_page_content_description_empty_profile_picture
                            ),
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.profile_card_profile_picture_dimens))
                                .aspectRatio(1f)
                                .clip(CircleShape),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // Horizontal padding from a dimension resource together with fillMaxWidth keeps both
            // texts centered inside a fixed side margin.
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = dimensionResource(R.dimen.mb_unit_x7_5),
                        vertical = MBUnit_x4
                    )
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Long names wrap to at most two lines and then end with an ellipsis instead of
                // making the card taller.
                MBText(
                    text = name,
                    style = MBTextStyle.HEADLINE4SERIF,
                    color = MBThemeProvider.colorScheme.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                // The contact text sits below the name with a small top gap, uses the secondary
                // text color and is also capped at two lines.
                MBText(
                    text = contactData,
                    style = MBTextStyle.SUBTITLE2,
                    modifier = Modifier.padding(top = MBUnit_x2),
                    color = MBThemeProvider.colorScheme.textSecondary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }
        }
    }
}

@ThemePreviews
@Composable
private fun ProfileCardPreview() {
    // Passing a null picture exercises the default-drawable branch under the ThemePreviews
    // annotation.
    ProfileCard(
        name = "Erika Beispiel",
        contactData = "erika.beispiel@mail.example",
        profilePicture = null,
        onClick = {}
    )
}
