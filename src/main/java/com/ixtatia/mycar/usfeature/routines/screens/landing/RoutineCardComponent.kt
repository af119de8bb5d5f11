/*
 * Builds the cards that list skills as routines or templates on a landing screen, in Compose.
 * RoutineTemplateFullItem puts a section header above the cards. RoutineTemplateSingleItem lays
 * the cards out in a horizontally scrolling row or a plain column. RoutineTemplateSingleContent
 * emits one square card per SkillItemMapper. Each card stacks ItemTemplateTop (image header with
 * title, origin badge and an edit-mode delete icon) over ItemTemplateBottom (the skill detail
 * lines plus either a switch or a plus button). User actions flow back up through callbacks that
 * carry the item's idSkill or the item itself, and the private preview values feed the two
 * previews at the end.
 */
package com.ixtatia.mycar.usfeature.routines.screens.landing

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.myai.MyAIActionType
import com.ixtatia.mycar.myai.MyAISkillOrigin
import com.ixtatia.mycar.myai.MyAISkillState
import com.ixtatia.mycar.screen.mystarview.Body2
import com.ixtatia.mycar.screen.mystarview.Headline5Serif
import com.ixtatia.mycar.screen.mystarview.Subtitle1
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.ixtatia.mycar.usfeature.R
import com.ixtatia.mycar.usfeature.routines.data.model.SkillItemMapper
import com.ixtatia.mycar.usfeature.routines.data.networking.models.SkillsDetail
import com.ixtatia.mbuikit.widgets.switches.MBSwitch

private const val PREVIEW_TITLE = "Title"
private const val PREVIEW_SUBTITLE = "Subtitle"

private const val PREVIEW_DESCRIPTION = "Seating heating"

/**
 * Height in dp of the details area under the image; ItemTemplateBottom applies it after the
 * caller's padding, so that padding is added on top of it.
 */
private const val BOX_HEIGHT = 86

/**
 * Height in dp of the image header; the title, badge and close icon are all laid over this area.
 */
private const val IMAGE_HEIGHT = 180

/**
 * Used for both width and height, so every card is a 270dp square; the top padding sits inside
 * that square and shrinks the content.
 */
private const val CARD_HEIGHT = 270

/**
 * Size in dp of the icon at the start of each feature line.
 */
private const val ICON_SIZE = 28

/**
 * Preview-only bytes passed to TopImageSection as image data through the preview templates.
 */
private val PREVIEW_IMAGE_BYTE = byteArrayOf(72, 101, 108, 108, 111)

/**
 * Detail with no image, so FeatureSpecification shows a spacer and the secondary text colour for
 * it.
 */
private val SKILL_DETAILS =
    SkillsDetail(
        image = null,
        description = PREVIEW_DESCRIPTION,
        category = MyAIActionType.AmbientLight,
    )

/**
 * Detail with a drawable, so FeatureSpecification shows the icon and the primary text colour.
 */
private val FULL_SKILL_DETAILS =
    SkillsDetail(
        image = R.drawable.ic_action_ambient_light,
        description = PREVIEW_DESCRIPTION,
        category = MyAIActionType.AmbientLight,
    )

/**
 * Template preview item: inactive, non-blank subtitle, and UNDEFINED origin, so the header shows
 * no origin badge.
 */
private val PREVIEW_USER_TEMPLATE =
    SkillItemMapper(
        idSkill = "",
        idMeta = "",
        title = PREVIEW_TITLE,
        subtitle = PREVIEW_SUBTITLE,
        imageBytes = PREVIEW_IMAGE_BYTE,
        skillsDetail = listOf(FULL_SKILL_DETAILS),
        origin = MyAISkillOrigin.UNDEFINED,
        state = MyAISkillState.ENABLED,
        isActive = false,
    )

/**
 * Routine preview item: the blank subtitle hides the subtitle line, and isActive true drives the
 * switch to on.
 */
private val PREVIEW_AI_TEMPLATE =
    SkillItemMapper(
        idSkill = "",
        idMeta = "",
        title = PREVIEW_TITLE,
        subtitle = "",
        imageBytes = PREVIEW_IMAGE_BYTE,
        skillsDetail = listOf(SKILL_DETAILS),
        origin = MyAISkillOrigin.UNDEFINED,
        state = MyAISkillState.ENABLED,
        isActive = true,
    )

/**
 * Passes every argument through unchanged to RoutineTemplateSingleItem. It only adds the header
 * above the cards.
 */
