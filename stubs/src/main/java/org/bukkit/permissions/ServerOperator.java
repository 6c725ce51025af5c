// Stand-in for the Spigot API (see README).
package org.bukkit.permissions;

public interface ServerOperator {
    boolean isOp();
}
