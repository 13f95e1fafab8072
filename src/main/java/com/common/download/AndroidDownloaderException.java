/*
 * Unchecked exception that carries only a message, for download errors.
 */
package com.common.download;

public class AndroidDownloaderException extends RuntimeException {
    public AndroidDownloaderException(String message) {
        super(message);
    }
}
