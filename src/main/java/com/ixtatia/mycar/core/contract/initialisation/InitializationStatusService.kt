/*
 * Exposes initialization status as a StateFlow, which always holds a current value for observers.
 */
package com.ixtatia.mycar.core.contract.initialisation

import kotlinx.coroutines.flow.StateFlow

interface InitializationStatusService {
    val initializationStatusFlow: StateFlow<InitializationStatus>
}
