/*
 * Declares Realm accessor pairs for a rating: an id, a main value, a list of sub-values and a
 * source link, all held as strings.
 */
package io.realm;

public interface com_selrano_descarga_data_local_entities_series_RatingRealmEntityRealmProxyInterface {
    public String realmGet$ratingValue();
    public void realmSet$ratingValue(String value);
    public RealmList<String> realmGet$ratingSubValues();
    public void realmSet$ratingSubValues(RealmList<String> value);
    public String realmGet$ratingSourceLink();
    public void realmSet$ratingSourceLink(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
