package com.ixtatia.mycar.usfeature.routines.data.model

import com.ixtatia.mycar.myai.MyAIActionType
import com.ixtatia.mycar.myai.MyAISkillOrigin
import com.ixtatia.mycar.myai.MyAISkillState
import com.ixtatia.mycar.usfeature.routines.data.networking.models.SkillsDetail
import com.ixtatia.mycar.usfeature.routines.utils.toDrawableRes
import java.time.Instant

/**
 * Template skills take their id and image lookup key from metadata, not from the skill. A missing
 * description becomes an empty string. isEnabled is true only for ENABLED.
 */
fun SkillsResponse.simplifiedSkillResponse(templateImage: List<TemplateImage>):
    SimplifiedSkillResponse {
    return SimplifiedSkillResponse(skillList.map {
        SkillItemMapper(
            idMeta = it.metadata.identifier,
            idSkill = it.skill.identifier,
            title = it.skill.name,
            subtitle = it.metadata.descriptions.firstOrNull()?.value ?: "",
            imageBytes = templateImage.getImageBytes(it.metadata.identifier),
            skillsDetail = it.skill.actionList.map { action ->
                SkillsDetail(
                    description = action.name,
                    image = MyAIActionType.from(action.typeName).toDrawableRes(),
                    category = MyAIActionType.from(action.typeName)
                )
            },
            origin = MyAISkillOrigin.fromAny(it.skill.origin),
            state = MyAISkillState.fromAny(it.skill.state),
            isActive = MyAISkillState.fromAny(it.skill.state) == MyAISkillState.ENABLED

        )

    })
}


/**
 * Maps a list of [Skill] objects to a [SimplifiedSkillResponse].
 */
fun List<Skill>.simplifiedUserSkillResponse(): SimplifiedSkillResponse {
    // User skills carry no description or image. Newlines in action names become spaces so each
    // action reads as one line.
    return SimplifiedSkillResponse(
        map { skill ->
            SkillItemMapper(
                idMeta = skill.librarySkillMetadataIdentifier,
                idSkill = skill.identifier,
                title = skill.name,
                subtitle = "",
                imageBytes = null,
                skillsDetail = skill.actionList.map { action ->
                    SkillsDetail(
                        description = action.name.replace("\n", " "),
                        image = MyAIActionType.from(action.typeName).toDrawableRes(),
                        category = MyAIActionType.from(action.typeName)
                    )
                },
                origin = MyAISkillOrigin.fromAny(skill.origin),
                state = MyAISkillState.fromAny(skill.state),
                isActive = MyAISkillState.fromAny(skill.state) == MyAISkillState.ENABLED
            )
        }
    )
}


/**
 * Filters a [SkillsResponse] based on the provided origins and states.
 * If the response is null or the filtered skill list is empty, returns a default
 * [SkillsResponse] with an empty skill list and the original category list (or empty if original is null).
 *
 * @param allowedOrigins A list of [MyAISkillOrigin] a skill's origin must be contained in.
 * @param allowedStates A list of [MyAISkillState] a skill's state must be contained in.
 * @return A [SkillsResponse] filtered according to the criteria, or a default empty one.
 */
fun SkillsResponse?.filterByOriginAndStateOrDefault(
    allowedOrigins: List<MyAISkillOrigin>,
    allowedStates: List<MyAISkillState>
): SkillsResponse {
    val filteredSkillsOrEmpty = if (this == null || this.skillList.isEmpty()) { // Check if original list is empty or response is null
        emptyList<SkillItem>()
    } else {
        this.skillList.filter {
            val skillOrigin = MyAISkillOrigin.fromAny(it.skill.origin)
            val skillState = MyAISkillState.fromAny(it.skill.state)
            allowedOrigins.contains(skillOrigin) && allowedStates.contains(skillState)
        }
    }

    // With no match, a fresh response is built that keeps the original categories, or an empty
    // list when the response was null.
    return if (filteredSkillsOrEmpty.isEmpty()) {
        SkillsResponse(
            skillList = emptyList(),
            categoryList = this?.categoryList ?: emptyList()
        )
    } else {
        // A non-empty filtered list implies the response was non-null.
        this!!.copy(skillList = filteredSkillsOrEmpty)
    }
}


