/*
 * Declares Realm accessor pairs for a text part: a RealmList of style strings, a title and a link.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_payments_TextPartRealmEntityRealmProxyInterface {
    public RealmList<String> realmGet$style();
    public void realmSet$style(RealmList<String> value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
}
