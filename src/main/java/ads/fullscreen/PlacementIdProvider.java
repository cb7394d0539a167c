/*
 * Single-method contract returning an int placement id.
 */
package ads.fullscreen;

public interface PlacementIdProvider {
    int getPlacementId();
}