/**
 * Safely parse a timestamp string (ISO instant). If parsing fails
 * or the value is null we fall back to [Instant.EPOCH] so comparisons still work.
 */
private fun parseDate(date: String?): Instant = try {
    // A null or unparsable timestamp becomes EPOCH, so in the descending sort those skills end up
    // last in their group.
    date?.let { Instant.parse(it) } ?: Instant.EPOCH
} catch (e: Exception) {
    Instant.EPOCH
}

/**
 * Origin must match exactly, not be one of a list. The result lists ENABLED skills first, then
 * DISABLED, each newest first.
 */
fun List<Skill>.filterAndSortByStateAndLastModifiedDescending(
    allowedOrigins: MyAISkillOrigin,
    allowedStates: List<MyAISkillState>,
): List<Skill> {

    val filteredList = mapNotNull { skill ->
        val skillOrigin = MyAISkillOrigin.fromAny(skill.origin)
        val skillState = MyAISkillState.fromAny(skill.state)

        if (skillOrigin == allowedOrigins && allowedStates.contains(skillState)) {
            skill
        } else {
            null
        }
    }

    if (filteredList.isEmpty()) {
        return emptyList()
    }

    return filteredList.groupAndSort()
}

// Helper extension to avoid duplicating the timestamp sort logic
private fun List<Skill>.sortGroup(): List<Skill> =
    sortedByDescending { parseDate(it.timestampLastModified) }

// Sort each group separately and concatenate, ENABLED first
private fun List<Skill>.groupAndSort(): List<Skill> {

    // Only ENABLED and DISABLED skills reach the result, so any other state in allowedStates
    // yields nothing here. sortedByDescending is stable, so equal timestamps keep their input
    // order.
    val enabledSorted = filter { MyAISkillState.fromAny(it.state) == MyAISkillState.ENABLED }
        .sortGroup()

    val disabledSorted = filter { MyAISkillState.fromAny(it.state) == MyAISkillState.DISABLED }
        .sortGroup()

    return enabledSorted + disabledSorted
}

/**
 * An Int matches value. A String matches the name ignoring case, then falls back to its numeric
 * form, so "3" finds the entry whose value is 3. Anything else, including null, gives
 * UNKNOWN_DEFAULT_API.
 */
fun MyAISkillOrigin.Companion.fromAny(value: Any?): MyAISkillOrigin {
    return when (value) {
        is Int -> MyAISkillOrigin.entries.firstOrNull { it.value == value } ?: MyAISkillOrigin.UNKNOWN_DEFAULT_API
        is String -> MyAISkillOrigin.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: value.toIntOrNull()?.let { intValue -> MyAISkillOrigin.entries.firstOrNull { it.value == intValue } }
            ?: MyAISkillOrigin.UNKNOWN_DEFAULT_API
        else -> MyAISkillOrigin.UNKNOWN_DEFAULT_API
    }
}

/**
 * Same rules as the origin parser: Int by value, String by name or number, otherwise
 * UNKNOWN_DEFAULT_API.
 */
fun MyAISkillState.Companion.fromAny(value: Any?): MyAISkillState {
    return when (value) {
        is Int -> MyAISkillState.entries.firstOrNull { it.value == value } ?: MyAISkillState.UNKNOWN_DEFAULT_API
        is String -> MyAISkillState.entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
            ?: value.toIntOrNull()?.let { intValue -> MyAISkillState.entries.firstOrNull { it.value == intValue } }
            ?: MyAISkillState.UNKNOWN_DEFAULT_API
        else -> MyAISkillState.UNKNOWN_DEFAULT_API
    }
}
