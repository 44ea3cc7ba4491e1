package com.jalsarex.blocklogyapp.helpers.api;

/**
 * Receives the reply of a RequestSender call on the main thread, tagged with the request code the
 * caller passed.
 */
public interface RequestCallback {

    /** The raw reply body of a request the server answered with a success status. */
    void onSuccess(String response, int requestCode);

    /** The request could not be sent, found no network or got an error status. */
    void onFailure(int requestCode);
}
