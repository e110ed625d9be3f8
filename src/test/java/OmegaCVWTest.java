/*
 * Drives the plugin through the console server stub and checks what it prints. Each run places a
 * chest, a shulker box and a trapped chest at x=1, 2 and 3, makes ana an operator, then feeds the
 * given lines. Two runs in one test share the same plugin folder, so saved data carries over.
 */
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OmegaCVWTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Everything the server and plugin print lands in this buffer.
        System.setOut(new PrintStream(out, true, UTF_8));
        new Server().run(folder.getRoot(), new BufferedReader(new StringReader(
                "place 1 1 1 CHEST\nplace 2 1 1 SHULKER_BOX\nplace 3 1 1 TRAPPED_CHEST\nop ana\n" + lines)));
        return out.toString(UTF_8);
    }

    @Test
    public void cvwNamesTheChest() throws Exception {
        // The reply shows the name as typed, with &c, but the stored name has &c turned into §c;
        // ana is an operator, so her click is allowed.
        assertEquals("[to ana] §aCofre bloqueado: §fMy, &cbox\nCHEST My, §cbox allowed\n", run("ana 1 1 1 /cvw My, &cbox\nana 1 1 1 click"));
    }

    @Test
    public void namedContainersBlockClicksWithoutPermission() throws Exception {
        // Bob is not an operator: the shulker box blocks him though it prints no name, the unnamed
        // chest lets him in, and the unnamed trapped chest at x=4 is blocked as half of a double
        // chest with C.
        assertTrue(run("place 4 1 1 TRAPPED_CHEST\nana 2 1 1 /cvw B\nana 3 1 1 /cvw C\nbob 2 1 1 click\nbob 3 1 1 click\nbob 1 1 1 click\nbob 4 1 1 click")
                .endsWith("SHULKER_BOX null cancelled\nTRAPPED_CHEST C cancelled\nCHEST null allowed\nTRAPPED_CHEST null cancelled\n"));
    }

    @Test
    public void commaNamesSurviveRestart() throws Exception {
        run("ana 1 1 1 /cvw My, &cbox");
        // A fresh server has fresh blocks, so the printed name is null, yet the chest named in the
        // first run still blocks bob.
        assertEquals("CHEST null cancelled\n", run("bob 1 1 1 click"));
    }

    @Test
    public void cvwErrorPaths() throws Exception {
        // Only two replies: the one for /cvw with no name and the one for x=4, which is air; bob's
        // command prints nothing.
        assertEquals("[to ana] §cIndica un nombre: /cvw <nombre>\n[to ana] §cNo estás mirando un cofre.\n",
                run("ana 1 1 1 /cvw\nana 4 1 1 /cvw A\nbob 1 1 1 /cvw A"));
    }
}
