package com.selrano.descarga.tv.ui.auth

import com.selrano.descarga.domain.dtos.uipage.AccountSuccessNodeDto
import com.selrano.descarga.domain.dtos.uipage.PageDto
import com.selrano.descarga.domain.dtos.uipage.isAccountSuccessModule

// Success node of the first content in the page's account-success module.
internal fun PageDto.getSuccessAccountNode(): AccountSuccessNodeDto? = this
    .modules
    ?.edges
    ?.firstOrNull { it.isAccountSuccessModule() }
    ?.node
    ?.contents
    ?.edges
    ?.firstOrNull()
    ?.successAccountNode
