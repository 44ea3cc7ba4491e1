package com.google.firebase.database;

/** A stand-in for the Firebase database error (the in-memory database raises none). */
public class DatabaseError {
}
