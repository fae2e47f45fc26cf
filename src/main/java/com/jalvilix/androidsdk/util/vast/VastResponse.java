/*
 * Carries the result of a VAST request: a status code, the response body and any error text. The
 * body can be read back as a UTF-8 byte stream.
 */
package com.jalvilix.androidsdk.util.vast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class VastResponse {
    public final int code;
    public final String data;
    public final String errorData;

    /**
     * Constructor is for Error use
     */
    public VastResponse(final String errorData) {
        // A code of -1 marks a response built only from error text.
        this.code = -1;
        this.data = null;
        this.errorData = errorData;
    }

    public VastResponse(int code, String data, String errorData) {
        this.code = code;
        this.data = data;
        this.errorData = errorData;
    }

    /**
     * Returns null when there is no body.
     */
    public ByteArrayInputStream getByteArrayInputStream() {
        if (this.data != null) {
            return new ByteArrayInputStream(this.data.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }
}
