package com.welredor.android.common.room.converters

import androidx.room.TypeConverter
import java.util.Date

/**
 * Stores dates in Room as epoch milliseconds.
 */
object DateConverter {
    /**
     * Room uses both directions to write and read ErrorEntity.time.
     */
    @JvmStatic
    @TypeConverter
    fun fromTimestamp(value: Long): Date = Date(value)

    @JvmStatic
    @TypeConverter
    fun dateToTimestamp(date: Date): Long = date.time
}
