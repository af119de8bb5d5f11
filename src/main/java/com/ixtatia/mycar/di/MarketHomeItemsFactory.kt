/*
 * Supplies market home-tab items as an empty list, ignoring both the scope and the parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.hometab.shared.BaseHomeItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

fun marketHomeItems(scope: Scope, paramsDefinition: () -> ParametersHolder): List<BaseHomeItem> {
    return listOf()
}
