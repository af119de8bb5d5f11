/*
 * Mutable flags; a new instance starts loading, not disabled, not activated.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

data class EvAssistantStatusParams(
    var isDisabled: Boolean = false,
    var isLoading: Boolean = true,
    var isActived: Boolean = false
)
