// Stand-in for PermissionsEx: a player's permission user; no groups or ranks are kept, so the prefix is "".
package ru.tehkode.permissions;

public class PermissionUser {
    private String prefix = "";

    public String getPrefix() {
        return prefix;
    }
}
