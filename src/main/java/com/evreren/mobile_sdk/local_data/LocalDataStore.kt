package com.evreren.mobile_sdk.local_data

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.evreren.mobile_sdk.session.PXSessionsManager

/**
 * Reads and writes the SDK's values in one preferences file per app id (or session id). Before the
 * SDK has an application there is nowhere to store, so reads give null and writes are dropped.
 */
internal object LocalDataStore {

    fun preferences(id: String?): SharedPreferences? {
        val context = PXSessionsManager.application ?: return null
        // A null id shares one file with the empty id.
        return context.getSharedPreferences("px_data_${id ?: ""}", Context.MODE_PRIVATE)
    }

    fun read(key: LocalDataKey, id: String?): String? =
        preferences(id)?.getString(key.value, null)

    /** A null value removes the key. */
    fun write(value: String?, key: LocalDataKey, id: String?) {
        // edit applies in the background: a read right after sees the new value, but the disk
        // write may lag.
        preferences(id)?.edit {
            if (value == null) remove(key.value) else putString(key.value, value)
        }
    }
}
