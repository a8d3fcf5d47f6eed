/*
 * Holds a reply partner's UUID and the millisecond time of the exchange, which the sweep compares
 * against 60 seconds.
 */
package me.selravex.basic.command.ChatModule.message;

import java.util.UUID;

public class MessageObject {

    private UUID uuid;
    private long time;

    public MessageObject(UUID uuid, long time) {
        this.uuid = uuid;
        this.time = time;
    }

    public UUID getUuid() {
        return uuid;
    }

    public long getTime() {
        return time;
    }
}
