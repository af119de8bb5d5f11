package com.ixtatia.ris.enterprise.shared.ui.recyclerview

import androidx.compose.runtime.Composable

/**
 * A recycler item whose content is drawn by a composable instead of an inflated layout.
 */
interface ComposableContentCreator {

    @Composable
    fun CreateContent()
}
