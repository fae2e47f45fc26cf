/*
 * Switches a context to a chosen locale and returns the context whose resources use it; a null
 * context gives null.
 */
package com.selrano.descarga.app.base

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class ContextUtils(base: Context) : ContextWrapper(base) {
    companion object {
        fun updateLocale(c: Context?, localeToSwitchTo: Locale): Context? {
            var context = c ?: return null
            val resources: Resources = context.resources
            // Edits a copy of the current configuration, which is then either turned into a new
            // context or pushed into the existing resources.
            val configuration = Configuration(resources.configuration)
            Locale.setDefault(localeToSwitchTo)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val localeList = LocaleList(localeToSwitchTo)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
                // From API 24 the caller must use the returned context, because the one passed in
                // is left unchanged; below API 24 the passed-in context's resources are updated in
                // place.
                context = context.createConfigurationContext(configuration)
            } else {
                configuration.locale = localeToSwitchTo
                resources.updateConfiguration(configuration, resources.displayMetrics)
            }
            return context
        }
    }

}
