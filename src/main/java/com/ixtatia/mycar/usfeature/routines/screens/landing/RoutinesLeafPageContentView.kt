/*
 * Renders the routines landing page: a loading screen while the view model's state says it is
 * loading, otherwise tabs, a pull-to-refresh scrolling area with template and user routine
 * sections, and a bottom bar with the create button and an info link. State flows one way from
 * RoutinesViewModel.uiState down through the composables as RoutinesLandingUiState. User actions
 * go back up through view model calls (onRefresh, createSkill, updateSkill, triggerPopUp) or
 * through the two navigation lambdas the caller passes in. The routine filter in the state decides
 * which sections appear and whether their lists scroll, and a null or empty list falls back to a
 * dashed placeholder card.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonDefaults.buttonColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.usfeature.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ixtatia.mycar.screen.mystarview.BoxInnerShadow
import com.ixtatia.mycar.screen.mystarview.MyStarLoadingSpinner
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.shared.components.MyStarPrimaryButton
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.routines.data.model.RoutinesFilterType
import com.ixtatia.mycar.usfeature.routines.data.model.SkillItemMapper
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.unit.Dp

/**
 * Entry point of the page; viewMapper defaults to a Koin-injected instance and only supplies the
 * loading title and subtitle.
 */
@Composable
internal fun RoutinesLeafPageContent(
    viewModel: RoutinesViewModel,
    onCreateRoutine: () -> Unit,
    onWhatIsRoutine: () -> Unit,
    viewMapper: RoutinesViewMapper = koinInject(),
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The single ref is constrained with an empty block, so the Column gets no links to the
        // parent's edges.
        val (content) = createRefs()

        Column(
            modifier = Modifier.constrainAs(content) {},
        ) {
            // The state is read inside the Column, so each new emission of uiState recomposes it
            // and can swap between the loading screen and the content.
            val state by viewModel.uiState.collectAsState()
            if (state.isLoading) {
                LoadingScreen(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    title = viewMapper.getScreenTitle(),
                    subtitle = viewMapper.getLoadingSubtitle(),
                )
            } else {
                RoutinesContent(
                    viewModel = viewModel,
                    viewState = state,
                    onCreateRoutine = onCreateRoutine,
                    onWhatIsRoutine = onWhatIsRoutine,
                )
            }
        }
    }
}

private const val WHAT_IS_ROUTINES = "What is Routines?"

/**
 * Emits TabSection first and then a ConstraintLayout, so inside the caller's Column the tabs sit
 * above the refresh area and the bottom bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RoutinesContent(
    viewModel: RoutinesViewModel,
    viewState: RoutinesLandingUiState,
    onCreateRoutine: () -> Unit,
    onWhatIsRoutine: () -> Unit,
) {
    TabSection(viewModel)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background((AppTheme.colors.surfaceBackground)),
    ) {
        val (topContent, content) = createRefs()
        val defaultPadding = AppTheme.dimensions.paddingDefault
        // One remembered state is shared by the PullToRefreshBox and its indicator, so the
        // indicator follows the same drag progress the box tracks.
        val pullToRefreshState = rememberPullToRefreshState()

        // A pull calls viewModel.onRefresh, and the spinner stays while viewState.isRefreshing is
        // true, so it stops only when a new state arrives with that flag false.
        PullToRefreshBox(
            isRefreshing = viewState.isRefreshing,
            onRefresh = viewModel::onRefresh,
            modifier = Modifier
                .constrainAs(topContent) {
                    top.linkTo(parent.top)
                    bottom.linkTo(content.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)

                    // With top linked to the parent and bottom linked to the bottom bar,
                    // fillToConstraints makes this area exactly the height left above the bar.
                    height = Dimension.fillToConstraints
                }
                .fillMaxWidth(),
            state = pullToRefreshState,
            indicator = {
                RoutinesRefreshIndicator(
                    viewState = viewState,
                    pullToRefreshState = pullToRefreshState,
                )
            },
        ) {
            RoutinesRefreshContent(
                defaultPadding = defaultPadding,
                viewState = viewState,
                model = viewModel,
            )
        }

        // The bottom bar is pinned to the parent's bottom and wraps its content, so its measured
        // height decides how much room the refresh area above gets.
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background((AppTheme.colors.surface1)),
        ) {
            // The inner shadow is drawn before the buttons, at the top edge of the bar where it
            // meets the scrolling list.
            BoxInnerShadow()
            BottomButtonSection(
                onCreateRoutine = onCreateRoutine,
                onWhatIsRoutine = onWhatIsRoutine,
            )
        }
    }
}

/** The pull-to-refresh indicator at the top of the list, spinning while the routines reload. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BoxScope.RoutinesRefreshIndicator(
    viewState: RoutinesLandingUiState,
    pullToRefreshState: PullToRefreshState,
) {
    // Aligned to TopCenter inside the PullToRefreshBox's BoxScope, so it drops down from the top
    // of the list.
    PullToRefreshDefaults.Indicator(
        state = pullToRefreshState,
        isRefreshing = viewState.isRefreshing,
        modifier = Modifier.align(Alignment.TopCenter),
    )
}

/**
 * The scrollable sections under the tabs: the templates unless only the user's routines are
 * filtered, then the user's routines unless only the AI templates are.
 */
