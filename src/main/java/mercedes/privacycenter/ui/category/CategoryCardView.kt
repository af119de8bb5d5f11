/*
 * Renders one privacy category as a card built entirely from the StructuredCategory passed in,
 * with no state of its own. The card shows an optional header image loaded from an app asset path,
 * then the group title, intro text and a divider. Below them it shows either a loading spinner,
 * while both consent counts are unknown, or a text button. The button shows the active/total
 * consent counts and navigates to the category screen. Two previews feed it sample data for the
 * loading case and the disabled case.
 */
package mercedes.privacycenter.ui.category

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x5
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinner
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBLoadingSpinnerSize
import java.io.IOException
import mercedes.privacycenter.config.Logger
import mercedes.privacycenter.entities.common_data.CategoryDescriptor
import mercedes.privacycenter.entities.datachoices.DatachoiceCategory
import mercedes.privacycenter.entities.main.CategoryStructureX
import mercedes.privacycenter.entities.main.StructuredCategory
import mercedes.privacycenter.ui.common.MBHorizontalDivider
import mercedes.privacycenter.ui.common.text.MBBodyTextView
import mercedes.privacycenter.ui.common.text.MBPrimaryTextButtonView
import mercedes.privacycenter.ui.common.text.MBSubtitle1TextView

/**
 * Tag passed to Logger.i when the button starts navigation.
 */
private const val LOG_CLASS_NAME = "CategoryCardView"

/**
 * The caller's modifier is not applied to the card, which always fills the width; it is applied to
 * the inner columns and text views instead, so any padding it carries is added at each of those
 * levels.
 */
