package com.welredor.android.errorreporting.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A stored error report; [published] once the server took (or rejected) it.
 */
@Entity(tableName = "errors")
data class ErrorEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val time: Date,
    val published: Boolean,
    val userId: String?,
    val domain: String?,
    val url: String?,
    val referrer: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val additionalDetails: String?,
    val userAgent: String?
)
