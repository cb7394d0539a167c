/*
 * Declares an empty class with no fields or methods.
 */
package app.adapter.s2s;

public class S2SAdapters {
}
