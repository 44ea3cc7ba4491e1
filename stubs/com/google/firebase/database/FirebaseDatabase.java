package com.google.firebase.database;

/** A stand-in for the Firebase database entry point: the backend replacement's in-memory realtime database. */
public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** The root of the database. */
    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
