/*
 * Turns the client configuration query result into a ClientConfigDto with the default URL path,
 * version requirement and data destinations. map reads clientConfig through safe calls and passes
 * nested parts to private helpers. A missing clientConfig therefore still yields a full DTO with
 * null or empty parts.
 */
package com.selrano.descarga.data.remote.mappers

import com.selrano.descarga.data.queries.ClientConfigQuery
import com.selrano.descarga.domain.dtos.VersionStatusType
import com.selrano.descarga.domain.dtos.client_config.ClientConfigDto
import com.selrano.descarga.domain.dtos.client_config.DataDestinationDto
import com.selrano.descarga.domain.dtos.client_config.VersionRequirementDto
import com.selrano.descarga.domain.mapper.Mapper

class ClientConfigResponseMapper: Mapper<ClientConfigQuery.Data, ClientConfigDto> {

    override fun map(value: ClientConfigQuery.Data): ClientConfigDto {
       return ClientConfigDto(
           defaultUrlPath = value.clientConfig?.defaultUrlPath,
           versionRequirement = this.mapVersioning(value.clientConfig?.versionRequirement),
           dataDestinations = this.mapDataDestinations(value.clientConfig?.dataDestinations)
       )
    }

    /**
     * A null requirement still yields a DTO. The status comes from VersionStatusType.fromValue,
     * which may receive a null raw value.
     */
    private fun mapVersioning(data: ClientConfigQuery.VersionRequirement?): VersionRequirementDto {
        return VersionRequirementDto(
            versionStatus = VersionStatusType.fromValue(data?.versionStatus?.rawValue),
            message = data?.message
        )
    }

    /**
     * A null list becomes empty. Null entries inside it are kept, and each becomes a
     * DataDestinationDto with all fields null.
     */
    private fun mapDataDestinations(data: List<ClientConfigQuery.DataDestination?>?): List<DataDestinationDto> {
        return data?.map { this.mapDataDestination(it) } ?: emptyList()
    }

    private fun mapDataDestination(data: ClientConfigQuery.DataDestination?): DataDestinationDto {
        return DataDestinationDto(
            name = data?.name,
            creationName = data?.creationName,
            description = data?.description,
            website = data?.website,
            category = data?.category
        )
    }

}
