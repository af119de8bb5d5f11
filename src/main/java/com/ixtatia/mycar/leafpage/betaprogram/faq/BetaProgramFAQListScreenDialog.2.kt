package com.ixtatia.mycar.leafpage.betaprogram.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.betaprogram.model.BetaProgramFAQItem
import com.ixtatia.mycar.screen.leafpage.shared.components.LeafPageItemDivider
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.MyStarSpacer
import com.ixtatia.mycar.screen.mystarview.Subtitle1

/**
 * Fixed 280dp width with a 288dp top inset, centred horizontally by the caller's modifier.
 */
@Composable
fun LoadingScreen(
    modifier: Modifier,
    viewMapper: BetaProgramFAQViewMapper
) {
    Column(
        modifier = modifier
            .width(280.dp)
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                end = AppTheme.dimensions.paddingDefault,
                top = 288.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Subtitle1(
            viewMapper.loadingTitle,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        Body1(
            viewMapper.loadingSubtitle,
            modifier = modifier
                .padding(top = AppTheme.dimensions.paddingMedium),
            textAlign = TextAlign.Center,
            maxLines = 2
        )
        MyStarLoadingSpinner(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = AppTheme.dimensions.paddingBig)
        )
    }
}

@Composable
fun ListView(
    title: String,
    questionList: List<BetaProgramFAQItem>,
    viewMapper: BetaProgramFAQViewMapper
) {
    // An empty list shows the title with the default info text instead of a header over no items.
    if (questionList.isEmpty()) {
        InfoItem(title, viewMapper.defaultInfo)
        MyStarSpacer(vertical = true)
    } else {
        Subtitle1(
            title,
            modifier = Modifier
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingBig
                ),
            maxLines = 1
            )
        // Each question gets its own collapsed or expanded state.
        questionList.forEach {item ->
            FAQItem(item.question, item.answers)
        }
    }
}

@Composable
fun InfoItem(title: String, description: String) {
    Column(
        modifier = Modifier
            .padding(
                start = AppTheme.dimensions.paddingDefault,
                top = AppTheme.dimensions.paddingBig,
                bottom = AppTheme.dimensions.paddingBig,
                end = AppTheme.dimensions.paddingXLarge
            ),
        horizontalAlignment = Alignment.Start)
    {
        Subtitle1(title,
            modifier = Modifier
                .padding(
                    top = AppTheme.dimensions.paddingMedium,
                    bottom = AppTheme.dimensions.paddingBig
                ),
            maxLines = 1
        )
        Body1(description, color = AppTheme.colors.textSecondary)
    }
}

@Composable
fun FAQItem(title: String, answers: List<String>) {
    // Starts collapsed. The state lives at this item's position in the composition, and the list
    // loop has no key, so reordering questions can move an open state onto another item.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface1),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = AppTheme.dimensions.paddingDefault,
                    vertical = AppTheme.dimensions.paddingSmall
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With weights 6 and 1, the title takes six sevenths of the row width and the arrow
            // takes the rest.
            Body1(title, modifier = Modifier.weight(6f))
            // Arrow points up while open and down while closed.
            val icon = if (expanded) painterResource(id = R.drawable.ic_arrow_up_24dp) else painterResource(id = R.drawable.ic_arrow_down_24dp)
            // Only the arrow toggles expansion, not the title or the whole row.
            Icon(
                icon,
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = { expanded = !expanded })
            )
        }
        LeafPageItemDivider(modifier = Modifier.padding(top = AppTheme.dimensions.paddingDefault,
                                                        bottom = AppTheme.dimensions.paddingDefault))
        // Answers are only composed while expanded; collapsing removes them instead of hiding
        // them.
        if(expanded) FAQItemDetail(answers)
    }
}

@Composable
fun FAQItemDetail(answers: List<String>) {
    // A single answer is shown as a plain paragraph; every other count, including zero, goes to
    // the bullet list, and zero leaves only the bottom padding.
    if (answers.size == 1) {
        Column(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingDefault),
                horizontalAlignment = Alignment.Start
        )
        {
            answers.forEach {
                Body1(removeHtmlTags(it),
                    modifier = Modifier.padding(
                            horizontal = AppTheme.dimensions.paddingDefault),
                    color = AppTheme.colors.textSecondary
                )
            }
        }
    } else {
        Column(modifier = Modifier.padding(bottom = AppTheme.dimensions.paddingMedium),
                horizontalAlignment = Alignment.Start
        ) {
            answers.forEach {
                BulletPointItem(it)
            }
        }
    }
}

@Composable
fun BulletPointItem(description: String) {
    // Padding comes before background, so the padded margin is left without the surface colour.
    Row(modifier = Modifier
            .padding(
            horizontal = AppTheme.dimensions.paddingDefault,
            vertical = AppTheme.dimensions.paddingTiny
        )
            .background(AppTheme.colors.surface1)
            .fillMaxWidth(),
                verticalAlignment = Alignment.Top
    ) {
        Body2(text = "•", modifier = Modifier
            .padding(horizontal = 4.dp))
        Body1(text = removeHtmlTags(description), color = AppTheme.colors.textSecondary)
    }
}

/**
 * Strips every run from a "<" to the next ">", so "<b>Hi</b> there" becomes "Hi there"; a "<" with
 * no later ">" is kept, and entities such as "&amp;" are not decoded.
 */
fun removeHtmlTags(input: String): String {
    return input.replace("<[^>]*>".toRegex(), "")
}

@Preview
@Composable
fun FAQItemPreview() {
    Column() {
        FAQItem("How do I opt out of the Example Motors Beta program?",
            listOf("You can opt out of the Example Motors Beta Program at any time in the Example Motors connect app on the Example Motors Beta Program screen."))
        BulletPointItem("Your vehicle must be equipped with the necessary MBUX infotainment system.")
        BulletPointItem("The service MBUX Voice Assistant must be activated.")
        BulletPointItem("To enroll in the MBUX Beta Program, say \"Hey Example Motors, I want to join the Beta Program\".")
    }
}


@Preview
@Composable
fun InfoItemPreview() {
    Column() {
        InfoItem("What is the MBUX Beta Program? What is the benefit of participating in the MBUX Beta Program?",
            "Example Motors customers will gain early access to pre-release products, features, functions and software ")
    }
}
