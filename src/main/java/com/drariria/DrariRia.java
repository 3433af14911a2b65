/*
 * Entry class of the mod: the constructor puts this instance on the NeoForge event bus, so its two
 * handlers receive events. On each command registration it passes the one dispatcher to every
 * command group's static register method. After each server tick it calls
 * TpaCommands.tickTimeouts.
 */
package com.drariria;

import com.drariria.commands.BackCommand;
import com.drariria.commands.EnderChestCommand;
import com.drariria.commands.GamemodeCommands;
import com.drariria.commands.HomeCommands;
import com.drariria.commands.MiscCommands;
import com.drariria.commands.SpawnCommands;
import com.drariria.commands.TpaCommands;
import com.drariria.commands.WarpCommands;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.logging.LogUtils;

import net.minecraft.commands.CommandSourceStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

@Mod(DrariRia.MODID)
public class DrariRia {
    public static final String MODID = "drariria";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DrariRia() {
        // Without this registration neither @SubscribeEvent method is called, so no command would
        // exist and the timeouts would never advance.
        NeoForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
        GamemodeCommands.register(dispatcher);
        EnderChestCommand.register(dispatcher);
        MiscCommands.register(dispatcher);
        HomeCommands.register(dispatcher);
        WarpCommands.register(dispatcher);
        SpawnCommands.register(dispatcher);
        TpaCommands.register(dispatcher);
        BackCommand.register(dispatcher);
    }

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        // The Post phase runs once at the end of every server tick, so timeout checks follow that
        // tick's work.
        TpaCommands.tickTimeouts();
    }
}
