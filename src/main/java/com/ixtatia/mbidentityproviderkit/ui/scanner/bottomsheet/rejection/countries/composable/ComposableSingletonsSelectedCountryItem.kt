/*
 * Stores a composable lambda drawing SelectedCountryItem for "Deutschland" with an empty click
 * handler.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.runtime.Composable

val selectedCountryItemLambda =
    @Composable {
        SelectedCountryItem(selectedCountry = "Deutschland", onCountryClicked = {})
    }
