// Stand-in for Vault (see README): the plug-in only names the type; nothing registers it.
package net.milkbowl.vault.permission;

public abstract class Permission {
}
