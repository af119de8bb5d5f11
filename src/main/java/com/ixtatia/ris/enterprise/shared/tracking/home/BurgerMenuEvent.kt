/*
 * Declares the single burger menu analytics event: a stateless object that reports a tap on the
 * beta program link as an action tagged "burger_menu", with link_name "mbux_beta_program".
 */
package com.ixtatia.ris.enterprise.shared.tracking.home

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class BurgerMenuEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap()
) : MyStarEvent(
    tag,
    isAction,
    values
) {
    data object BetaProgramEvent : BurgerMenuEvent(
        EVENT_NAME_BURGER_MENU,
        isAction = true, values = mapOf("link_name" to LINK_NAME_BETA_PROGRAM)
    )

    companion object {
        const val EVENT_NAME_BURGER_MENU = "burger_menu"
        private const val LINK_NAME_BETA_PROGRAM = "mbux_beta_program"
    }
}
