// Stand-in for the Firebase Realtime Database client (not served): a path in the JSON tree of the
// file named by the system property "firebase.database". Each listener gets the snapshot at its
// path on the main looper, or onCancelled when the file can't be read; a listener removed before
// then gets nothing.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class DatabaseReference {
    private static final Set<ValueEventListener> LISTENING = Collections.newSetFromMap(new IdentityHashMap<>());
    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Arrays.asList(pathString.split("/")));
        return new DatabaseReference(childPath);
    }

    public void keepSynced(boolean keepSynced) {
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LISTENING.add(listener);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        String file = System.getProperty("firebase.database");
        JsonElement node;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(reader);
        } catch (Exception e) {
            DatabaseError error = new DatabaseError("can't read the database file " + file + ": " + e);
            mainHandler.post(() -> {
                if (LISTENING.contains(listener)) listener.onCancelled(error);
            });
            return listener;
        }
        for (String key : path) {
            node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
        }
        DataSnapshot snapshot = new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), node);
        mainHandler.post(() -> {
            if (LISTENING.contains(listener)) listener.onDataChange(snapshot);
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LISTENING.remove(listener);
    }
}
