/*
 * Empty marker interface with no members.
 */
package app.adapter.api;

public interface Item {
}
