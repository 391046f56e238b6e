/*
 * Drives the chat commands as a player would type them: private messages and replies, broadcast,
 * rules and reload, plus the join and death listeners. Each reply is compared with the config text
 * after Utils.chat.
 */
package com.ralmeto.tinyessentials;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralmeto.tinyessentials.utils.Utils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ChatTest extends PluginTest {

    @Test
    void msgSendsAPrivateMessageToTheNamedPlayerOnly() {
        Player steve = join("Steve", "SendMsg");
        Player alex = join("Alex");
        Player carol = join("Carol");
        String sent = run(steve, "msg Alex hello there");
        // The expected <message> ends in a space: the words "hello" and "there" come back as
        // "hello there ".
        assertEquals(text("MSG_sender_message").replace("<to_player>", "Alex").replace("<message>", "hello there "), sent);
        assertEquals(text("MSG_reciever_message").replace("<from_player>", "Steve").replace("<message>", "hello there "), last(alex));
        // Carol's last message is still her own join line, so the private message reached Alex
        // alone.
        assertEquals(text("join_message").replace("<player>", "Carol"), last(carol));
    }

    @Test
    void rAnswersWhoeverLastMessagedTheSender() {
        Player steve = join("Steve", "SendMsg");
        Player carol = join("Carol", "SendMsg");
        Player alex = join("Alex", "Reply");
        run(steve, "msg Alex hi");
        run(carol, "msg Alex hey");
        // Steve and then Carol messaged Alex, so r answers Carol, the most recent sender, and not
        // Steve.
        assertEquals(text("reply_sender_message").replace("<to_player>", "Carol").replace("<message>", "thanks a lot "),
                run(alex, "r thanks a lot"));
        assertEquals(text("reply_reciever_message").replace("<from_player>", "Alex").replace("<message>", "thanks a lot "), last(carol));
        // Steve's last message is still his own send confirmation, so the reply never reached him.
        assertEquals(text("MSG_sender_message").replace("<to_player>", "Alex").replace("<message>", "hi "), last(steve));
    }

    @Test
    void broadcastReachesEveryPlayerAndTheConsole() {
        Player steve = join("Steve", "Broadcast");
        Player alex = join("Alex");
        String expected = text("broadcast_message").replace("<message>", "server restart soon ");
        run(steve, "broadcast server restart soon");
        assertEquals(expected, last(alex));
        assertEquals(expected, last(steve));
        List<String> console = server.getConsoleSender().getMessages();
        // The console gets the same text, read from the end of its message list.
        assertEquals(expected, console.get(console.size() - 1));
    }

    @Test
    void rulesSendsEachLineOfTheRulesList() {
        Player steve = join("Steve", "Rules");
        // Clears the join line so that only what rules sends is left to compare.
        steve.getMessages().clear();
        run(steve, "rules");
        List<String> rules = plugin.getConfig().getStringList("rules");
        // Guards that the config holds several rules, so the check proves each line is sent as its
        // own message.
        assertTrue(rules.size() > 1);
        assertEquals(rules.stream().map(Utils::chat).collect(Collectors.toList()), steve.getMessages());
    }

    @Test
    void tereloadReadsTheEditedConfig() throws Exception {
        Player steve = join("Steve", "Reload", "Heal");
        Path config = folder.toPath().resolve("plugins/TinyEssentials/config.yml");
        // Rewrites the heal_message line on disk with a multiline regex; the running plugin sees
        // the change only once tereload rereads the file.
        Files.writeString(config, Files.readString(config).replaceAll("(?m)^heal_message:.*$", "heal_message: 'Better now'"));
        assertEquals(text("reload_message"), run(steve, "tereload"));
        // heal now answers with the edited text, which shows tereload read the file again.
        assertEquals("Better now", run(steve, "heal"));
    }

    @Test
    void aJoiningPlayersJoinMessageComesFromTheConfig() {
        Player steve = join("Steve");
        join("Alex");
        // Steve, already online, sees Alex's join line.
        assertEquals(Utils.chat(plugin.getConfig().getString("join_message").replace("<player>", "Alex")), last(steve));
    }

    @Test
    void aDyingPlayersDeathMessageComesFromTheConfig() {
        Player steve = join("Steve", "Kill");
        Player alex = join("Alex");
        run(steve, "kill");
        // kill with no argument kills the sender, so Alex sees Steve's death message.
        assertEquals(Utils.chat(plugin.getConfig().getString("death_message").replace("<player>", "Steve")), last(alex));
    }
}
