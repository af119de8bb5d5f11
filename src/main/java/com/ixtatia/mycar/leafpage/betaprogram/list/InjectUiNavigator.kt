/*
 * Looks up a UiNavigator from the given component's Koin scope on each call, passing the optional
 * qualifier and parameters through to the scope's get.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import android.content.ComponentCallbacks
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

public class InjectUiNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> UiNavigator{
    override fun invoke(): UiNavigator {
        return callbacks.getKoinScope()
            .get(clazz = UiNavigator::class, qualifier = qualifier, parameters = parameters)
    }
}
