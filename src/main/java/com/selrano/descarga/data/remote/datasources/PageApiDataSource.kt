package com.selrano.descarga.data.remote.datasources

/**
 * A key that is present but mapped to null also yields the default, since the lookup cannot tell
 * the two apart.
 */
private fun <K, V> Map<K, V>.getValueOrDefault(uiPageVerticalModuleKey: K, defaultValue: V): V {
    return this[uiPageVerticalModuleKey] ?: defaultValue
}
