/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package app.net.api;

public interface ValueCallback<T> {
    void accept(T value);
}
