/*
 * Shows a lazy, scrolling list of collapsible sections. Each section has a clickable header with a
 * rotating chevron, its items, and a divider that appears only while the section is collapsed. A
 * saveable snapshot map, keyed by section index, holds whether each section is open. Header clicks
 * write to that map, and each item's AnimatedVisibility reads from it. Item types are routed to
 * plain text rows or to rows with an info icon. snapshotStateMapSaver lets the map survive state
 * saving as a list of pairs.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.toMutableStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.ixtatia.mycar.core.ui.contract.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.mystarview.Body1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import kotlinx.coroutines.launch

@Composable
fun ExpandableList(
    modifier: Modifier = Modifier,
    sections: List<SectionData>,
    expanded: Boolean = false,
    strategy: HeaderClickStrategy? = HeaderClickStrategy.COLLAPSE_OTHERS,
    headerContent: ((LazyListScope.() -> Unit))? = null,
    footerContent: ((LazyListScope.() -> Unit))? = null,
    onInfoClick: ((String, String) -> Unit)? = null,
) {
    // The initializer runs only once, because rememberSaveable has no keys here, so later changes
    // to sections or expanded do not reset the map. For example, three sections with expanded =
    // false start as {0=false, 1=false, 2=false}.
    val expandedStates = rememberSaveable(
        saver = snapshotStateMapSaver(),
    ) {
        sections.mapIndexed { index, _ -> index to expanded }.toMutableStateMap()
    }

    // The caller's modifier is chained after the background, so any padding it adds falls inside
    // the painted surface area.
    LazyColumn(
        modifier =
        Modifier
            .background(AppTheme.colors.surface1)
            .then(modifier),
    ) {
        // Header content emits its own lazy items before the first section header.
        if (headerContent != null) {
            headerContent()
        }
        sections.forEachIndexed { sectionIndex, section ->
            val isExpanded = expandedStates[sectionIndex] ?: expanded
            item {
                SectionHeader(
                    title = section.header,
                    expanded = isExpanded,
                    onClick = {
                        if (strategy == HeaderClickStrategy.COLLAPSE_OTHERS) {
                            // The keys are copied before writing, and only indices already in the
                            // map are closed. For example, with {0=true, 1=false} a click on 1
                            // sets 0 to false and then toggles 1 to true. A click on the only open
                            // section closes every section. Any other strategy, including null,
                            // only toggles the clicked section.
                            expandedStates.keys.toList().forEach { index ->
                                if (index != sectionIndex) expandedStates[index] = false
                            }
                        }
                        expandedStates[sectionIndex] = !(expandedStates[sectionIndex] ?: expanded)
                    },
                )
            }
            // Each item is a separate lazy item with its own AnimatedVisibility, so the section's
            // item count stays fixed and collapsed items take no height once the exit animation
            // ends.
            itemsIndexed(section.items) { _, item ->
                SectionAnimation(expanded = isExpanded) {
                    when (item) {
                        is SectionItem.TextInfoDialog -> TextInfoSectionItem(
                            dialog = item,
                            onInfoClick = onInfoClick,
                        )
                        is SectionItem.Text -> TextSectionItem(
                            text = item.value,
                            label = item.prefix?.value,
                        )
                        is SectionItem.Info -> TextSectionItem(
                            text = item.value,
                            label = null,
                        )
                    }
                }
            }
            // This item is always emitted, even when it is empty, so each section keeps exactly
            // one header, its items and one trailing slot. The divider marks the end of a closed
            // section.
            item {
                if (!isExpanded) {
                    SectionDivider()
                }
            }
        }
        if (footerContent != null) {
            footerContent()
        }
        // A final spacer after any footer content leaves bottom space at the end of the scroll.
        item {
            Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingBig))
        }
    }
}

/**
 * The fade and the vertical expand or shrink share the medium duration, so size and opacity change
 * in step on both enter and exit.
 */
@Composable
private fun SectionAnimation(expanded: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    AnimatedVisibility(
        visible = expanded,
        enter =
        fadeIn(
            animationSpec = tween(AppTheme.animationDurations.medium),
        ) +
            expandVertically(
                animationSpec = tween(AppTheme.animationDurations.medium),
            ),
        exit =
        fadeOut(
            animationSpec = tween(AppTheme.animationDurations.medium),
        ) +
            shrinkVertically(
                animationSpec = tween(AppTheme.animationDurations.medium),
            ),
        content = content,
    )
}

/**
 * The divider is inset on both sides by the medium padding, with the thickness and colour taken
 * from the theme.
 */
@Composable
private fun SectionDivider() {
    HorizontalDivider(
        modifier =
        Modifier.padding(
            horizontal = AppTheme.dimensions.paddingMedium,
        ),
        thickness = AppTheme.dimensions.expandableListDividerHeight,
        color = AppTheme.colors.grey3,
    )
}

/**
 * Used for Text items, which pass their prefix as the label, and for Info items, which pass no
 * label. The caller's modifier goes on the inner Row, not the outer Column.
 */
