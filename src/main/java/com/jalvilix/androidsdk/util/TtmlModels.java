/*
 * Holds the TTML checked exception type, whose toString and getMessage both return only the
 * message it was created with.
 */
package com.jalvilix.androidsdk.util;

class TtmlModels {
    public static class TtmlException extends Exception {
        private String message = null;

        public TtmlException(String message) {
            super(message);
            this.message = message;
        }

        public String toString() {
            return this.message;
        }

        public String getMessage(){
            return this.message;
        }
    }
}
