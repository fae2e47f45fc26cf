/*
 * Header name and prefix constants, visible to Java callers as AccessTokenAuthenticatorKt.
 */
@file:JvmName("AccessTokenAuthenticatorKt")

package com.selrano.descarga.data.remote.datasources

const val HEADER_AUTHORIZATION = "Authorization"

const val HEADER_BEARER = "Bearer"

const val USER_TOKEN_HEADER = "x-vix-user-token"

const val VIX_HEADER_PREFIX = "x-vix"
