/*
 * Builds the Compose UI for a support home screen and a separate chatbot floating button.
 * StaticFaqMainScreen stacks three sections in one vertically scrolling column: a header banner
 * whose title and subtitle sit over a darkening gradient, a list of FAQ titles read from
 * SupportBaseViewModel, and a contact card. Every tap handler is a remembered lambda that
 * navigates with replaceFragment and the composition's Context. An FAQ tap first writes its index
 * to the view model and only then opens the detail fragment. MVAActionButton observes
 * MVAViewModel.widgetKey and shows its button only while that key is non-empty.
 */
package com.ixtatia.mbsupportkit.ui.screens.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.extensions.showInFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportCallUsFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportContactUsFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportFaqDetailFragment
import com.ixtatia.mbsupportkit.ui.fragments.SupportMVAFragment
import com.ixtatia.mbsupportkit.ui.theme.FaqContactUsImageHeight
import com.ixtatia.mbsupportkit.ui.theme.FaqHeaderImageHeight
import com.ixtatia.mbsupportkit.ui.viewmodel.MVAViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportBaseViewModel
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.ixtatia.mbsupportkit.utils.rightArrowIcon
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.components.cells.MBTwoLineCell
import com.branovex.mbuidesignkit.mbdesigntheme.MBThemeProvider
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixBlack as fixBlack
import com.branovex.mbuidesignkit.mbdesigntheme.color.FixWhite as fixWhite
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x1
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x19
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x2_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3_5
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.ui.theme.CommonDp_1 as commonDp_1
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.utils.MBSpacer
import com.branovex.mbuidesignkit.widgets.buttons.MBFloatingActionPrimaryButton
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import com.branovex.mbuidesignkit.widgets.divider.MBDivider
import com.branovex.mbuidesignkit.widgets.textView.MBText
import com.branovex.mbuidesignkit.widgets.textView.MBTextStyle

/**
 * Both weights are 1f, so the contact row's width left after the MBUnit_x1 gap is split evenly
 * between the text column and the button; raising one weight, for example to 2f, would give that
 * child two thirds of the width.
 */
private const val CONTACT_US_COLUMN_WEIGHT = 1f
private const val CONTACT_US_BUTTON_WEIGHT = 1f

/**
 * [StaticFaqMainScreen] Composable function to display the main content of the Static FAQ screen.
 */
@Composable
fun StaticFaqMainScreen(innerPadding: PaddingValues, viewModel: SupportBaseViewModel) {

    // The whole screen scrolls as one column, so the children must size their own heights; the
    // banner uses a fixed height and the others wrap their content, since height is unbounded
    // inside verticalScroll.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(MBThemeProvider.colorScheme.surfaceBackground)
    ) {
        // Only the banner receives innerPadding, and it uses only the top inset; this screen never
        // applies the bottom or side values.
        ImageWithDetails(
            innerPadding,
            painterResource(R.drawable.faq_header_image),
            stringResource(R.string.rssm_support_home_screen_banner_title),
            stringResource(R.string.rssm_support_home_screen_banner_subtitle)
        )
        // Section order is banner, then FAQ list, then contact card, and all three scroll
        // together.
        StaticFaqListWithHeader(viewModel)
        FaqContactUs()
    }
}


/**
 * [ImageWithDetails] Composable function to display an image with overlaid title and description.
 */
@Composable
fun ImageWithDetails(
    innerPadding: PaddingValues,
    painter: Painter,
    title: String,
    description: String
) {
    // Top padding is applied after the fixed height, so the overall height stays
    // FaqHeaderImageHeight and the image and text area shrink by the top inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(FaqHeaderImageHeight)
            .padding(top = innerPadding.calculateTopPadding())
    ) {
        // Crop scales the image to fill the whole box while keeping its aspect ratio and trims
        // whatever overflows; a null contentDescription leaves the image out of accessibility
        // announcements.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Drawn after the image, this box covers it with a vertical gradient that runs from
        // transparent at the top to fixBlack at the bottom, so the white text placed at the bottom
        // stays readable on any header image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(Color.Transparent, fixBlack)
                    )
                )
        )

        // BottomStart pins the text block to the lower left of the banner, inside an MBUnit_x4
        // inset, where the gradient is darkest.
        Column(
            modifier = Modifier
                .padding(MBUnit_x4)
                .align(Alignment.BottomStart),
            verticalArrangement = Arrangement.Bottom
        ) {
            MBText(
                text = title, style = MBTextStyle.HEADLINE4SERIF,
                color = fixWhite, // Use white color for the title
            )

            // An MBUnit_x2 gap separates the serif headline from the body text.
            MBSpacer(MBUnit_x2)

            MBText(
                text = description,
                style = MBTextStyle.BODY,
                color = fixWhite // Use white color for the description
            )
        }
    }
}

/**
 * [StaticFaqListWithHeader] Composable function to display a header followed by a static FAQ list.
 */
