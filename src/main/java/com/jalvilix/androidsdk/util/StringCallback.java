/*
 * Defines a single-method callback that receives one String value.
 */
package com.jalvilix.androidsdk.util;

public interface StringCallback {
    void call(String txt);
}