@Composable
fun CategoryCardView(
    modifier: Modifier = Modifier,
    navController: NavController,
    category: StructuredCategory,
) {
    MBBasicCard(modifier = Modifier.fillMaxWidth()) {
        val context = LocalContext.current
        val assets = context.assets
        // The result is null when the category has no image path or opening the asset throws
        // IOException. It is also null when BitmapFactory cannot decode the stream, because its
        // null result skips asImageBitmap through the safe call. This runs during composition, so
        // each recomposition reopens and decodes the asset.
        val bitmap: ImageBitmap? =
            category.categoryStructure.image?.let { path ->
                try {
                    // use closes the asset stream whether decoding returns normally or throws.
                    assets.open(path).use { BitmapFactory.decodeStream(it) }
                } catch (e: IOException) {
                    null
                }
            }?.asImageBitmap()
        // With no bitmap, no Image is emitted and the title column starts at the top of the card.
        bitmap?.let { image ->
            Image(
                image,
                contentDescription = "category image",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
        }
        Column(
            modifier = modifier
                .padding(horizontal = MBUnit_x4, vertical = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Category data
            MBSubtitle1TextView(
                text = category.categoryStructure.groupTitle ?: "",
                modifier = modifier
                    .padding(start = 0.dp, top = MBUnit_x5, end = 0.dp, bottom = 0.dp)
            )
            MBBodyTextView(
                text = category.categoryStructure.groupIntro ?: "",
                modifier = modifier
                    .padding(horizontal = 0.dp, vertical = MBUnit_x3)
            )

            MBHorizontalDivider()

            // Both counts are null when dataChoiceCategory itself is null, which this card treats
            // the same as counts not yet loaded.
            val numberOfAllConsents = category.dataChoiceCategory?.numberOfAllConsents
            val numberOfActiveConsents = category.dataChoiceCategory?.numberOfActiveConsents
            // The button label comes from the first category descriptor's title, falling back to
            // an empty label when the list is null or empty.
            val categoryName = category.categoryStructure.categoryDescriptors?.firstOrNull()?.title ?: ""
            // A null count becomes -1, so it can never pass either check. Example: all=3, active=1
            // gives enabled; all=0, active=0 gives disabled; all=null, active=2 is not loading but
            // disabled.
            val isEnabled = (numberOfAllConsents ?: -1) > 0 &&
                            (numberOfActiveConsents ?: -1) >= 0
            // The spinner appears only when both counts are null; one known count is enough to
            // show the button.
            val isLoading = (numberOfAllConsents == null) && (numberOfActiveConsents == null)

            Column(
                modifier = modifier.align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                // The loading branch is checked first, so a null-null category never reaches the
                // button.
                when {
                    isLoading -> {
                        MBLoadingSpinner(
                            modifier = Modifier
                                .padding(
                                    horizontal = 0.dp,
                                    vertical = MBUnit_x2_5
                                ),
                            MBLoadingSpinnerSize.Default
                        )
                    }
                    else -> {
                        // When enabled, the label appends the counts, for example "Marketing 1/3";
                        // when disabled, it shows only the category name.
                        MBPrimaryTextButtonView(
                            modifier = Modifier
                                .semantics(mergeDescendants = false) {
                                    // This tag falls back to "category_card" only when
                                    // dataChoiceCategory is null.
                                    testTag =
                                        category.dataChoiceCategory?.name ?: "category_card"
                                }
                                .fillMaxWidth(),
                            text = if (isEnabled) "$categoryName $numberOfActiveConsents/$numberOfAllConsents" else categoryName,
                            enabled = isEnabled,
                            onClick = {
                                val groupTitle = category.categoryStructure.groupTitle
                                val catName = category.dataChoiceCategory?.name
                                val docVariant = category.dataChoiceCategory?.docVariant
                                Logger.i(
                                    "Navigate to category ${catName}",
                                    LOG_CLASS_NAME
                                )
                                if (groupTitle != null && catName != null) {
                                    // Navigation happens only when both groupTitle and catName are
                                    // non-null. docVariant is not checked, so a null value is
                                    // placed in the route as the text "null" by string
                                    // interpolation. popUpTo("MAIN") without inclusive pops
                                    // entries above MAIN before pushing, keeping MAIN on the
                                    // stack.
                                    navController.navigate("CATEGORY/${groupTitle}/${catName}/${docVariant}") {
                                        popUpTo("MAIN")
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Both counts are null, so this preview shows the spinner instead of the button. If the asset at
 * the image path is missing or cannot be decoded, the card renders without an image.
 */
@Preview(showBackground = true)
@Composable
fun CategoryCardPreview() {
    MBUiDesignTheme {
        CategoryCardView(
            navController = rememberNavController(),
            category = StructuredCategory(
                categoryStructure = CategoryStructureX(
                    groupTitle = "Personalization",
                    groupIntro = "Privacy and personalization through data choices",
                    image = "images/file.svg",
                    categoryDescriptors = listOf(
                        CategoryDescriptor(
                            title = "Marketing Consent Categories",
                            paragraphs = listOf(
                                "You have chosen to allow marketing consents. Thanks for your trust."
                            )
                        )
                    ),
                    internalCategoryName = "NONE",
                    order = 2
                ),
                dataChoiceCategory = DatachoiceCategory(
                    datachoices = emptyList(),
                    name = "",
                    docVariant = "",
                    numberOfAllConsents = null,
                    numberOfActiveConsents = null
                )
            )
        )
    }
}

/**
 * Both counts are zero, so isLoading is false and isEnabled is false. This preview therefore shows
 * a disabled button with only the descriptor title, which here is empty.
 */
@Preview(showBackground = true)
@Composable
fun DisabledCardPreview() {
    MBUiDesignTheme {
        CategoryCardView(
            navController = rememberNavController(),
            category = StructuredCategory(
                categoryStructure = CategoryStructureX(
                    groupTitle = "Back Office",
                    groupIntro = "Data Processing Necessary for Provision of Failure",
                    image = "images/file.svg",
                    categoryDescriptors = listOf(
                        CategoryDescriptor(
                            title = "",
                            paragraphs = listOf(
                                "You have chosen to allow marketing consents. Thanks for your trust."
                            )
                        )
                    ),
                    internalCategoryName = "NONE",
                    order = 2
                ),
                dataChoiceCategory = DatachoiceCategory(
                    datachoices = emptyList(),
                    name = "",
                    docVariant = "",
                    numberOfAllConsents = 0,
                    numberOfActiveConsents = 0
                )
            )
        )
    }
}
