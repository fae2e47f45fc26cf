/*
 * Declares Realm accessor pairs for a publish window bounded by a start date and an end date.
 */
package io.realm;

import java.util.Date;

public interface com_selrano_descarga_data_local_entities_series_PublishWindowRealmEntityRealmProxyInterface {
    public Date realmGet$startDate();
    public void realmSet$startDate(Date value);
    public Date realmGet$endDate();
    public void realmSet$endDate(Date value);
}