@Composable
private fun StaticFaqListWithHeader(
    model: SupportBaseViewModel
) {
    // The Context is read once during composition and captured by each cell's click lambda for
    // navigation.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .background(MBThemeProvider.colorScheme.surface0)
    ) {
        MBText(
            text = stringResource(R.string.rssm_support_home_screen_section_header_title),
            style = MBTextStyle.OVERLINE,
            modifier = Modifier.padding(MBUnit_x4),
            color = MBThemeProvider.colorScheme.textSecondary,
        )
        MBDivider(modifier = Modifier.padding(horizontal = MBUnit_x4))
        // One cell is emitted per faqElements entry, in list order; if the list is empty, only the
        // header and divider appear. Each click lambda is remembered with model, index and context
        // as keys, so it is rebuilt only when one of those changes.
        model.faqElements.forEachIndexed { index, item ->
            MBTwoLineCell(
                modifier = Modifier.padding(horizontal = MBUnit_x4),
                title = item.title,
                trailingIcon = rightArrowIcon,
                onClick = remember(model, index, context) {
                    {
                        // The selected index is stored on the shared model before the detail
                        // fragment is created, because the fragment is built with no arguments.
                        model.updateSelectedIndex(index)
                        replaceFragment(context, SupportFaqDetailFragment())
                    }
                },
            )
        }
    }
}

/**
 * [FaqContactUs] Composable function to display the Contact Us section.
 */
@Composable
fun FaqContactUs() {
    val context = LocalContext.current

    // The card keeps the default mbBasicCardStyle values and swaps in a border of width commonDp_1
    // in the grey3 color through copy.
    MBBasicCard(
        modifier = Modifier
            .padding(MBUnit_x4)
            .fillMaxWidth(),
        style = mbBasicCardStyle().copy(
            border = BorderStroke(commonDp_1, MBThemeProvider.colorScheme.grey3)
        ),
        content = {
            Column {
                Image(
                    painter = painterResource(R.drawable.faq_contact_us_image),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(FaqContactUsImageHeight),
                    contentScale = ContentScale.Crop
                )
                // The row holds the card text on the left and the contact button on the right,
                // both centered vertically, with MBUnit_x1 spacing between them.
                Row(
                    modifier = Modifier
                        .padding(
                            start = MBUnit_x4,
                            top = MBUnit_x1,
                            end = MBUnit_x4,
                            bottom = MBUnit_x3_5
                        )
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(MBUnit_x1),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The extra vertical padding lets the two text lines set a row height that
                    // stays steady beside the button.
                    Column(
                        modifier = Modifier
                            .weight(CONTACT_US_COLUMN_WEIGHT)
                            .padding(vertical = MBUnit_x2_5)
                    ) {
                        MBText(
                            text = stringResource(R.string.rssm_support_home_screen_contact_card_title),
                            style = MBTextStyle.SUBTITLE1
                        )
                        MBText(
                            text = stringResource(R.string.rssm_support_home_screen_contact_card_subtitle),
                            style = MBTextStyle.BODY,
                            color = MBThemeProvider.colorScheme.textSecondary,
                        )
                    }
                    // The test tag lets UI tests find this button, so renaming it requires
                    // updating those tests.
                    MBSecondaryButton(
                        modifier = Modifier
                            .weight(CONTACT_US_BUTTON_WEIGHT)
                            .testTag("contact_us_navigation_button"),
                        text = stringResource(id = R.string.rssm_support_home_screen_contact_card_contact_us_button_title),
                        onClick = remember(context) {
                            {
                                // The feature check runs on each click, not during composition, so
                                // a change in the provider takes effect on the next tap without
                                // recomposing. When shouldShowCall is true the call fragment
                                // opens, otherwise the contact fragment opens.
                                if (MBSupportKit.featureProvider().shouldShowCall()) {
                                    replaceFragment(
                                        context,
                                        SupportCallUsFragment.newInstance()
                                    )
                                } else {
                                    replaceFragment(
                                        context,
                                        SupportContactUsFragment.newInstance()
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    )
}

/**
 * [MVAActionButton] Composable function to display the MVA action button.
 */
@Composable
fun MVAActionButton(model: MVAViewModel) {
    // The Context must be a FragmentActivity, because the click handler casts it to reach
    // supportFragmentManager; any other Context makes that cast throw when the button is tapped.
    val context = LocalContext.current
    // collectAsState subscribes to widgetKey, so each new key value recomposes this function and
    // updates whether the button is visible.
    val widgetKey = model.widgetKey.collectAsState().value
    // The debug log runs on every recomposition, not just when the key first arrives.
    MBLoggerKit.d("MVA Widget Key Used : $widgetKey")
    // An empty key removes the button from the layout entirely, with no disabled placeholder left
    // behind.
    if (widgetKey.isNotEmpty()) {
        MBFloatingActionPrimaryButton(
            modifier = Modifier
                .padding(bottom = MBUnit_x19)
                .testTag("mva_chatbot_icon"),
            icon = MBIconDefaults.iconResource(id = R.drawable.ic_chatbot),
            onClick = remember(context) {
                {
                    // A new SupportMVAFragment is created on each tap and handed to the activity's
                    // supportFragmentManager through showInFragment.
                    SupportMVAFragment().showInFragment(
                        (context as FragmentActivity).supportFragmentManager,
                        null
                    )
                }
            },
        )
    }

}
