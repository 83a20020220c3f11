/*
 * Runs the NoDrop plugin in the stub Server over a temporary folder, then checks its replies and
 * the config.yml it writes. Each test begins with a freshly loaded plugin, with Alex as op and
 * Steve as a plain player. Calling start() again builds a new Server over the same folder. Only
 * what reached config.yml survives that, which is how the tests check saving.
 */
package solvotec.com;

import static org.junit.Assert.*;

import java.nio.file.Files;
import java.util.List;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoDropTest {
    /**
     * The bundled config.yml as first copied; comparing against it shows that a command wrote
     * nothing.
     */
    private static final String DEFAULTS = "Enabled: true\nBypass: false\nText: \"&cYou can't drop items!\"\n";
    /**
     * Steve's blocked drop: the message with &c turned into the section sign, followed by the
     * stub's kept line.
     */
    private static final List<String> KEPT = List.of("[Steve] \u00a7cYou can't drop items!", "Steve kept the item");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        server.load(getClass().getClassLoader());
        server.run("op Alex");
    }

    private String config() throws Exception {
        return Files.readString(folder.getRoot().toPath().resolve("plugins/NoDrop/config.yml"));
    }

    @Test
    public void enablingSavesDefaultConfigAndRegistersCommand() throws Exception {
        assertEquals(DEFAULTS, config());
        assertEquals(5, server.run("Alex /nodrop").size());
    }

    @Test
    public void dropIsKeptWithTranslatedMessage() throws Exception {
        assertEquals(KEPT, server.run("Steve drop"));
    }

    @Test
    public void offAndOnAreSavedAndSurviveRestart() throws Exception {
        // The next start() rereads config.yml, so off must be saved to disk, not just held in
        // memory.
        assertEquals(1, server.run("Alex /nodrop off").size());
        start();
        assertEquals(List.of("Steve dropped the item"), server.run("Steve drop"));
        server.run("Alex /nodrop on");
        start();
        assertEquals(KEPT, server.run("Steve drop"));
    }

    @Test
    public void bypassNeedsBothPermissionAndSetting() throws Exception {
        // Set by op Alex and checked after a restart, while Steve, who is not op, stays blocked.
        server.run("Alex /nodrop bypass ON");
        start();
        assertEquals(List.of("Alex dropped the item"), server.run("Alex drop"));
        assertEquals(KEPT, server.run("Steve drop"));
        server.run("Alex /nodrop bypass off");
        // No restart follows, so bypass off must also reach the running plugin.
        assertTrue(server.run("Alex drop").contains("Alex kept the item"));
    }

    @Test
    public void textIsStoredRawAndSentTranslatedUntilNone() throws Exception {
        server.run("Alex /nodrop text &eNo &ldrops");
        // Stored untranslated, with a space after the last word.
        assertTrue(config().contains("Text: '&eNo &ldrops '"));
        assertEquals(List.of("[Steve] \u00a7eNo \u00a7ldrops ", "Steve kept the item"), server.run("Steve drop"));
        // NoNe in mixed case turns the message off.
        server.run("Alex /nodrop text NoNe");
        assertEquals(List.of("Steve kept the item"), server.run("Steve drop"));
    }

    @Test
    public void helpListForNoArgumentsAndUnknownSubcommand() throws Exception {
        List<String> help = server.run("Alex /nodrop");
        assertEquals(5, help.size());
        assertEquals(help, server.run("Alex /nodrop nonsense"));
    }

    @Test
    public void onlyAdminsChangeAnythingAndConsoleGetsNoReply() throws Exception {
        assertTrue(server.run("Steve /nodrop off").get(0).contains("Sorry!"));
        // With no player name the console runs the command and gets no reply.
        assertEquals(List.of(), server.run("nodrop off"));
        assertEquals(DEFAULTS, config());
    }

    @Test
    public void malformedCommandsGiveInvalidFormatAndChangeNothing() throws Exception {
        for (String line : List.of("Alex /nodrop bypass", "Alex /nodrop bypass maybe", "Alex /nodrop text"))
            assertTrue(server.run(line).get(0).contains("Invalid Format!"));
        assertEquals(DEFAULTS, config());
    }
}
