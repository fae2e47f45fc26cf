/*
 * Function object that writes a debug line with the given resource when loading from the
 * repository starts.
 */
package com.selrano.descarga.data.managers.epg

import com.selrano.descarga.domain.resource.Resource
import com.selrano.descarga.domain.utils.logger.Timber

internal class LoadFromRepoStartLogger: suspend (Resource<EpgDataBinding?>) -> Unit {
    override suspend fun invoke(resource: Resource<EpgDataBinding?>) {
        Timber.d("EpgSync: Started - loadFromRepo $resource")
    }
}
