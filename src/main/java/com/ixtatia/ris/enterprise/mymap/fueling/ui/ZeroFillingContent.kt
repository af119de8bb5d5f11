/*
 * Composable entry point that shows ZeroFillingScreen with no parameters or state.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.ui

import androidx.compose.runtime.Composable
import com.ixtatia.ris.enterprise.mymap.fueling.ui.error.ZeroFillingScreen

@Composable
internal fun ZeroFillingContent() {
    ZeroFillingScreen()
}
