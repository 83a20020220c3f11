/*
 * Handles /nodrop for players with nodrop.admin, changing the Enabled, Bypass and Text config
 * values that the drop listener reads on each drop. Each changing branch writes its value and then
 * saves the config file, so the change persists. Missing or unknown subcommands print the help
 * lines, and senders without permission get a refusal.
 */
package solvotec.com;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class noDropCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders, such as the console, get no reply and nothing changes.
        if(sender instanceof Player) {
            Player plr = (Player)sender;
            if(sender.hasPermission("nodrop.admin")) {
                if(args.length > 0) {
                    // Subcommands match without regard to case, so ON and On both enable the
                    // plugin.
                    switch (args[0].toLowerCase()) {
                        case "on" -> {
                            Main.instance.getConfig().set("Enabled", true);
                            plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lNoDrop! &7Players can't drop items!"));
                            Main.instance.saveConfig();
                        }
                        case "off" -> {
                            Main.instance.getConfig().set("Enabled", false);
                            plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lNoDrop! &7Players can drop items!"));
                            Main.instance.saveConfig();
                        }
                        case "bypass" -> {
                            // If the second word is missing or is anything other than on or off,
                            // Bypass stays unchanged and the format error is printed.
                            if (args.length > 1 && (args[1].toLowerCase().equals("on") || args[1].toLowerCase().equals("off"))) {
                                // Stores true for on and false for off, since the check above
                                // admits only those two words.
                                Main.instance.getConfig().set("Bypass", args[1].toLowerCase().equals("on"));
                                Main.instance.saveConfig();
                                plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lNoDrop! &7Permission bypass turned " + args[1].toLowerCase() + "!"));
                            } else {
                                plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lInvalid Format! &7You need to have it on or off. &a/nodrop bypass [on/off]"));
                            }
                        }
                        case "text" -> {
                            if (args.length > 1) {
                                // Only the first word is compared, so /nodrop text none anything
                                // still disables the message.
                                if (args[1].toLowerCase().equals("none")) {
                                    Main.instance.getConfig().set("Text", "none");
                                    plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lNoDrop! &7Disabled message on drop!"));
                                } else {
                                    String text = "";
                                    int i = 0;
                                    // Joins every argument after the subcommand, adding a space
                                    // after each one: /nodrop text &cNo drops yields "&cNo drops
                                    // ", and the colour codes stay raw until the message is sent.
                                    for (String arg : args) {
                                        if(i != 0) {
                                            text += arg + " ";
                                        }
                                        i++;

                                    }
                                    Main.instance.getConfig().set("Text", text);
                                    plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&a&lNoDrop! &7Changed canceled dropped message to: " + text));
                                }
                                // Saves once for both the none case and the custom-text case.
                                Main.instance.saveConfig();
                            } else {
                                plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lInvalid Format! &7You need to have a message that is set!"));
                            }
                        }
                        default -> {
                            help(plr);
                        }
                    }
                } else {
                    // A bare /nodrop with no arguments shows help instead of toggling anything.
                    help(plr);
                }
            } else {
                plr.sendMessage(ChatColor.translateAlternateColorCodes('&', "&c&lSorry! &7You don't have permission to use this command."));
            }
        }
        // Always returns true, so the server never prints the command's usage text, even for
        // console senders.
        return true;
    }

    /**
     * Sends each help line as its own message after translating the & colour codes.
     */
    private void help(Player plr) {
        String[] msgList = {"&a&lNoDrop! &7Take a look at command help:",
                "&a/nodrop [on/off] &7- Toggles the plugin.",
                "&a/nodrop bypass [on/off] &7- Toggles if bypass permission works (nodrop.bypass).",
                "&a/nodrop text [Message] &7- Sends [Message] if they can't drop a item.",
                "&a/nodrop text none &7- Disables any text sent if they can't drop a item."
        };

        for(String msg : msgList) {
            plr.sendMessage(ChatColor.translateAlternateColorCodes('&', msg));
        }
    }
}