@Composable
fun RoutineTemplateFullItem(
    list: List<SkillItemMapper>,
    isRoutineSection: Boolean,
    isEditingMode: Boolean,
    isScrollable: Boolean,
    onCreateSkill: (String) -> Unit,
    onUpdateSkill: (String, Boolean) -> Unit,
    onDeleteSkill: (SkillItemMapper) -> Unit,
) {
    // The same flag later picks a switch (routine section) or a plus button (template section) in
    // each card.
    val title =
        if (isRoutineSection) {
            stringResource(id = R.string.mystar_leafpage_routines_routines_section_header)
        } else {
            stringResource(id = R.string.mystar_leafpage_routines_templates_section_header)
        }
    // The header and the cards are emitted without a wrapping container, so the caller's layout
    // decides how they stack.
    Subtitle1(
        text = title,
        color = AppTheme.colors.textSecondary,
    )
    RoutineTemplateSingleItem(
        list = list,
        isRoutineSection = isRoutineSection,
        isEditingMode = isEditingMode,
        isScrollable = isScrollable,
        onCreateSkill = onCreateSkill,
        onUpdateSkill = onUpdateSkill,
        onDeleteSkill = onDeleteSkill,
    )
}

@Composable
fun RoutineTemplateSingleItem(
    list: List<SkillItemMapper>,
    isRoutineSection: Boolean,
    isEditingMode: Boolean,
    isScrollable: Boolean,
    onCreateSkill: (String) -> Unit,
    onUpdateSkill: (String, Boolean) -> Unit,
    onDeleteSkill: (SkillItemMapper) -> Unit,
) {
    // When scrollable, cards sit side by side in a row that scrolls horizontally; otherwise they
    // stack in a column that does not scroll by itself. Both use paddingBig between cards.
    if (isScrollable) {
        Row(
            modifier =
                Modifier
                    .horizontalScroll(rememberScrollState())
                    .graphicsLayer { clip = false },
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingBig),
        ) {
            RoutineTemplateSingleContent(
                list = list,
                isRoutineSection = isRoutineSection,
                isEditingMode = isEditingMode,
                onCreateSkill = onCreateSkill,
                onUpdateSkill = onUpdateSkill,
                onDeleteSkill = onDeleteSkill,
            )
        }
    } else {
        Column(
            modifier = Modifier.graphicsLayer { clip = false },
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.paddingBig),
        ) {
            RoutineTemplateSingleContent(
                list = list,
                isRoutineSection = isRoutineSection,
                isEditingMode = isEditingMode,
                onCreateSkill = onCreateSkill,
                onUpdateSkill = onUpdateSkill,
                onDeleteSkill = onDeleteSkill,
            )
        }
    }
}

@Composable
fun RoutineTemplateSingleContent(
    list: List<SkillItemMapper>,
    isRoutineSection: Boolean,
    isEditingMode: Boolean,
    onCreateSkill: (String) -> Unit,
    onUpdateSkill: (String, Boolean) -> Unit,
    onDeleteSkill: (SkillItemMapper) -> Unit,
) {
    // Cards go straight into the parent Row or Column, so its spacedBy arrangement separates them;
    // an empty list emits nothing.
    for (rm in list) {
        // The padding comes after the size modifiers, so it is taken out of the 270dp square
        // rather than added to it.
        Card(
            modifier =
                Modifier
                    .width(CARD_HEIGHT.dp)
                    .height(CARD_HEIGHT.dp)
                    .padding(top = AppTheme.dimensions.paddingDefault),
            shape = RoundedCornerShape(AppTheme.dimensions.paddingMedium),
            elevation = CardDefaults.elevatedCardElevation(AppTheme.dimensions.leafPageSpacerHeight),
        ) {
            // Card content is laid out as a column, so this header sits above the details area.
            // The delete callback receives the whole item, while create and update receive only
            // idSkill.
            ItemTemplateTop(
                title = rm.title,
                subtitle = rm.subtitle,
                imageBytes = rm.imageBytes,
                isEditingMode = isEditingMode,
                origin = rm.origin,
                onDeleteSkill = { onDeleteSkill(rm) },
            )
            // A null skillsDetail drops the details area entirely, leaving only the header. An
            // empty list still draws the box with its switch or plus button.
            rm.skillsDetail?.let { skills ->
                ItemTemplateBottom(
                    skillsDetailList = skills,
                    modifier =
                        Modifier
                            .background(AppTheme.colors.surface1)
                            .fillMaxWidth()
                            .padding(AppTheme.dimensions.paddingMedium),
                    isRoutineSection = isRoutineSection,
                    active = rm.isActive,
                    onCreateSkill = { onCreateSkill(rm.idSkill) },
                    onUpdateSkill = { checked -> onUpdateSkill(rm.idSkill, checked) },
                )
            }
        }
    }
}

