package cn.com.jalmevan.env;

/**
 * Marks the classes that pass screen arguments. The keys themselves are written out where they
 * are used: "key-int", "key-id", "key-string", "key-boolean", "key-long", "key-list",
 * "key-other", "key-url", "key-title", "key-name".
 */
public interface Key {
}
