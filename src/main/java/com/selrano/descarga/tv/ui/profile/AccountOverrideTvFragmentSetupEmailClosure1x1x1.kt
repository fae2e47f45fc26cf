/*
 * Sets the email label from the user-info response body by posting to the view's queue; a null
 * body or missing email leaves the text null.
 */
package com.selrano.descarga.tv.ui.profile

import com.selrano.descarga.data.remote.responses.UserInfo
import retrofit2.Response

internal class AccountOverrideTvFragmentSetupEmailClosure1x1x1(private val fragment: AccountOverrideTvFragment, private val userInfo: Response<UserInfo>) : () -> Unit {
    override fun invoke() {
        val emailView = fragment.binding.emailValue
        emailView.post {
            val info = userInfo.body()
            emailView.text = info?.email
        }
    }
}
