/*
 * Holds one value and a separate boolean flag behind plain getters and setters. clear resets only
 * the value and leaves the flag as it was set.
 */
package app.adapter.smaato;

public class ValueHolder<T> {

    public T value;
    public boolean enabled;

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void clear() {
        this.value = null;
    }
}
