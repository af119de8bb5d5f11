package com.ixtatia.mycar.screen.leafpage.paw

/**
 * The base class of all StatusView types.
 */
open class ProfileAssignmentViewState
