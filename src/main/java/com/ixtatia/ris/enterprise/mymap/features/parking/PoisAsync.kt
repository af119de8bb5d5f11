/*
 * Runs poisBody as a child Deferred of the receiving scope, passing the nullable extended box,
 * finOrVin, user and callback straight through. Unlike the on-street helper, it names no
 * dispatcher, so the scope's own context applies.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import com.ixtatia.mycar.mapproviderapi.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchListCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.poisAsync(
    extendedBox: BoundingBox?,
    finOrVin: String,
    user: User,
    categorySearchListCallback: CategorySearchListCallback
): Deferred<Unit> = async {
    poisBody(extendedBox, finOrVin, user, categorySearchListCallback)
}
