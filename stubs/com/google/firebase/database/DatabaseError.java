// Stand-in for the Firebase Realtime Database client (not served here): the in-memory database raises no errors.
package com.google.firebase.database;

public class DatabaseError {
}
