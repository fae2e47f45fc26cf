package com.welredor.android.network

import io.reactivex.Single
import io.reactivex.SingleTransformer
import java.io.IOException

/**
 * Retries a request that failed for want of network once the device is connected again.
 */
class NetworkErrorHandler(private val networkConnectivityProvider: NetworkConnectivityProvider) {
    /**
     * Apply with compose(). Each value the inner Single emits makes retryWhen resubscribe to the
     * source, and an error from it ends the request with that error.
     */
    fun <T> retryWhenConnected(): SingleTransformer<T, T> = SingleTransformer { source ->
        source.retryWhen { errors ->
            errors.flatMapSingle { error ->
                // Only I/O failures are the network's; any other error fails the request.
                if (error is IOException) {
                    // The provider replays the current status first; a failure while connected is not
                    // the network's, otherwise the retry waits for the next connection.
                    networkConnectivityProvider.observable
                        .firstOrError()
                        .flatMap { status ->
                            if (status != NetworkConnectivityProvider.Status.NOT_CONNECTED) {
                                // In any state other than NOT_CONNECTED, rethrowing the original
                                // I/O error ends the retry loop instead of retrying.
                                Single.error<NetworkConnectivityProvider.Status>(error)
                            } else {
                                // No timeout: the retry waits as long as the provider keeps
                                // reporting NOT_CONNECTED.
                                networkConnectivityProvider.observable
                                    .filter { it != NetworkConnectivityProvider.Status.NOT_CONNECTED }
                                    .firstOrError()
                            }
                        }
                } else {
                    Single.error(error)
                }
            }
        }
    }
}
