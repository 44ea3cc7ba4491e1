package com.google.firebase.database;

/** A stand-in for the Firebase database value listener (see DatabaseReference.addValueEventListener). */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
