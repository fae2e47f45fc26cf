/*
 * Declares Realm accessor pairs for a contributor: a name and a RealmList of role strings.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_series_ContributorRealmEntityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public RealmList<String> realmGet$roles();
    public void realmSet$roles(RealmList<String> value);
}
