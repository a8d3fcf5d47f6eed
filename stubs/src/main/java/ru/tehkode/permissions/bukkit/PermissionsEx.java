// Stand-in for PermissionsEx: the permission user kept for each player.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {
    private static final Map<UUID, PermissionUser> USERS = new HashMap<>();

    public static PermissionUser getUser(Player player) {
        return USERS.computeIfAbsent(player.getUniqueId(), id -> new PermissionUser());
    }
}
