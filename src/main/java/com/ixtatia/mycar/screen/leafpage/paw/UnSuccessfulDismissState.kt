package com.ixtatia.mycar.screen.leafpage.paw

/**
 * A subclass of [ProfileAssignmentViewState]. Represents the StatusView
 * once a Wizard has been dismissed unsuccessfully.
 */
object UnSuccessfulDismissState : ProfileAssignmentViewState()
