/*
 * Fetches the registration wall config once; the result may be null.
 */
package com.selrano.descarga.data.datasources

import com.selrano.descarga.data.entities.uipage.UiRegistrationWallEntity

interface UiConfigRemoteDataSource {
    suspend fun getUiRegistrationWallConfig(): UiRegistrationWallEntity?
}
