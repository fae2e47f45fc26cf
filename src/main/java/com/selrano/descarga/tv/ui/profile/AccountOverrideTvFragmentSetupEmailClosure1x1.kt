/*
 * A suspending callback that, when run in a coroutine, passes the fragment's runProtected a
 * follow-up closure holding the same fragment and user-info response.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.data.remote.responses.UserInfo
import kotlinx.coroutines.CoroutineScope
import retrofit2.Response

internal class AccountOverrideTvFragmentSetupEmailClosure1x1(
    private val fragment: AccountOverrideTvFragment,
    private val userInfo: Response<UserInfo>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.runProtected(AccountOverrideTvFragmentSetupEmailClosure1x1x1(fragment, userInfo))
    }
}
