// Stand-in for the CraftBukkit server's start: runs the stand-in server in the current folder, 20 ticks a second, taking console lines from standard input.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Unlike CraftBukkit's Main, which parses command-line options and starts the Minecraft server,
 * this stub ignores its arguments. It loads plugins from the current folder and runs a loop of
 * roughly 50 ms ticks that replays console lines, and "stop" or the end of input shuts down and
 * exits.
 */
public class Main {
    /**
     * Console lines: "join NAME", "op NAME", "quit NAME", "NAME: /label args" or "NAME: text" (the player
     * types it), "/label args" (the console runs it), "stop" or the end of input (plugins are disabled).
     */
    public static void main(String[] args) throws InterruptedException {
        Server server = new Server(new File("."));
        server.loadPlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                String line;
                while ((line = in.readLine()) != null) {
                    lines.add(line);
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long start = System.nanoTime();
            String line;
            while ((line = lines.poll()) != null) {
                if (line.trim().equals("stop")) {
                    server.shutdown();
                    System.exit(0);
                }
                try {
                    handle(server, line.trim());
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.nanoTime() - start) / 1000000));
        }
    }

    private static void handle(Server server, String line) {
        String[] words = line.split(" ", 2);
        if (line.startsWith("/")) {
            server.dispatchCommand(server.getConsoleSender(), line.substring(1));
        } else if (words[0].equals("join") && words.length == 2) {
            server.join(words[1]);
        } else if (line.contains(": ")) {
            Player player = Bukkit.getPlayer(line.substring(0, line.indexOf(": ")));
            if (player == null) {
                System.out.println("[console] No such player online: " + line.substring(0, line.indexOf(": ")));
            } else {
                player.chat(line.substring(line.indexOf(": ") + 2));
            }
        } else if ((words[0].equals("op") || words[0].equals("quit")) && words.length == 2 && Bukkit.getPlayer(words[1]) != null) {
            if (words[0].equals("op")) {
                Bukkit.getPlayer(words[1]).setOp(true);
                System.out.println("[console] Made " + words[1] + " a server operator");
            } else {
                server.quit(Bukkit.getPlayer(words[1]));
            }
        } else if (!line.isEmpty()) {
            System.out.println("[console] Unknown line: " + line);
        }
    }
}
