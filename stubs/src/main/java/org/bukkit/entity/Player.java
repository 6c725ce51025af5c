// Stand-in for the Spigot API (see README): a connected player. What the player receives, and the state
// the server shows the player (flight, tab list, titles, sounds), is printed.
package org.bukkit.entity;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

public class Player extends HumanEntity implements OfflinePlayer {
    private final String name;
    private boolean allowFlight;
    private boolean flying;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, Server.offlineUniqueId(name), location);
        this.name = name;
    }

    private void show(String what, String text) {
        Bukkit.getServer().out("[" + name + what + "] " + text);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    @Override
    public boolean isOp() {
        return Bukkit.getServer().isOp(name);
    }

    @Override
    public boolean hasPermission(String permission) {
        return isOp() || Bukkit.getServer().hasPermission(name, permission);
    }

    public void sendTitle(String title, String subtitle) {
        show(" title", title + " / " + subtitle);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show(" sound", sound.name());
    }

    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        show(" sound", sound.name());
    }

    public void setPlayerListHeaderFooter(String header, String footer) {
        show(" tab header", header);
        show(" tab footer", footer);
    }

    public void setPlayerListName(String listName) {
        show(" tab name", listName);
    }

    public void kickPlayer(String message) {
        show(" kicked", message);
        Bukkit.getServer().quit(this);
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
        show("", "allow flight " + flight);
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        // This accepts true even while allowFlight is false, where Spigot throws
        // IllegalArgumentException.
        flying = value;
        show("", "flying " + value);
    }

    public InetSocketAddress getAddress() {
        // Every player gets the loopback address on port 25565 here, not the client's own address
        // as in Spigot.
        return new InetSocketAddress(InetAddress.getLoopbackAddress(), 25565);
    }

    public int getPing() {
        // Ping is fixed at 0.
        return 0;
    }

    public int getClientViewDistance() {
        return 10;
    }

    public int getTotalExperience() {
        return 0;
    }

    public float getWalkSpeed() {
        return 0.2f;
    }

    public float getFlySpeed() {
        return 0.1f;
    }

    public Spigot spigot() {
        return new Spigot();
    }

    public class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            show(position == ChatMessageType.ACTION_BAR ? " actionbar" : "", BaseComponent.toLegacyText(components));
        }
    }
}
