/*
 * Generic callback that reports either a decoded result or an error code with its message.
 */
package app.net.api;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onError(int code, String message);

}
