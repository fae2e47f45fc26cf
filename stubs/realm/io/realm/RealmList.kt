// Stand-in for io.realm.RealmList of the Realm Java library (realm-android-library): the list type of model
// fields; the in-memory store keeps its own RealmList copy of each stored list.
package io.realm

/**
 * An ordered list field of a Realm model class.
 */
class RealmList<E> : ArrayList<E>()
