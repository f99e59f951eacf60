// Stand-in for the Firebase Realtime Database client (not served): one node of the JSON tree;
// children come in Firebase's key order and getValue maps the node with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private static final String INTEGER_KEY = "-?(0|[1-9][0-9]{0,8})";
    // Firebase's key order: integer keys first, by value, then the other keys as strings
    private static final Comparator<String> KEY_ORDER = Comparator
            .comparing((String key) -> !key.matches(INTEGER_KEY))
            .thenComparing(key -> key.matches(INTEGER_KEY) ? Integer.parseInt(key) : 0)
            .thenComparing(Comparator.naturalOrder());
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            Map<String, JsonElement> sorted = new TreeMap<>(KEY_ORDER);
            sorted.putAll(value.getAsJsonObject().asMap());
            for (Map.Entry<String, JsonElement> child : sorted.entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }
}
