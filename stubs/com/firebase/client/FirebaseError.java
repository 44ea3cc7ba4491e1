package com.firebase.client;

/** A stand-in for the legacy Firebase client's error (the in-memory database raises none). */
public class FirebaseError {
}
