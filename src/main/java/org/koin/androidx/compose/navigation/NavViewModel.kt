/*
 * Resolves a Koin-managed ViewModel of type T for a composable and keeps it in the owner's
 * ViewModelStore. The default arguments come from the current composition: the local
 * ViewModelStoreOwner, extras built from it, and the current Koin scope. The function is kept only
 * as a deprecated alias of koinViewModel.
 */
package org.koin.androidx.compose.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@Deprecated(
    "koinNavViewModel() is deprecated in favor of koinViewModel().",
    ReplaceWith("koinViewModel()", "org.koin.compose.viewmodel")
)
@Composable
inline fun <reified T : ViewModel> koinNavViewModel(
    qualifier: Qualifier? = null,
    owner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    extras: CreationExtras = defaultExtras(owner),
    scope: Scope = currentKoinScope(),
    noinline parameters: ParametersDefinition? = null
): T = resolveViewModel(
    T::class,
    owner.viewModelStore,
    key,
    extras,
    qualifier,
    scope,
    parameters
)
