/*
 * Mirrors a list LiveData as true when it holds a non-null, non-empty list, and false otherwise.
 */
package mercedesbenz.feature.common.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun listNotEmptyMediatorOf(source: LiveData<out List<*>>): MediatorLiveData<Boolean> =
    MediatorLiveData<Boolean>().apply {
        addSource(source) {
            value = !it.isNullOrEmpty()
        }
    }
