/*
 * Fetches account information for a pid as a Flow of Resource results.
 */
package com.selrano.descarga.domain.repositories

import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.resource.Resource
import kotlinx.coroutines.flow.Flow

interface IzziRepository {
    fun getAccountInfo(pid: String): Flow<Resource<AccountInfoDto>>
}
