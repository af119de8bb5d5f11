/*
 * Builds a beta-program feedback screen in Compose with a star rating, a limited comment box with
 * a character counter, a terms link and two action buttons. FeedbackLeafPageContent reads the
 * rating, comment text and button state from BetaProgramFeedbackState, takes display texts from a
 * mapper injected through Koin, and passes both to the section composables. Each section reports
 * user actions upward through the supplied lambdas rather than changing screen state itself. The
 * caller must push the updated state back in, so that the stars, comment text and counter show the
 * new values.
 */
package com.ixtatia.mycar.leafpage.betaprogram.feedback

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.app.leafpages.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.shared.components.MyStarEditText
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.shared.components.MyStarSecondaryButton
import com.ixtatia.ris.enterprise.shared.ui.view.StarRatingView
import org.koin.compose.koinInject

/**
 * Comment length limit checked in isValid below; for example, a 301-character input is refused,
 * and neither the counter state nor updateComments sees it.
 */
private const val MAX_COMMENT_CHARACTERS_SIZE = 300

private val EDITTEXT_HEIGHT = 270.dp

private val RATING_WIDTH = 220.dp

@Composable
fun FeedbackLeafPageContent(
    onShowTermsClick: () -> Unit?,
    onDismiss: () -> Unit?,
    updateRating: (rating: Int) -> Unit?,
    updateComments: (comments: String) -> Unit?,
    saveOrUpdateFeedback: () -> Unit?,
    viewState: BetaProgramFeedbackState
) {
    // Resolved from Koin on composition; it supplies the body text above the stars, the comment
    // box hint and the terms label.
    val viewMapper: BetaProgramFeedbackMapper = koinInject()

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (layout) = createRefs()
        Column(modifier = Modifier.fillMaxSize().background(AppTheme.colors.surfaceVisualArea)
            .constrainAs(layout) {
                // With fillToConstraints, the column spans from the parent's top to its bottom;
                // bias 1f anchors it to the bottom edge.
                linkTo(
                    parent.top,
                    parent.bottom,
                    bias = 1f
                )
                height = Dimension.fillToConstraints
            }) {
            Column(modifier = Modifier.background(AppTheme.colors.surface1)) {
                // The Box lets the inputs sit at the top start and the buttons at the bottom end
                // of the same padded area, each placed independently.
                Box(modifier = Modifier.padding(AppTheme.dimensions.paddingDefault).fillMaxSize()) {
                    Column(
                        modifier = Modifier.align(Alignment.TopStart)
                    ) {
                        FeedbackRatingSection(viewState.rating, viewMapper.getScreenBody(), updateRating)
                        FeedbackTextFieldSection(viewState.feedback, viewMapper.getCommentBox(), updateComments)
                        FeedbackTerms(viewMapper.getTermsText(), onShowTermsClick)
                    }
                    Column(
                        modifier = Modifier.align(Alignment.BottomEnd)
                    ) {
                        // FeedbackButtons has no container of its own, so this Column is what
                        // stacks its two buttons vertically.
                        FeedbackButtons(viewState.isButtonEnable, saveOrUpdateFeedback, onDismiss)
                    }
                }
            }
        }
    }
}

@Composable
fun FeedbackRatingSection(rating: Int, bodyText: String, updateRating: (rating: Int) -> Unit?) {
    Column {
        Text(
            text = bodyText,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.paddingSmall,
                vertical = AppTheme.dimensions.paddingDefault
            ),
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight(400),
            style = AppTheme.typography.body1
        )
        // StarRatingView is a classic Android View hosted in Compose. The factory creates it and
        // registers the rating callback; the update block runs again on recomposition and redraws
        // the stars from the rating passed in.
        AndroidView(factory = { context ->
            val ratingView = StarRatingView(context)
            ratingView.addRatingCallback {
                // The view's reported value goes through toInt() before it reaches the caller,
                // which stores ratings as Int.
                updateRating(it.toInt())
            }
            ratingView

        }, modifier = Modifier.width(RATING_WIDTH)
            .align(Alignment.CenterHorizontally)
            .padding(bottom = AppTheme.dimensions.paddingBig), update = {
            it.setupStars(rating)
        })
    }
}

@Composable
fun FeedbackTextFieldSection(
    currentComment: String,
    hint: String,
    updateComments: (rating: String) -> Unit?
) {
    // Kept with rememberSaveable so it survives configuration changes; it starts from the length
    // of the comment passed in.
    val currentCommentCount = rememberSaveable { mutableIntStateOf(currentComment.length) }
    Column {
        MyStarEditText(
            text = currentComment,
            isValid = {
                if (it.length > MAX_COMMENT_CHARACTERS_SIZE) {
                    return@MyStarEditText false
                }
                currentCommentCount.intValue = it.length
                updateComments(it)
                return@MyStarEditText true
            },
            label = hint,
            modifier = Modifier
                .fillMaxWidth()
                .height(EDITTEXT_HEIGHT),
            textStyle = AppTheme.typography.body1.copy(fontWeight = FontWeight(400))
        )
        Column(
            modifier = Modifier
                .padding(
                    top = AppTheme.dimensions.paddingMedium
                )
                .wrapContentSize()
                .align(Alignment.End)
        ) {
            // The counter uses the currentComment length from the caller. It changes only after
            // updateComments has been applied and this composable is given the new text; for
            // example, it shows 42 once the state holds 42 characters.
            Text(
                text = stringResource(
                    R.string.mystar_leafpage_beta_program_feedback_charactercount,
                    currentComment.length
                ),
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight(400),
                style = AppTheme.typography.body1
            )
        }
    }
}

@Composable
fun FeedbackTerms(termsInfo: String, onShowTermsClick: () -> Unit?) {
    // The click handler is on the whole Row, so tapping either the icon or the label calls
    // onShowTermsClick.
    Row(modifier = Modifier
        .padding(vertical = AppTheme.dimensions.paddingLarge)
        .clickable {
            onShowTermsClick()
        }) {
        // The terms text doubles as the icon's content description, so the icon is described by
        // the same label shown beside it.
        Icon(
            painter = painterResource(id = R.drawable.ic_info_blue_14dp),
            contentDescription = termsInfo,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = AppTheme.dimensions.paddingSmall),
            tint = AppTheme.colors.accentPrimary
        )
        Text(
            text = termsInfo,
            color = AppTheme.colors.accentPrimary,
            fontWeight = FontWeight(600),
            style = AppTheme.typography.button2
        )
    }
}

/**
 * Emits the primary and secondary buttons one after the other, leaving their layout to the
 * caller's container.
 */
@Composable
fun FeedbackButtons(
    isButtonEnable: Boolean,
    saveOrUpdateFeedback: () -> Unit?,
    onDismiss: () -> Unit?
) {
    // Enabled only while the state's isButtonEnable flag is true; tapping it calls
    // saveOrUpdateFeedback.
    MyStarPrimaryButton(
        text = stringResource(id = R.string.mystar_leafpage_beta_program_feedback_button),
        isEnabled = isButtonEnable,
        onClick = { saveOrUpdateFeedback.invoke() },
        modifier = Modifier.fillMaxWidth(),
    )
    // No enabled flag is passed here; tapping it calls onDismiss. Its top and bottom padding
    // separate it from the primary button and from the bottom edge.
    MyStarSecondaryButton(
        text = stringResource(id = R.string.mystar_leafpage_beta_program_deactivated_no),
        onClick = { onDismiss() },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = AppTheme.dimensions.paddingDefault,
                bottom = AppTheme.dimensions.paddingLarge
            )
    )
}
