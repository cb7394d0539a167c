package com.tapjoy;

/**
 * Stand-in for a Tapjoy placement (an ad network SDK): a placement with a non-empty name has
 * content.
 */
public class TJPlacement {
    private final String name;

    public TJPlacement(String name) {
        this.name = name;
    }

    public boolean isContentAvailable() {
        return name != null && !name.isEmpty();
    }
}
