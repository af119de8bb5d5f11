package com.ixtatia.mbappfamily.profile.layout

import com.ixtatia.mbappfamily.profile.fields.ProfileField

/**
 * How [ProfileItemsLayoutCreator] places some fields' rows: by default each row takes the whole width.
 */
sealed class ProfileFieldLayoutRule {

    /** The rows of [leftField] and [rightField] share one line, [leftField] on the left, when both are shown. */
    class ToSideOf(
        val leftField: Class<out ProfileField>,
        val rightField: Class<out ProfileField>
    ) : ProfileFieldLayoutRule()
}
