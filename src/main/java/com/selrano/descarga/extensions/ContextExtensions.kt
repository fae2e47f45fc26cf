package com.selrano.descarga.extensions

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The one preferences DataStore of the app (credentials, user flags, session ids); the delegate
 * keeps a single instance per process, as DataStore requires.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preferences")

/**
 * The installed version name, e.g. "5.2.0_tv.stg"; empty when the manifest gives none.
 */
fun Context.getVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName.orEmpty()

/**
 * A plain OK/Cancel confirmation; each button runs its action and closes the dialog. The caller
 * shows it.
 */
fun Context.createSimpleDialog(
    title: String,
    message: String,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit
): AlertDialog = AlertDialog.Builder(this)
    .setTitle(title)
    .setMessage(message)
    .setPositiveButton(android.R.string.ok) { dialog, _ ->
        positiveAction()
        // The action runs before the dismiss, so anything it reads from the dialog is still there.
        dialog.dismiss()
    }
    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
        negativeAction()
        // A back press or a touch outside closes the dialog without calling either action.
        dialog.dismiss()
    }
    .create()
