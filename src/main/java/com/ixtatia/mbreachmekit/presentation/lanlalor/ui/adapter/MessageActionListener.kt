/*
 * Callbacks a screen implements to receive actions on message rows, plus the last completely
 * visible position once scrolling stops; message items call the select, check and long-select
 * ones.
 */
package com.ixtatia.mbreachmekit.presentation.lanlalor.ui.adapter

import com.ixtatia.mbreachmekit.domain.model.Message

interface MessageActionListener {

    fun onMessageSelected(message: Message)

    fun onMessageCheckedChange(message: Message, isChecked: Boolean)

    fun onMessageLongSelected(message: Message)

    fun onMessageMarkedAsUnread(message: Message)

    fun onMessageMarkedAsRead(message: Message)

    fun onMessageDeleted(message: Message)

    fun onMoveMessage(message: Message)

    fun onScrollPosition(position: Int)
}
