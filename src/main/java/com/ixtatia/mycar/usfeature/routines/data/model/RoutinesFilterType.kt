/*
 * Three routine filter kinds; ordinals follow declaration order, so ALL_FILTER is 0.
 */
package com.ixtatia.mycar.usfeature.routines.data.model

enum class RoutinesFilterType {
    ALL_FILTER,
    AI_FILTER,
    USER_FILTER
}