@Composable
fun ItemTemplateTop(
    title: String,
    subtitle: String,
    imageBytes: ByteArray?,
    isEditingMode: Boolean,
    origin: MyAISkillOrigin?,
    onDeleteSkill: () -> Unit,
) {
    // The text column is drawn over the image section and pinned to its bottom-start corner.
    Box {
        TopImageSection(
            imageBytes = imageBytes,
            origin = origin,
            isEditingMode = isEditingMode,
            onDeleteSkill = onDeleteSkill,
        )

        Column(
            Modifier
                .align(alignment = Alignment.BottomStart)
                .padding(AppTheme.dimensions.paddingMedium),
        ) {
            Row {
                // weight(1f) gives the text all width left after the arrow, so a long title wraps
                // and is ellipsized after two lines instead of pushing the arrow out.
                Column(modifier = Modifier.weight(1f)) {
                    Headline5Serif(
                        text = title,
                        color = AppTheme.colors.textFixedWhitePrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )
                    // A blank subtitle, such as "" in PREVIEW_AI_TEMPLATE, removes both the spacer
                    // and the line, so the title moves down to the bottom edge.
                    if (subtitle.isNotBlank()) {
                        Spacer(modifier = Modifier.height(AppTheme.dimensions.paddingMedium))
                        Body2(
                            text = subtitle,
                            color = AppTheme.colors.textFixedWhitePrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
                Spacer(modifier = Modifier.size(AppTheme.dimensions.paddingMedium))
                // The arrow is aligned to the bottom of the row, level with the last text line.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_go),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(AppTheme.dimensions.paddingDefault)
                            .align(Alignment.Bottom),
                    tint = AppTheme.colors.textFixedWhitePrimary,
                )
            }
        }
    }
}

@Composable
fun TopImageSection(
    imageBytes: ByteArray?,
    origin: MyAISkillOrigin?,
    isEditingMode: Boolean,
    onDeleteSkill: () -> Unit,
) {
    // Children are drawn in order, each over the previous one: photo, gradient, origin badge,
    // close icon.
    Box(modifier = Modifier.height(IMAGE_HEIGHT.dp)) {
        if (imageBytes != null) {
            // The bytes are decoded on the main thread on every recomposition of this section. The
            // resulting Bitmap is the model handed to AsyncImage, with banner_account_linkage as
            // its error painter.
            val imageBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            AsyncImage(
                model = imageBitmap,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                error = painterResource(id = R.drawable.banner_account_linkage),
                contentScale = ContentScale.Crop,
            )
        }
        // The gradient covers the whole header, above the photo and under the badge and the title
        // text.
        Image(
            painter = painterResource(id = R.drawable.bg_details_gradient),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        // LEARNED and OEM share the stars icon and USER gets the user icon. Any other origin,
        // including null, gives null, so the following ?.let draws no badge. The badge keeps the
        // box's default top-start position.
        when (origin) {
            MyAISkillOrigin.LEARNED,
            MyAISkillOrigin.OEM,
            -> {
                R.drawable.ic_ai_stars
            }

            MyAISkillOrigin.USER -> {
                R.drawable.ic_user_routines
            }

            else -> {
                null
            }
        }?.let { icon ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(AppTheme.dimensions.paddingMedium)
                    .alpha(1f),
                tint = AppTheme.colors.iconFixedWhitePrimary,
            )
        }
        // The close icon stays in the layout and is only made visible in editing mode
        val alpha = if (isEditingMode) 1f else 0f
        // clickable is enabled only in editing mode, so a tap on the invisible icon at other times
        // does not delete the skill.
        Icon(
            painter = painterResource(id = R.drawable.ic_close_filled),
            contentDescription = null,
            modifier = Modifier
                .padding(AppTheme.dimensions.paddingMedium)
                .align(Alignment.TopEnd)
                .alpha(alpha)
                .clickable(enabled = isEditingMode) {
                    onDeleteSkill()
                },
            tint = AppTheme.colors.iconFixedWhitePrimary,
        )
    }
}

@Composable
fun ItemTemplateBottom(
    skillsDetailList: List<SkillsDetail>,
    active: Boolean,
    isRoutineSection: Boolean,
    modifier: Modifier,
    onCreateSkill: () -> Unit,
    onUpdateSkill: (Boolean) -> Unit,
) {
    // The caller's modifier comes first, so its background and paddingMedium wrap the fixed
    // height. The whole area is BOX_HEIGHT plus paddingMedium on top and bottom.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(BOX_HEIGHT.dp),
    ) {
        Column {
            // One line per detail, in list order, stacked from the top of the fixed-height box.
            skillsDetailList.forEach {
                FeatureSpecification(
                    image = it.image,
                    description = it.description,
                )
            }
        }
        if (isRoutineSection) {
            // The factory builds one MBSwitch for this AndroidView. update runs once the view
            // exists and again on recomposition, which keeps the view in step with active.
            AndroidView(
                factory = { context -> MBSwitch(context) },
                modifier = Modifier.align(Alignment.CenterEnd),
                update = { switch ->
                    // Sync the state without notifying the listener
                    // The listener is detached before isChecked is set, so a value pushed down
                    // from `active` is not reported back through onUpdateSkill as if the user
                    // had toggled it.
                    switch.setOnCheckedChangeListener(null)
                    if (switch.isChecked != active) {
                        switch.isChecked = active
                    }
                    // Re-attaching here also installs the onUpdateSkill from the current
                    // composition, whether or not the state changed.
                    switch.setOnCheckedChangeListener { _, isChecked ->
                        onUpdateSkill(isChecked)
                    }
                },
            )
        } else {
            // Template section: a circular plus button at the centre-end. Its size is
            // paddingLarge, and a tap reports the card's idSkill through onCreateSkill.
            PlusButton(
                modifier =
                    Modifier
                        .size(AppTheme.dimensions.paddingLarge)
                        .align(Alignment.CenterEnd),
                onCreateSkill = onCreateSkill,
            )
        }
    }
}

@Composable
fun FeatureSpecification(
    image: Int?,
    description: String,
) {
    // Null and 0 both count as no icon, and the same test below picks between icon and spacer.
    // Example: SKILL_DETAILS has image null, giving a spacer and textSecondary; FULL_SKILL_DETAILS
    // has a drawable, giving the icon and textPrimary.
    val type =
        if (image != null && image != 0) {
            AppTheme.colors.textPrimary
        } else {
            AppTheme.colors.textSecondary
        }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (image != null && image != 0) {
            Icon(
                painter = painterResource(id = image),
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE.dp),
                tint = AppTheme.colors.iconDefault,
            )
        } else {
            // The paddingBig spacer keeps the description indented when there is no icon.
            Spacer(Modifier.size(AppTheme.dimensions.paddingBig))
        }

        Body2(
            modifier = Modifier.padding(start = AppTheme.dimensions.paddingSmall),
            text = description,
            color = type,
        )
    }
}

