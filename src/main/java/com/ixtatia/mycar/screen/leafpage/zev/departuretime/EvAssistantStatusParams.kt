/*
 * Holds mutable EV assistant flags that default to loading, not disabled and not active.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

data class EvAssistantStatusParams(
    var isDisabled: Boolean = false,
    var isLoading: Boolean = true,
    var isActived: Boolean = false
)