@Composable
private fun RoutinesRefreshContent(
    defaultPadding: Dp,
    viewState: RoutinesLandingUiState,
    model: RoutinesViewModel,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(vertical = defaultPadding),
    ) {
        // Worked cases: ALL_FILTER shows templates, a spacer and the user's routines; USER_FILTER
        // shows only the routines; AI_FILTER shows only the templates. Any other filter value
        // shows both sections with no spacer.
        if (viewState.routineFilter != RoutinesFilterType.USER_FILTER) {
            TemplateItem(viewState = viewState, viewModel = model)
        }
        if (viewState.routineFilter == RoutinesFilterType.ALL_FILTER) {
            Spacer(modifier = Modifier.height(defaultPadding))
        }
        if (viewState.routineFilter != RoutinesFilterType.AI_FILTER) {
            MyRoutineItem(viewState = viewState, viewModel = model)
        }
    }
}

/**
 * Feeds the templates list, which is null when skillList is null, into SkillListSection;
 * editingMode is not passed, so this section always gets its default of false.
 */
@Composable
internal fun TemplateItem(
    viewState: RoutinesLandingUiState,
    viewModel: RoutinesViewModel,
) {
    SkillListSection(
        skillList = viewState.skillsContent.skillList?.skills,
        isAllFilter = viewState.routineFilter == RoutinesFilterType.ALL_FILTER,
        onCreateSkill = { id ->
            viewModel.createSkill(id)
        },
        onUpdateSkill = { skillId, valueBool ->
            viewModel.updateSkill(skillId, valueBool)
        },
        onDeleteSkill = { it ->
            viewModel.triggerPopUp(it)
        },
    )
}

/**
 * Same wiring as TemplateItem, but isRoutine is true, so an empty list shows EmptyRoutine, and
 * editing mode follows viewState.isEditingMode.
 */
@Composable
internal fun MyRoutineItem(
    viewState: RoutinesLandingUiState,
    viewModel: RoutinesViewModel,
) {
    SkillListSection(
        isRoutine = true,
        skillList = viewState.skillsContent.routinesList?.skills,
        editingMode = viewState.isEditingMode,
        isAllFilter = viewState.routineFilter == RoutinesFilterType.ALL_FILTER,
        onCreateSkill = { skillId ->
            viewModel.createSkill(id = skillId)
        },
        onUpdateSkill = { skillId, valueBool ->
            viewModel.updateSkill(id = skillId, state = valueBool)
        },
        onDeleteSkill = { it ->
            viewModel.triggerPopUp(skillItemMapper = it)
        },
    )
}

/**
 * A null list and an empty list both take the empty branch. isAllFilter is passed on as
 * isScrollable, so a list is marked scrollable only when both sections share the screen under
 * ALL_FILTER.
 */
@Composable
internal fun SkillListSection(
    skillList: List<SkillItemMapper>?,
    isRoutine: Boolean = false,
    editingMode: Boolean = false,
    isAllFilter: Boolean,
    onCreateSkill: (skillId: String) -> Unit,
    onUpdateSkill: (skillId: String, valueBool: Boolean) -> Unit,
    onDeleteSkill: (item: SkillItemMapper) -> Unit,
) {
    if (skillList.isNullOrEmpty()) {
        EmptyItem(isRoutine)
    } else {
        RoutineTemplateFullItem(
            list = skillList,
            isRoutineSection = isRoutine,
            isEditingMode = editingMode,
            isScrollable = isAllFilter,
            onCreateSkill = onCreateSkill,
            onUpdateSkill = onUpdateSkill,
            onDeleteSkill = onDeleteSkill,
        )
    }
}

/**
 * Chooses the placeholder by section: a square add card for routines, or a header plus a
 * no-routines card for templates.
 */
@Composable
internal fun EmptyItem(isRoutine: Boolean) {
    if (isRoutine) {
        EmptyRoutine()
    } else {
        // Only the template placeholder gets end padding; the routine card has none.
        EmptyTemplate(
            modifier = Modifier
                .padding(end = AppTheme.dimensions.paddingDefault),
        )
    }
}

