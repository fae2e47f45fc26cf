package com.selrano.descarga.data.queries

import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.parseJsonResponse
import com.selrano.descarga.data.type.TrackingNavigationSectionInput
import com.selrano.descarga.data.type.UiModuleType
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.security.MessageDigest

/**
 * UiPageQuery keeps Apollo's codegen rules: its id is the SHA-256 of its document text, and a page
 * answer parses through the generated adapters, filling only the as-field of the module's type.
 */
class UiPageQueryTest {
    @Test
    fun operationIdIsDocumentHashAndModuleParsesIntoItsTypeBranch() {
        // The digest runs over the document's UTF-8 bytes. Each byte, negative ones included,
        // prints as two lowercase hex digits, so a 32-byte digest gives 64 characters.
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(UiPageQuery.OPERATION_DOCUMENT.toByteArray())
            .joinToString("") { "%02x".format(it) }
        assertEquals(hash, UiPageQuery.OPERATION_ID)

        val json = """{"data":{"uiPage":{"urlPath":"/home","pageName":"Home","uiModules":{
            "totalCount":1,"edges":[{"cursor":"c1","node":{"__typename":"UiCopy",
            "trackingMetadataJson":{"a":1},"id":"m1","moduleType":"COPY","text":"Hola",
            "language":"es","translationKey":"k"}}],"pageInfo":{"__typename":"PageInfo",
            "hasPreviousPage":false,"hasNextPage":false,"startCursor":null,"endCursor":null}},
            "pageAnalyticsMetadata":{"__typename":"AnalyticsTrackingMetadata","keyValues":[]},
            "pageContentAvailability":{"isBlocked":false,"reason":null}}}}"""
        val section = TrackingNavigationSectionInput(urlPath = "/home")
        // The same section input fills both the optional and the required navigation section.
        val data = UiPageQuery("/home", 3, 6, navigationSection = section, navigationSectionRequired = section)
            .parseJsonResponse(Buffer().writeUtf8(json).jsonReader())
            .dataAssertNoErrors

        // The answer holds exactly one edge. Each !! fails the test if the parsed path is null.
        val node = data.uiPage!!.uiModules!!.edges.single().node!!
        val copy = node.asUiCopy!!.fragments.copyFragment
        assertEquals("Hola", copy.text)
        assertEquals(UiModuleType.COPY, copy.moduleType)
        // Only the branch whose type matches __typename is filled; the carousel branch stays null.
        assertNull(node.asUiVideoCarousel)
    }
}
