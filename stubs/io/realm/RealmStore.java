// Stand-in for Realm's storage engine (its native engine cannot load on a JVM): rows of each model
// class kept in memory by primary key, and written as JSON to <name>.json in the app's files folder
// on every commit; read back from there when the store is first opened.
package io.realm;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(Ignore.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private final File file;
    /**
     * Keyed by the model's full class name, then by the primary key as text, so a Long 1 and a
     * String "1" land on the same row.
     */
    private final Map<String, LinkedHashMap<String, JsonElement>> tables = new LinkedHashMap<>();

    private RealmStore(File file) {
        this.file = file;
        load();
    }

    static synchronized RealmStore get(File dir, String name) {
        File file = new File(dir, name + ".json");
        RealmStore store = STORES.get(file.getAbsolutePath());
        if (store == null) {
            store = new RealmStore(file);
            STORES.put(file.getAbsolutePath(), store);
        }
        return store;
    }

    synchronized void load() {
        tables.clear();
        if (!file.exists()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            JsonObject root = JsonParser.parseReader(reader).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : root.entrySet()) {
                LinkedHashMap<String, JsonElement> rows = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> row : table.getValue().getAsJsonObject().entrySet()) {
                    rows.put(row.getKey(), row.getValue());
                }
                tables.put(table.getKey(), rows);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    synchronized void save() {
        JsonObject root = new JsonObject();
        for (Map.Entry<String, LinkedHashMap<String, JsonElement>> table : tables.entrySet()) {
            JsonObject rows = new JsonObject();
            for (Map.Entry<String, JsonElement> row : table.getValue().entrySet()) {
                rows.add(row.getKey(), row.getValue());
            }
            root.add(table.getKey(), rows);
        }
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(root.toString());
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    private LinkedHashMap<String, JsonElement> table(Class<?> clazz) {
        LinkedHashMap<String, JsonElement> rows = tables.get(clazz.getName());
        if (rows == null) {
            rows = new LinkedHashMap<>();
            tables.put(clazz.getName(), rows);
        }
        return rows;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getAnnotation(PrimaryKey.class) != null) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Stores a copy of the object; a row with the same primary key is replaced.
     */
    synchronized <E> void put(E object) {
        Class<?> clazz = object.getClass();
        String key;
        try {
            Field pk = primaryKey(clazz);
            Object value = pk == null ? null : pk.get(object);
            // With no primary key field, or a null key, each put gets a random key and so adds a
            // row rather than replacing one.
            key = value == null ? UUID.randomUUID().toString() : String.valueOf(value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        table(clazz).put(key, GSON.toJsonTree(object));
    }

    synchronized boolean contains(Class<?> clazz, Object key) {
        return table(clazz).containsKey(String.valueOf(key));
    }

    /**
     * Copies of the stored rows of a class, in the order they were first stored.
     */
    synchronized <E> List<E> list(Class<E> clazz) {
        List<E> list = new ArrayList<>();
        for (JsonElement row : table(clazz).values()) {
            // Fresh copies on each call, so changing one writes nothing back, unlike a managed
            // Realm object; it must be stored again with put.
            list.add(GSON.fromJson(row, clazz));
        }
        return list;
    }

    synchronized void remove(Class<?> clazz, Object key) {
        table(clazz).remove(String.valueOf(key));
    }

    synchronized void clear(Class<?> clazz) {
        table(clazz).clear();
    }
}
