// Stand-in for the Bukkit server: marks a class that handles events.
package org.bukkit.event;

public interface Listener {
}
