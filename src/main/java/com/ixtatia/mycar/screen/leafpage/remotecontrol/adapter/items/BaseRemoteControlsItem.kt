package com.ixtatia.mycar.screen.leafpage.remotecontrol.adapter.items

/**
 * A section of the remote controls leaf page (the favourites, the other controls, the hint about services running
 * out).
 */
abstract class BaseRemoteControlsItem

/**
 * The hint that services of remote controls run out soon.
 */
object RemoteControlsExpiringSoonItem : BaseRemoteControlsItem()
