/*
 * Carries the dialog message and info text, either of which may be null.
 */
package com.ixtatia.mycar.screen.leafpage.engine.popup

data class VansEnginePopupViewState(val msg: String?, val info: String?)
