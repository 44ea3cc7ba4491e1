/*
 * Declares the login states that AppStateStore saves and reads back.
 */
package com.jalsarex.blocklogyapp.helpers;

public interface AppStateContract {

    public enum AppState {
        FRESH_USER,
        LOGGED_IN,
        LOGGED_IN_HOD,
        LOGGED_IN_INSTITUTE
    }
}
