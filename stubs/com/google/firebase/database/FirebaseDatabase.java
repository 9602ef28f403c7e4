// Stand-in for the Firebase Realtime Database client (com.google.firebase.database, not served here):
// one in-memory database per process. Children are ordered as Firebase orders keys, integer keys first
// (numerically), then the rest as strings. A listener first gets the current value, then one event for
// each change at, below or above its path; events are posted to the main thread, never delivered inside
// the call that caused them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        boolean aInt = a.matches("-?\\d{1,9}"), bInt = b.matches("-?\\d{1,9}");
        if (aInt && bInt) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
        return aInt ? -1 : bInt ? 1 : a.compareTo(b);
    };

    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new TreeMap<>(KEY_ORDER);
    private final List<Object[]> listeners = new ArrayList<>();
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.removeIf(String::isEmpty);
        return segments;
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(new Object[]{path, listener});
        post(path, listener);
    }

    @SuppressWarnings("unchecked")
    synchronized void set(List<String> path, Object value) {
        Object copy = copy(value);
        if (path.isEmpty()) {
            root.clear();
            if (copy instanceof Map) {
                root.putAll((Map<String, Object>) copy);
            }
        } else {
            Map<String, Object> node = root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (String segment : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object child = node.get(segment);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>(KEY_ORDER);
                    node.put(segment, child);
                }
                node = (Map<String, Object>) child;
            }
            parents.add(node);
            if (copy == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), copy);
            }
            for (int i = parents.size() - 1; i > 0 && parents.get(i).isEmpty(); i--) {
                parents.get(i - 1).remove(path.get(i - 1));
            }
        }
        for (Object[] registration : listeners) {
            List<String> listened = (List<String>) registration[0];
            int common = Math.min(listened.size(), path.size());
            if (listened.subList(0, common).equals(path.subList(0, common))) {
                post(listened, (ValueEventListener) registration[1]);
            }
        }
    }

    private void post(List<String> path, ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(copy(root)).child(String.join("/", path));
        mainThread.post(() -> listener.onDataChange(snapshot));
    }

    /** A deep copy with ordered keys; empty nodes become null, as Firebase stores no empty node. */
    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<Object, Object> entry : ((Map<Object, Object>) value).entrySet()) {
            Object child = copy(entry.getValue());
            if (child != null) {
                node.put(String.valueOf(entry.getKey()), child);
            }
        }
        return node.isEmpty() ? null : node;
    }
}
