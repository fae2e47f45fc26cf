// Stand-in for io.realm.RealmDictionary of the Realm Java library (realm-android-library): the String-keyed
// map type of model fields; the in-memory store keeps its own copy of each stored dictionary.
package io.realm

/**
 * A map field of a Realm model class, keyed by String.
 */
class RealmDictionary<V> : LinkedHashMap<String, V>()
