package com.welredor.android.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.errorreporting.db.ErrorDao
import com.welredor.android.errorreporting.db.model.ErrorEntity

/**
 * The SDK's own database: the error reports waiting for upload.
 */
@Database(entities = [ErrorEntity::class], version = 1, exportSchema = false)
@TypeConverters(DateConverter::class)
internal abstract class WelredorDatabase : RoomDatabase() {
    /**
     * Changing ErrorEntity's columns without raising the version makes schema validation fail when
     * an existing database opens.
     */
    abstract fun errorDao(): ErrorDao
}