@Composable
private fun TextSectionItem(
    modifier: Modifier = Modifier,
    text: String,
    label: String?,
) {
    Column(
        modifier =
        Modifier
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows with a label use the big horizontal padding, and rows without one use the default
        // padding.
        val horizontalPadding =
            if (label != null)
                AppTheme.dimensions.paddingBig
            else
                AppTheme.dimensions.paddingDefault
        Row(
            modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface1)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = AppTheme.dimensions.paddingTiny,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The label comes before the text, with a tiny gap, and the text fills the remaining
            // width.
            if (label != null) {
                Body1(
                    text = label,
                )
                Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
            }
            Body1(
                text = text,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Places an optional prefix, the item text and an optional info icon inside a ConstraintLayout.
 * The text is linked below the prefix reference and starts at the same edge. The icon is attached
 * to the text's end, aligned to its top.
 */
@Composable
private fun TextInfoSectionItem(
    modifier: Modifier = Modifier,
    dialog: SectionItem.TextInfoDialog,
    onInfoClick: ((String, String) -> Unit)?,
) {
    val itemPrefix = dialog.prefix?.value
    // The scope is tied to this item's time in composition, and the info click launches the
    // callback in it.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier =
        Modifier
            .background(AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val horizontalPadding =
            if (itemPrefix != null)
                AppTheme.dimensions.paddingBig
            else
                AppTheme.dimensions.paddingDefault
        Row(
            modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface1)
                .padding(
                    horizontal = horizontalPadding,
                    vertical = AppTheme.dimensions.paddingTiny,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ConstraintLayout(
                modifier = Modifier.padding(end = AppTheme.dimensions.paddingMedium),
            ) {
                // Constraint references for the prefix row, the info icon box and the text. The
                // text links to the prefix reference even when no prefix row is composed.
                val (prefixText, infoIconButton, infoText) = createRefs()

                val text = dialog.value
                if (itemPrefix != null) {
                    Row(
                        modifier =
                        Modifier.constrainAs(prefixText) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                        },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        Body1(
                            text = itemPrefix,
                        )
                        Spacer(modifier = Modifier.width(AppTheme.dimensions.paddingTiny))
                    }
                }

                // The icon is composed only when a callback is supplied, so without one the row
                // shows text only.
                if (onInfoClick != null) {
                    Box(
                        modifier =
                        Modifier.constrainAs(infoIconButton) {
                            top.linkTo(infoText.top)
                            start.linkTo(infoText.end)
                        },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Remembered per scope, item and callback, so recomposition keeps the same
                        // click lambda. The callback gets the info dialog's title first and its
                        // description second, and runs in a launched coroutine rather than inside the click
                        // handler.
                        val onClickAction =
                            remember(coroutineScope, dialog, onInfoClick) {
                                {
                                    coroutineScope.launch {
                                        onInfoClick(dialog.dialogTitle.orEmpty(), dialog.dialogDescription.orEmpty())
                                    }
                                    // The explicit Unit makes the lambda return Unit instead of
                                    // the Job from launch, which matches the onClick type that
                                    // clickable expects.
                                    Unit
                                }
                            }
                        Icon(
                            painter = painterResource(R.drawable.ic_info_blue_20dp),
                            contentDescription = null,
                            modifier =
                            Modifier.clickable(
                                onClick = onClickAction,
                            ),

                            tint = AppTheme.colors.accentPrimary,
                        )
                    }
                }

                // The end padding sits between the text and the icon that is attached to the
                // text's end.
                Body1(
                    text = text,
                    modifier =
                    Modifier
                        .padding(end = AppTheme.dimensions.paddingDefault)
                        .constrainAs(infoText) {
                            top.linkTo(prefixText.bottom)
                            start.linkTo(prefixText.start)
                        },
                )
            }
        }
    }
}

/**
 * clickable comes before background and padding, so the whole padded row responds to taps.
 */
@Composable
private fun SectionHeader(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier =
        Modifier
            .clickable(
                onClick = onClick,
            )
            .background(AppTheme.colors.surface1)
            .padding(
                horizontal = AppTheme.dimensions.paddingDefault,
                vertical = AppTheme.dimensions.paddingMedium,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the title all the width the chevron does not need, which pushes the
        // chevron to the end.
        Body1(
            text = title,
            modifier = Modifier.weight(1f),
            textAlign = TextAlign.Start,
        )

        // The right-pointing chevron is turned 90 degrees when the section is collapsed and 270
        // when it is expanded, animating over the medium duration whenever expanded changes.
        val rotation by
        animateFloatAsState(
            targetValue = if (expanded) 270f else 90f,
            animationSpec = tween(AppTheme.animationDurations.medium),
            label = "chevronAnimation",
        )

        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier =
            Modifier.rotate(
                rotation,
            ),
            tint = AppTheme.colors.textPrimary,
        )
    }
}

/**
 * Saving turns the map into a list of key and value pairs. Restoring does an unchecked cast back
 * to that list. If the cast yields null, an empty map is returned, and every section then uses the
 * expanded fallback.
 */
private fun <K, V> snapshotStateMapSaver(): Saver<SnapshotStateMap<K, V>, Any> {
    return Saver(
        save = {
            it.toList()
        },
        restore = { restored ->
            (restored as? List<Pair<K, V>>)?.toMutableStateMap()
                ?: mutableStateMapOf()
        },
    )
}

/**
 * With an empty sections list and no header or footer content, the preview shows only the surface
 * background and the bottom spacer.
 */
@MyStarPreview
@Composable
fun ExpandableListPreview() {
    AppTheme {
        ExpandableList(sections = emptyList())
    }
}
