/*
 * Resets item durability to zero for /fix. With first argument all and
 * TinyEssentials.Fix.Inventory, it walks the inventory contents and then the armour slots. With no
 * arguments and TinyEssentials.Fix.Hand, it resets only the held item. Every path returns true, so
 * Bukkit never prints the usage text for this command.
 */
package com.ralmeto.tinyessentials.commands;

import com.ralmeto.tinyessentials.Main;
import com.ralmeto.tinyessentials.reuse.Messages;
import com.ralmeto.tinyessentials.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Repairable;

public class FixCmd implements CommandExecutor {

    private Main plugin;

    public FixCmd(Main plugin) {
        this.plugin = plugin;
        plugin.getCommand("fix").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {

        if (!(commandSender instanceof Player)) {
            Messages.onlyPlayers(commandSender);
            return true;
        }

        Player p = (Player) commandSender;

        // Any other argument, such as /fix hand, skips this branch. Because the hand branch needs
        // zero arguments, it then ends in the refusal, even for a player holding both permissions.
        if (p.hasPermission("TinyEssentials.Fix.Inventory") && args.length > 0 && args[0].equals("all")) {

            for(ItemStack i : p.getInventory().getContents()){

                // Empty slots and items whose meta is not Repairable are left untouched.
                if(i != null && i.getItemMeta() instanceof Repairable){

                    i.setDurability((short) 0);

                }

            }

            for(ItemStack i : p.getEquipment().getArmorContents()){

                if(i != null && i.getItemMeta() instanceof Repairable){

                    i.setDurability((short) 0);

                }

            }

            p.sendMessage(Utils.chat(plugin.getConfig().getString("inventory_fixed")));

        }else if(p.hasPermission("TinyEssentials.Fix.Hand") && args.length == 0){

            try{

                // No Repairable check is made here; any exception raised while resetting is
                // answered with hand_fixed_error instead of the success text.
                p.getItemInHand().setDurability((short) 0);
                p.sendMessage(Utils.chat(plugin.getConfig().getString("hand_fixed")));

            }catch (Exception e) {

                p.sendMessage(Utils.chat(plugin.getConfig().getString("hand_fixed_error")));

            }

        }

        //no permission

        else{

            Messages.noPermission(p);

        }

        return true;

    }
}
