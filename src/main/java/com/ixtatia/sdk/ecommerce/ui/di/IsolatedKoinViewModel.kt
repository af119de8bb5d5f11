/*
 * ViewModel base joining a Koin scope ViewModel with the isolated Koin component interface.
 */
package com.ixtatia.sdk.ecommerce.ui.di

import com.ixtatia.sdk.ecommerce.di.IsolatedKoinComponent
import org.koin.androidx.scope.ScopeViewModel
import org.koin.core.Koin

open class IsolatedKoinViewModel : ScopeViewModel(), IsolatedKoinComponent
