/*
 * Adapts OabViewModel.onBackPressed into a Boolean-returning function value for back handling.
 */
package com.ixtatia.mycar.aftersales.ui.screens.booking

private class OabScreenOnBackPressed constructor(
    private val viewModel: OabViewModel,
) : () -> Boolean {
    override fun invoke(): Boolean = viewModel.onBackPressed()
}
