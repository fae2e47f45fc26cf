package com.welredor.android.errorreporting.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.welredor.android.errorreporting.db.model.ErrorEntity
import io.reactivex.Flowable
import java.util.Date

/**
 * Stored error reports (Room generates ErrorDao_Impl from these queries).
 */
@Dao
interface ErrorDao {
    @Insert
    fun reportError(error: ErrorEntity): Long

    @Query("""
        DELETE FROM errors
    """)
    fun deleteAllErrors()

    @Query("""
        DELETE FROM errors
        WHERE id IN ( SELECT id
                      FROM errors
                      WHERE time < :fromTime)
    """)
    /**
     * Removes reports older than fromTime, published or not; the Date is compared as epoch
     * milliseconds.
     */
    fun dropErrors(fromTime: Date)

    @Query("""
        UPDATE errors SET published = 1
        WHERE id = :errorId
        """)
    fun setReported(errorId: Long)

    @Query("""
        SELECT count(*) FROM errors
        WHERE time >= :fromTime
        """)
    /**
     * Emits again whenever the errors table changes, and counts published and unpublished reports
     * alike.
     */
    fun countErrors(fromTime: Date): Flowable<Int>

    @Query("""
        SELECT * FROM errors
        WHERE published = 0
        """)
    /**
     * Emits again after setReported too, so reports drop out of the list once they are marked
     * published.
     */
    fun unpublishedErrors(): Flowable<List<ErrorEntity>>
}
