package com.welredor.android.engine.model

/**
 * What the segment engine knows about its surroundings: the session and view, the segments each
 * provider reports and the lookalike model weights. A null field is one the update leaves as it was.
 */
class Environment(
    val sessionId: String? = null,
    val viewId: String? = null,
    thirdPartySegmentProviders: Map<String, Map<String, Boolean>>? = null,
    lookalike: Map<String, Map<String, Map<String, Double>>>? = null
) {
    // The engine reads providers' segments as "segments" and lookalike weights as "lookalikeModels".
    val segments: Map<String, Map<String, Boolean>>? = thirdPartySegmentProviders
    /**
     * The constructor parameters are not properties: only segments and lookalikeModels exist, and
     * those are the names ModelJsonAdapters writes.
     */
    val lookalikeModels: Map<String, Map<String, Map<String, Double>>>? = lookalike
}
