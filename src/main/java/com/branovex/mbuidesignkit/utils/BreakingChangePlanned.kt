package com.branovex.mbuidesignkit.utils

/**
 * Marks an API that an upcoming version changes or removes; [message] says how.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
annotation class BreakingChangePlanned(val message: String)
