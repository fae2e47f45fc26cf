/*
 * Contract for models that carry a mutable, nullable Long ttl.
 */
package com.selrano.descarga.domain.dtos

interface TTLModel {
    var ttl: Long?
}
