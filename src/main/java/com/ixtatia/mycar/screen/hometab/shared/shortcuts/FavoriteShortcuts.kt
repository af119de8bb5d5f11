/*
 * Holds a list of shortcuts together with a flag for showing a "more" button.
 */
package com.ixtatia.mycar.screen.hometab.shared.shortcuts

data class FavoriteShortcuts(val shortcuts: List<Shortcut>, val showMoreButton: Boolean)
