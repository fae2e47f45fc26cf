// Stand-in for the Adobe Experience Platform Mobile SDK 1.x callback type, which no served package provides.
package com.adobe.marketing.mobile;

/** A callback taking one value. */
public interface AdobeCallback<T> {
    void call(T value);
}
