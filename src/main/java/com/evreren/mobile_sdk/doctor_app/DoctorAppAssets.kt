package com.evreren.mobile_sdk.doctor_app

import android.content.Context
import android.graphics.Bitmap
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.evreren.mobile_sdk.api_data.ApiDataClient
import com.evreren.mobile_sdk.configurations.AssetPathConfig
import com.evreren.mobile_sdk.configurations.HttpMethod
import com.evreren.mobile_sdk.extensions.ZipExtractor
import io.ktor.client.call.receive
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles downloading and unzipping assets needed for the doctor app feature
 */
class DoctorAppAssets(private val context: Context) {

    var assetsPath: String? = null
    private val apiClient = ApiDataClient()
    private val bitmapCache = HashMap<String, Bitmap>()

    /**
     * Start downloading assets if necessary and then unzip
     *
     * @param completion Lambda that receives whether or not assets are ready for use
     */
    fun prepareAssets(completion: (Boolean) -> Unit) {
        // Unzipping an earlier download is tried first, so no network call is made when the assets
        // already exist.
        var isAssetReady = installAssets()

        if (!isAssetReady) {
            val onInstalled: () -> Unit = {
                completion(installAssets())
            }

            // Each call starts a new coroutine that nothing cancels, and completion then runs on a
            // Default dispatcher thread, not the caller's.
            CoroutineScope(Dispatchers.Default).launch {
                try {
                    val assetUrl = "https://sdk-assets.example/artifactory/files/doctor-app-assets/android/1.0/doctor_app.zip"
                    val response = apiClient.executeRequest(assetUrl, HttpMethod.GET, HashMap(), null)
                    val stream: InputStream = response.call.receive()
                    File(AssetPathConfig.pathFor(context)).outputStream().use { fileOut ->
                        stream.copyTo(fileOut)
                    }
                } catch (e: Exception) {
                    // A failed download shows up as a failed install below
                }
                // Runs whether or not the download succeeded; the result comes from retrying the
                // unzip.
                onInstalled()
            }
        } else {
            completion(true)
        }
    }

    /**
     * Unzips downloaded assets
     *
     * @return Flag indicating success/failure
     */
    fun installAssets(): Boolean {
        return try {
            val assetFile = File(AssetPathConfig.pathFor(context))
            val dest = "${context.cacheDir.absolutePath}/px/doctor_app/1.0"
            ZipExtractor.unzip(assetFile, dest)
            // Set only after a successful unzip; a failed install leaves the previous value.
            assetsPath = dest
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Loads an image from the installed assets, caching it after the first load
     *
     * @param name The name of the image file to load
     */
    fun loadBitmap(name: String): Bitmap? {
        // Entries are never evicted and stay for the lifetime of this object.
        val cached = bitmapCache[name]
        if (cached != null) return cached
        // Returns null until an install has succeeded.
        val path = assetsPath ?: return null
        val file = File("$path/$name.png")
        if (!file.exists()) return null
        val bitmap = BitmapFactoryInstrumentation.decodeFile(file.absolutePath)
        bitmapCache[name] = bitmap
        return bitmap
    }
}
