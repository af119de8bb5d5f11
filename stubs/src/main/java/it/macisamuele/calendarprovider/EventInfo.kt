/*
 * Small working replacement of calendarprovider-lib (not served; it was published on JCenter only): only the members
 * the home screen's appointments call, on Android's calendar provider (CalendarContract).
 */
package it.macisamuele.calendarprovider

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.provider.CalendarContract
import java.util.Date

/** One occurrence of a calendar event. */
class EventInfo(
    val id: Long,
    val title: String?,
    val location: String?,
    val startDate: Date,
    val endDate: Date,
    val isAllDayEvent: Boolean,
) {
    companion object {
        private val INSTANCE_COLUMNS = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
        )

        /**
         * The event occurrences between [begin] and [end], in start order; [selection] and [selectionArgs] narrow
         * them further (null for all). Needs the calendar read permission.
         */
        @JvmStatic
        fun getEvents(
            context: Context,
            begin: Date,
            end: Date,
            selection: String?,
            selectionArgs: Array<String>?,
        ): List<EventInfo> {
            val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
                ContentUris.appendId(it, begin.time)
                ContentUris.appendId(it, end.time)
            }.build()
            val cursor = context.contentResolver.query(
                uri, INSTANCE_COLUMNS, selection, selectionArgs, "${CalendarContract.Instances.BEGIN} ASC"
            ) ?: return emptyList()
            return cursor.use {
                buildList {
                    while (it.moveToNext()) {
                        add(
                            EventInfo(
                                id = it.getLong(0),
                                title = it.getString(1),
                                location = it.getString(2),
                                startDate = Date(it.getLong(3)),
                                endDate = Date(it.getLong(4)),
                                isAllDayEvent = it.getInt(5) != 0,
                            )
                        )
                    }
                }
            }
        }

        /**
         * The given columns of the event [eventId] (event columns and those of its calendar); empty when there is
         * no such event.
         */
        @JvmStatic
        fun getInformation(context: Context, eventId: Long, fields: List<String>): ContentValues {
            val values = ContentValues()
            val uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            context.contentResolver.query(uri, fields.toTypedArray(), null, null, null)?.use {
                if (it.moveToFirst()) DatabaseUtils.cursorRowToContentValues(it, values)
            }
            return values
        }
    }
}
