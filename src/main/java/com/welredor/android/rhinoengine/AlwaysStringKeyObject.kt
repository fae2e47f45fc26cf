package com.welredor.android.rhinoengine

import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/**
 * A plain JS object whose numeric-looking keys ("123", query and segment ids) stay string keys, so
 * `obj["123"]` finds what `defineProperty("123", …)` stored (Rhino keeps index keys apart).
 */
internal class AlwaysStringKeyObject(scope: Scriptable) : ScriptableObject(scope, getObjectPrototype(scope)) {
    /**
     * Reported as a plain Object, so scripts see no special class name.
     */
    override fun getClassName(): String = "Object"

    /**
     * Every index access is rerouted to the string key, so 5 and "5" reach the same slot.
     */
    override fun get(index: Int, start: Scriptable): Any? = get(index.toString(), start)

    override fun has(index: Int, start: Scriptable): Boolean = has(index.toString(), start)

    override fun put(index: Int, start: Scriptable, value: Any?) = put(index.toString(), start, value)

    override fun delete(index: Int) = delete(index.toString())
}
