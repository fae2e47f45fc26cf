/*
 * Serves as a base for fragments that lock to landscape and report one fixed fingerprint. It lets
 * subclasses register fragment destinations keyed by a URL path. It also offers helpers that hide
 * the soft keyboard from the fragment's window.
 */
package com.selrano.descarga.ui.views.base

import android.content.Context
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import androidx.viewbinding.ViewBinding
import com.selrano.descarga.app.base.BaseFragment
import com.selrano.descarga.app.base.FragmentFingerprint
import com.selrano.descarga.app.base.OrientationConfig
import java.lang.ref.WeakReference

abstract class BaseAuthScreenFragment<VB : ViewBinding> : BaseFragment<VB>() {

    companion object {
        const val ONE_TRUST_GCP = "ONTREGCP"
    }

    /**
     * The fingerprint is a fixed string, so every subclass that does not override this reports the
     * same value.
     */
    override fun getFragmentFingerprint(): FragmentFingerprint =
        FragmentFingerprint("BaseAuthScreenFragment")

    /**
     * For example, fragmentWithUrlPath<F>("help") registers F with route "help" and label "help",
     * plus a String argument url_path whose default is "help", so F can read its path without the
     * caller passing it.
     */
    protected inline fun <reified F : Fragment> NavGraphBuilder.fragmentWithUrlPath(urlPath: String) {
        // The url path is both the route and the default value of the "url_path" argument
        val builder = FragmentNavigatorDestinationBuilder(
            provider.getNavigator(FragmentNavigator::class.java),
            urlPath,
            F::class
        )
        builder.label = urlPath
        builder.argument("url_path") {
            type = NavType.StringType
            defaultValue = urlPath
        }
        // This adds the finished destination to the graph that the receiver is building.
        destination(builder)
    }

    override fun getLockType(): OrientationConfig =
        OrientationConfig.LANDSCAPE

    fun hideSoftKeyboard() {
        val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    /**
     * If the receiver has already been collected, null is passed and the keyboard is hidden
     * without any result callback.
     */
    fun hideSoftKeyboardWithResultReceiver(resultReceiver: WeakReference<ResultReceiver>) {
        val systemService = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(view?.windowToken, 0, resultReceiver.get())
    }
}
