// Stand-in for the ad-audience service's id-sync host (the TRUOPTIK host of di/NetworkModule.kt): the
// sync pixel the app calls with the device's advertising id.
package com.selrano.backend

import com.sun.net.httpserver.HttpExchange

/**
 * Takes the advertising id syncs (`GET /{account}/sync.gif?ifa=…&ifa_type=…&ifa_lmt=…`) and answers
 * them with no content: there is no audience here to match the id against.
 */
internal class AdSyncApi {

    fun handle(exchange: HttpExchange) {
        if (exchange.requestMethod != "GET" || !exchange.requestURI.path.endsWith("/sync.gif")) {
            throw Http.Failure(404, "No route for ${exchange.requestMethod} ${exchange.requestURI.path}")
        }
        Http.send(exchange, 204, null)
    }
}