@Composable
fun PlusButton(
    modifier: Modifier,
    onCreateSkill: () -> Unit,
) {
    // Padding sits outside the clip, so the circle is inset from the given size. The border is
    // drawn on that circle, and clickable comes after clip, so the touch feedback stays inside the
    // circle.
    Box(
        modifier =
            modifier
                .padding(AppTheme.dimensions.paddingTiny)
                .clip(CircleShape)
                .border(
                    width = AppTheme.dimensions.elevation1,
                    color = AppTheme.colors.fixAccentPrimary,
                    shape = CircleShape,
                ).clickable {
                    onCreateSkill()
                },
    ) {
        // The add icon is centred inside the ring with a tiny inset of its own.
        Icon(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .padding(AppTheme.dimensions.paddingTiny),
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            tint = AppTheme.colors.primaryButtonFill,
        )
    }
}

/**
 * Template-section preview: one scrolling card with a subtitle, no origin badge, an icon detail
 * line and a plus button.
 */
@MyStarPreview
@Composable
fun RoutineTemplateSingleItemTemplatePreview() {
    AppTheme {
        RoutineTemplateSingleItem(
            list = listOf(PREVIEW_USER_TEMPLATE),
            isEditingMode = false,
            isRoutineSection = false,
            onCreateSkill = {},
            onDeleteSkill = {},
            onUpdateSkill = { _, _ -> },
            isScrollable = true,
        )
    }
}

/**
 * Routine-section preview: one scrolling card with no subtitle, a spacer-indented detail line and
 * a switch set on from isActive.
 */
@MyStarPreview
@Composable
fun RoutineTemplateSingleItemRoutinePreview() {
    AppTheme {
        RoutineTemplateSingleItem(
            list = listOf(PREVIEW_AI_TEMPLATE),
            isEditingMode = false,
            isRoutineSection = true,
            onCreateSkill = {},
            onDeleteSkill = {},
            onUpdateSkill = { _, _ -> },
            isScrollable = true,
        )
    }
}
