// Stand-in for Mojang's authlib (see README): a player profile and its properties, such as a texture.
package com.mojang.authlib;

import com.mojang.authlib.properties.Property;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;
    private final Map<String, Property> properties = new HashMap<>();

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * A plain map, unlike authlib's multimap: same-name puts replace.
     */
    public Map<String, Property> getProperties() {
        return properties;
    }
}
