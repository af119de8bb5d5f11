package com.ixtatia.mycar.carstatus.domain

/**
 * The car status module's sender of commands through the mobile SDK, a single of carStatusModule. Nothing in the
 * app asks it for anything yet (commands go through CarCommandProcessor), so it declares no members.
 */
class SDKCommandSender
