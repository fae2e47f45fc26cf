/*
 * Exposes the installation id as a Flow whose values may be null.
 */
package com.selrano.descarga.domain.delegates

import kotlinx.coroutines.flow.Flow

interface SegmentDelegate {
    val installationId: Flow<String?>
}
