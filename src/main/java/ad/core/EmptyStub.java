/*
 * Class with no members, state or behavior of its own.
 */
package ad.core;

public class EmptyStub {
}
