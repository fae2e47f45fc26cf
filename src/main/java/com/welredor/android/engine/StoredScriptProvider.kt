package com.welredor.android.engine

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Serves the workspace's segment script from the file the SDK keeps it in.
 */
internal class StoredScriptProvider(private val file: File) : ScriptProvider {
    /**
     * The file is read on the io scheduler at each subscription; a missing or unreadable file ends
     * the stream with an error.
     */
    override val script: Observable<String> =
        Observable.fromCallable { file.readText() }.subscribeOn(Schedulers.io())
}
