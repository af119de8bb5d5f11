/*
 * Holds the store page URL and the error text to show.
 */
package com.ixtatia.mycar.screen.leafpage.spa

data class SpaContainerViewState(var url: String? = null, var errorMsg: String? = null)
