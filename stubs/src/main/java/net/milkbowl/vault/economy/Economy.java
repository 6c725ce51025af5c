// Stand-in for Vault (see README): the plug-in only names the type; nothing registers an economy.
package net.milkbowl.vault.economy;

public interface Economy {
}
