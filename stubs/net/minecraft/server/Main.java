// Stands in for the dedicated server's start: loads the mod, ticks the server and runs the console's lines.
package net.minecraft.server;

import com.drariria.DrariRia;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class Main {

    public static void main(String[] args) throws InterruptedException {
        // As the loader constructs the @Mod class of each mod.
        new DrariRia();
        MinecraftServer server = new MinecraftServer(Path.of(args.length > 0 ? args[0] : "world"));
        server.start();

        // Lines are handed to the server thread, so the mod only ever runs on that one thread.
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line);
            } catch (IOException ignored) {
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();

        while (true) {
            long nextTick = System.nanoTime() + 50_000_000L;
            server.tick();
            for (String line; (line = lines.poll()) != null; ) {
                if (line.strip().equals("stop")) {
                    server.stop();
                    return;
                }
                handle(server, line);
            }
            Thread.sleep(Math.max(0, (nextTick - System.nanoTime()) / 1_000_000L));
        }
    }

    /**
     * Console lines take this stub's own forms: a slash command run by the server, a player name
     * then a slash command (a trailing tab lists completions), or op, tp, give, kill and leave
     * with a player name; Minecraft's dedicated console takes only server commands.
     */
    private static void handle(MinecraftServer server, String line) {
        String[] words = line.strip().split(" +");
        try {
            if (line.startsWith("/")) {
                server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.strip());
            } else if (words.length > 1 && words[1].startsWith("/")) {
                ServerPlayer player = online(server, words[0]);
                String command = line.substring(line.indexOf('/') + 1);
                if (command.endsWith("\t")) {
                    System.out.println(words[0] + " tab: " + String.join(", ", server.getCommands().getDispatcher()
                        .complete(command.substring(0, command.length() - 1), player.createCommandSourceStack())));
                } else {
                    server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command.strip());
                }
            } else {
                switch (words[0]) {
                    case "op" -> online(server, words[1]).permissionLevel = 4;
                    case "tp" -> {
                        ServerLevel level = server.getLevel(ResourceKey.create(Registries.DIMENSION,
                            ResourceLocation.parse(words.length > 5 ? words[5] : "minecraft:overworld")));
                        online(server, words[1]).moveTo(Objects.requireNonNull(level, "no such dimension"),
                            Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                    }
                    case "give" -> {
                        ItemStack stack = new ItemStack(1, Integer.parseInt(words[3]));
                        stack.setDamageValue(Integer.parseInt(words[2]));
                        online(server, words[1]).getInventory().add(stack);
                    }
                    case "kill" -> online(server, words[1]).die();
                    case "leave" -> server.getPlayerList().getPlayers().remove(online(server, words[1]));
                    default -> System.out.println("[Server] Unknown line: " + line);
                }
            }
        } catch (RuntimeException e) {
            System.out.println("[Server] Cannot run '" + line.strip() + "': " + e.getMessage());
        }
    }

    // A player not yet online joins first, at the world spawn.
    private static ServerPlayer online(MinecraftServer server, String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) {
            // A player joins here with no login event posted, unlike NeoForge, which posts
            // PlayerLoggedInEvent when a player joins.
            player = new ServerPlayer(server, name);
            server.getPlayerList().getPlayers().add(player);
        }
        return player;
    }
}
