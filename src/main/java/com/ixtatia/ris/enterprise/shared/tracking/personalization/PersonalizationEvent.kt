/*
 * Wraps a navigation event whose tag the caller supplies and which is always sent to MyStarEvent
 * as an action.
 */
package com.ixtatia.ris.enterprise.shared.tracking.personalization

import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

sealed class PersonalizationEvent(
    tag: String,
    isAction: Boolean,
    values: Map<String, String> = emptyMap(),
) : MyStarEvent(tag = tag, isAction = isAction, values) {
   class UserNavigated(tag: String) : PersonalizationEvent(tag, true)

}
