/*
 * Feeds typed lines to the stub server and checks what it prints to standard output, covering the
 * chat cooldown, the reload command and /ns, each test on a fresh temporary plugins folder.
 */
package azik;
import static org.junit.Assert.*;
import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
public class mainTest {
  ByteArrayOutputStream out = new ByteArrayOutputStream();
  Path plugins;
  Server server;
  @Before public void start() throws IOException {
    // Redirected before the server exists, so startup output is captured too.
    System.setOut(new PrintStream(out));
    server = new Server(plugins = Files.createTempDirectory("plugins"));
  }
  /**
   * Resets the buffer first, so each call returns only what its own lines printed.
   */
  String input(String... lines) { out.reset(); for (String line : lines) server.input(line); return out.toString(); }
  @Test public void cooldown() throws Exception {
    assertEquals("<Bob> a\n<Bob> b\n", input("op Bob", "Bob a", "Bob b"));
    assertEquals("<Ann> hi\n[Ann] §c[§4NoSpam] §aPlease don't spam!\n", input("Ann hi", "Ann again"));
    // Waits out Ann's cooldown so her next message passes.
    Thread.sleep(3500);
    assertEquals("<Ann> later\n", input("Ann later"));
  }
  @Test public void reload() throws Exception {
    assertEquals("[Ann] §eYou don't have access to use this command\n", input("Ann /nreload"));
    Files.writeString(plugins.resolve("NoSpam/config.yml"), "time: 99\nmessage: stop");
    assertEquals("[Bob] §c[§4NoSpam§c] §eThis plugin as been reload!\n", input("op Bob", "Bob /nreload"));
    assertEquals("<Ann> a\n[Ann] §c[§4NoSpam] stop\n", input("Ann a", "Ann b"));
  }
  @Test public void ns() { assertEquals("[Ann] §2Plugin made by Sam", input("Ann /ns").split("\n")[1]); }
}
