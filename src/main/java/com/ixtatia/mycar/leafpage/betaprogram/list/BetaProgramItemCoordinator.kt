/*
 * Callbacks that a beta program card raises, each keyed by the program id, for a coordinator to
 * handle.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

interface BetaProgramItemCoordinator {

    fun cardItemBind(id: String)

    fun cardEnrollmentToggleClicked(id: String, isChecked: Boolean)

    fun cardMoreMenuClicked(id: String, url: String)

    fun cardMoreDetailClicked(id: String, url: String)
}
