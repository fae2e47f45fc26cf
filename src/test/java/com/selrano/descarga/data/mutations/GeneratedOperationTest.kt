package com.selrano.descarga.data.mutations

import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.selrano.descarga.data.type.ProfileErrorReason
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import java.security.MessageDigest

/**
 * The generated operation code keeps Apollo's rules: the id is the SHA-256 of the document text,
 * and a server answer parses through the response and enum adapters into Data.
 */
class GeneratedOperationTest {
    @Test
    fun operationIdIsDocumentHashAndResponseParsesIntoData() {
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(DeleteProfileMutation.OPERATION_DOCUMENT.toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(hash, DeleteProfileMutation.OPERATION_ID)

        val json = """{"data":{"deleteProfile":{"errorReason":"CANNOT_DELETE_PROFILE","success":false}}}"""
        val response = DeleteProfileMutation("profile-1")
            .parseJsonResponse(Buffer().writeUtf8(json).jsonReader())
        assertEquals(
            DeleteProfileMutation.Data(
                DeleteProfileMutation.DeleteProfile(ProfileErrorReason.CANNOT_DELETE_PROFILE, false)
            ),
            response.data
        )
    }
}
