/*
 * Resolves BetaProgramListViewModel through Koin as a function that is called on demand. Each call
 * reads the owner and extras producers, then asks resolveViewModel for the instance tied to that
 * owner's store.
 */
package com.ixtatia.mycar.leafpage.betaprogram.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.viewmodel.resolveViewModel

public class BetaProgramListViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> BetaProgramListViewModel{
    override fun invoke(): BetaProgramListViewModel {
        // The null argument is the key. Custom extras take precedence, and the fragment's default
        // creation extras are used otherwise. The fragment's Koin scope supplies the dependencies.
        return resolveViewModel(
            BetaProgramListViewModel::class,
            ownerProducer().viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters,
        )
    }
}
