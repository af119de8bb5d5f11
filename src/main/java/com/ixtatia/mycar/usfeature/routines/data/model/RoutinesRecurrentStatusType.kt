/*
 * Three recurrence states, in declaration order, with NOT_STARTED at ordinal zero.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

enum class RoutinesRecurrentStatusType {
    NOT_STARTED,
    STARTED,
    STOPPED
}
