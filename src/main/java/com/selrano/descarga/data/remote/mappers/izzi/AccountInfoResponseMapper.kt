/*
 * Copies the five account fields of the response into an AccountInfoDto one to one, with no
 * renaming, conversion or checks.
 */
package com.selrano.descarga.data.remote.mappers.izzi

import com.selrano.descarga.data.remote.responses.izzi.AccountInfoResponse
import com.selrano.descarga.domain.dtos.izzi.AccountInfoDto
import com.selrano.descarga.domain.mapper.Mapper

class AccountInfoResponseMapper : Mapper<AccountInfoResponse, AccountInfoDto> {
    override fun map(value: AccountInfoResponse): AccountInfoDto {
        // Named arguments pair each value with its field by name, so a change in the order of the
        // DTO's constructor parameters cannot swap two values of the same type.
        return AccountInfoDto(
            pai = value.pai,
            mop = value.mop,
            ssi = value.ssi,
            pinVerification = value.pinVerification,
            bangoEntitlement = value.bangoEntitlement
        )
    }
}
