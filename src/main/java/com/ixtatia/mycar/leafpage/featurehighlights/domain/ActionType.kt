package com.ixtatia.mycar.leafpage.featurehighlights.domain

/**
 * The kind of a highlight's call to action (see ApiActionType).
 */
enum class ActionType {
    ACTIVE,
    INACTIVE,
    PURCHASABLE_INACTIVE,
    INFORMAL
}
