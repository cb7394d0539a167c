/*
 * Declares typed put and get operations keyed by String for int, String and boolean values; getInt
 * hands back a boxed Integer rather than a primitive.
 */
package app.ui.state;

public interface StateBundle {
    void putInt(String key, int value);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean value);

    Integer getInt(String key, int value);

    String getString(String key);
}
