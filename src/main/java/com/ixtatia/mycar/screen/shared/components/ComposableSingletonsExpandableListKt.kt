/*
 * Holds composable lambdas as top-level values so each is built once and reused: a section divider
 * that can only be invoked inside an AnimatedVisibilityScope, and a spacer that can only be
 * invoked inside a LazyItemScope, as their receiver types require. A private preview builds four
 * sample sections that mix every item kind and prefix shown here, then renders ExpandableList with
 * them.
 */
package com.ixtatia.mycar.screen.shared.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixtatia.mycar.core.ui.theme.AppTheme

// Content shown inside a section's enter/exit animation
internal val sectionAnimationDivider: @Composable AnimatedVisibilityScope.() -> Unit = {
    SectionDivider()
}

// Spacing item placed in the lazy list
internal val sectionListSpacer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
}

/**
 * The preview draws the Text, Info and TextInfoDialog item kinds, with both CHECKMARK and
 * BULLET_POINT prefixes, so one screen shows how each kind lays out within a section.
 */
@Suppress("UnusedPrivateMember")
private val expandableListPreview =
    @Composable {
        // Each SectionData pairs a header string with its ordered item list, and the list renders
        // items in the order given here.
        val sectionData: List<SectionData> = listOf(
            SectionData(
                header = "Section 1", listOf(
                    (SectionItem.Text(value = "Item 1", SectionItemPrefix.CHECKMARK)),
                    (SectionItem.Text(value = "Item 2", SectionItemPrefix.CHECKMARK)),
                    (SectionItem.Text(value = "Item 3", SectionItemPrefix.CHECKMARK)),
                    (SectionItem.Text(value = "Item 4", SectionItemPrefix.CHECKMARK)),
                    (SectionItem.Info(value = "Item 5")),
                )
            ),
            SectionData(
                header = "Section 2", listOf(
                    (SectionItem.TextInfoDialog(value = "Item 6", SectionItemPrefix.BULLET_POINT)),
                    (SectionItem.Text(value = "Item 7", SectionItemPrefix.BULLET_POINT)),
                    (SectionItem.Text(value = "Item 8", SectionItemPrefix.BULLET_POINT))
                )
            ),
            SectionData(
                header = "Section 3", listOf(
                    (SectionItem.Info(value = "Item 9")),
                    (SectionItem.Text(value = "Item 10", SectionItemPrefix.BULLET_POINT)),
                    (SectionItem.Text(value = "Item 11", SectionItemPrefix.BULLET_POINT))
                )
            ),
            SectionData(
                header = "Section 4", listOf(
                    (SectionItem.Text(value = "Item 14", SectionItemPrefix.BULLET_POINT)),
                    (SectionItem.Info(value = "Item 12")),
                    (SectionItem.Text(value = "Item 13", SectionItemPrefix.BULLET_POINT)),
                )
            )
        )
        // isExpanded = true opens every section at once, and the trailing lambda ignores both of
        // its arguments, so the preview reacts to no callback.
        ExpandableList(sections = sectionData, isExpanded = true) { _, _ -> }
    }
