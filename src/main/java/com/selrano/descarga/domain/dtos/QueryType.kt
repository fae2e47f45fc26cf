package com.selrano.descarga.domain.dtos

import java.io.Serializable

/**
 * Tags a query with its category. Each constant supplies its own expiration time.
 */
enum class QueryType : Serializable {
    ONDEMAND {
        override fun expirationTime(): Int {
            return 60
        }
    },
    SPORTS {
        override fun expirationTime(): Int {
            return 60
        }
    },
    NEWS {
        override fun expirationTime(): Int {
            return 60
        }
    },
    CONTENT_DETAILS {
        override fun expirationTime(): Int {
            return 60
        }
    },

    EPG {
        override fun expirationTime(): Int {
            return  60
        }
    };

    /**
     * Every constant must override this, so adding a constant without a body fails to compile. All
     * five constants currently return 60.
     */
    abstract fun expirationTime(): Int
}
