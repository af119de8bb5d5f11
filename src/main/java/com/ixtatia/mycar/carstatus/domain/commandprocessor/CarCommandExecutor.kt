package com.ixtatia.mycar.carstatus.domain.commandprocessor

/**
 * Executes car commands for the backend dependencies of the car status module (declareBackendDependencies).
 * Nothing in the app calls it yet (commands go through [CarCommandProcessor]), so it declares no members.
 */
interface CarCommandExecutor
