/*
 * Lists four variants of a bottom action area; the constants carry no behaviour of their own.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

enum class ActionBottomView{
    GENERAL,
    CALL_POLICE,
    CALL_SUPPORT,
    SINGLE_BUTTON
}
