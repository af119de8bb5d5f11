/*
 * Stores two composable lambdas that each draw a CountryRow for "Deutschland" with a click handler
 * that does nothing.
 */
package com.ixtatia.mbidentityproviderkit.ui.scanner.bottomsheet.rejection.countries.composable

import androidx.compose.runtime.Composable

val countryRowLambda1 =
    @Composable {
        CountryRow(country = "Deutschland", onCountryRowClicked = {})
    }
val countryRowLambda2 =
    @Composable {
        CountryRow(country = "Deutschland", onCountryRowClicked = {})
    }
