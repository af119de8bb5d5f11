@file:JvmName("NavigationStates")

package com.drasazo.android.controllers.shared.conductor

/** [state] as its host shows it. */
fun toNavigationState(state: PrivateNavigationState): NavigationState = state.toNavigationState()
