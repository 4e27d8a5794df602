/*
 * Empty interface with no methods, so it declares no behaviour of its own.
 */
package app.net.api;

public interface Marker {

}