/**
 * LOADING_WIDTH caps the loading text column at 250 dp, so the title and subtitle wrap inside it,
 * up to two lines each. SPACER_HEIGHT is not read by any code shown here.
 */
private const val LOADING_WIDTH = 250
private const val SPACER_HEIGHT = 44

/**
 * The Box fills the space it is given and centres a fixed-width column of title, subtitle and
 * spinner both ways; the caller's modifier is applied before fillMaxSize.
 */
@Composable
internal fun LoadingScreen(
    modifier: Modifier,
    title: String,
    subtitle: String,
) {
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier
                .width(LOADING_WIDTH.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // maxLines = 2 on both texts keeps the block's height bounded whatever the mapper
            // returns.
            Subtitle1(
                text = title,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            Body1(
                text = subtitle,
                modifier = Modifier
                    .padding(
                        top = AppTheme.dimensions.paddingMedium,
                    ),
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
            MyStarLoadingSpinner(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = AppTheme.dimensions.paddingBig),
            )
        }
    }
}

/**
 * size() applies CARD_HEIGHT to both width and height, so the card is a 270 by 270 dp square.
 */
@Composable
internal fun EmptyRoutine() {
    DashedCardComponent(
        modifier = Modifier
            .size(CARD_HEIGHT.dp),
        iconResId = R.drawable.add_filled,
        iconSize = AppTheme.dimensions.leafPageTopHandleWidth,
    ) {}
}

/**
 * The header and the card are emitted with no wrapper, so they stack as siblings in the enclosing
 * scrolling Column of RoutinesRefreshContent.
 */
@Composable
internal fun EmptyTemplate(modifier: Modifier) {
    Subtitle1(
        text = stringResource(R.string.mystar_leafpage_routines_templates_section_header),
        color = AppTheme.colors.textSecondary,
    )

    // Only the card receives the caller's modifier, so the end padding does not shift the header.
    DashedCardComponent(
        modifier = modifier
            .height(CARD_EMPTY_TEMPLATE_HEIGHT.dp)
            .fillMaxWidth(),
        iconResId = R.drawable.ic_no_routines,
        iconSize = AppTheme.dimensions.paddingXLarge,
    ) {}
}

/**
 * Both values are dp, converted with .dp where they are used.
 */
private const val CARD_HEIGHT = 270
private const val CARD_EMPTY_TEMPLATE_HEIGHT = 246

/**
 * Vertical order: the create button, a gap of paddingDefault plus paddingTiny from the two
 * spacers, the clickable info row centred horizontally, then a final elevation2 spacer at the
 * bottom.
 */
@Composable
internal fun BottomButtonSection(
    onCreateRoutine: () -> Unit,
    onWhatIsRoutine: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(AppTheme.dimensions.paddingDefault),
    ) {
        MyStarPrimaryButton(
            text = stringResource(
                id = R.string.mystar_leafpage_routines_createRoutine_button,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimensions.paddingTiny),
            onClick = { onCreateRoutine() },
        )

        Spacer(
            modifier = Modifier.height(AppTheme.dimensions.paddingDefault),
        )

        Spacer(
            modifier = Modifier.height(AppTheme.dimensions.paddingTiny),
        )

        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clickable { onWhatIsRoutine() },
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_info_blue_14dp),
                contentDescription = null,
                tint = AppTheme.colors.accentPrimary,
            )
            Body2(
                text = WHAT_IS_ROUTINES,
                modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall),
                color = AppTheme.colors.textAccentPrimary,
            )
        }
        Spacer(
            modifier = Modifier.height(AppTheme.dimensions.elevation2),
        )
    }
}

/**
 * The view model comes from koinInject, so this preview renders only where Koin can provide a
 * RoutinesViewModel. The default RoutinesLandingUiState drives the content.
 */
@MyStarPreview
@Composable
internal fun RoutinePreview() {
    AppTheme {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize()
                .padding(all = AppTheme.dimensions.paddingDefault),
        ) {
            RoutinesContent(
                viewModel = koinInject(),
                viewState = RoutinesLandingUiState(),
                onCreateRoutine = {},
                onWhatIsRoutine = {},
            )
        }
    }
}

/**
 * Uses fixed strings and no view model, so it renders without any injected dependency.
 */
@MyStarPreview
@Composable
internal fun LoadingScreenPreview() {
    AppTheme {
        Box(
            modifier = Modifier
                .background(AppTheme.colors.surfaceBackground)
                .fillMaxSize()
                .padding(all = AppTheme.dimensions.paddingDefault),
        ) {
            LoadingScreen(
                modifier = Modifier.align(Alignment.Center),
                title = "Loading Screen Title",
                subtitle = "Loading Screen Subtitle",
            )
        }
    }
}
