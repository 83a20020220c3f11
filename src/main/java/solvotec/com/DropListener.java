/*
 * Cancels each item drop while the Enabled setting is on, and tells the player the configured Text
 * unless it is "none".
 */
package solvotec.com;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropListener implements Listener {
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent e) {
        if(!Main.instance.getConfig().getBoolean("Enabled", true))
            return;
        // The cancel is skipped only when the player holds nodrop.bypass and Bypass is true; all
        // other drops are blocked.
        if(!(e.getPlayer().hasPermission("nodrop.bypass") && Main.instance.getConfig().getBoolean("Bypass"))) {
            e.setCancelled(true);
            String message = Main.instance.getConfig().getString("Text");
            if(!message.equals("none"))
                e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', message));
        }
    }
}
