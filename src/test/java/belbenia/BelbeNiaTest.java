/*
 * Drives the plugin through the stubbed server: each test writes a config file, feeds console
 * lines on standard input, runs Bukkit.main and compares what it prints. Kill lines print the
 * items that are left after the plugin handles the death. The tests share one config path on disk
 * and replace System.in and System.out without restoring them.
 */
package belbenia;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class BelbeNiaTest {
  private static final Path CONFIG = Path.of("plugins/BelbeNia/config.yml");
  private static final String DROPS = "plugin-enabled: true\nZOMBIE: {enabled: true, drops: [Diamond 100 2, emerald 0 1]}\n"
      + "CREEPER: {enabled: true, vanilla: true, drops: [arrow 100 1]}\nPLAYER: {enabled: true}\nSKELETON: {enabled: false, drops: [arrow 100 1]}";

  // Runs the server on config (null: none), saving edit (if any) as it starts reading the lines.
  private static String run(String config, String edit, String... lines) throws Exception {
    Files.createDirectories(CONFIG.getParent());
    Files.deleteIfExists(CONFIG);
    if (config != null) {
      Files.writeString(CONFIG, config);
    }
    // The first stream writes edit and then reports end of input, so the sequence moves on to the
    // lines. This happens on the console's first read, after startup has already loaded the
    // config.
    System.setIn(new SequenceInputStream(new InputStream() {
      @Override
      public int read() throws IOException {
        if (edit != null) {
          Files.writeString(CONFIG, edit);
        }
        return -1;
      }
    }, new ByteArrayInputStream(String.join("\n", lines).getBytes())));
    var out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out));
    Bukkit.main(null);
    return out.toString();
  }

  @Test
  public void enableAndHelp() throws Exception {
    // Three pieces means the version text is printed twice.
    assertEquals(3, run(null, null, "mobdrops", "/mobdrops help").split("v1.4.3").length);
    // -1 means that, with no config present, the file written is byte-identical to the bundled
    // default.
    assertEquals(-1, Files.mismatch(CONFIG, Path.of("src/main/resources/config.yml")));
    var out = run(DROPS.replaceFirst("true", "false"), null, "mobdrops", "kill ZOMBIE BONE");
    assertEquals("Unknown command\nDropped BONE\n", out.replaceFirst("BelbeNia is disabled.*\n", ""));
  }

  @Test
  public void deathDrops() throws Exception {
    // ZOMBIE expects two diamonds, no emerald and no BONE. CREEPER's vanilla flag keeps GUNPOWDER
    // after ARROW. PLAYER with no drops, disabled SKELETON and unlisted COW each keep BONE.
    assertEquals("Dropped DIAMOND\nDropped DIAMOND\nDropped ARROW\nDropped GUNPOWDER\nDropped BONE\nDropped BONE\nDropped BONE\n",
        run(DROPS, null, "kill ZOMBIE BONE", "kill CREEPER GUNPOWDER", "kill PLAYER BONE", "kill SKELETON BONE", "kill COW BONE"));
  }

  @Test
  public void reloadAndUsage() throws Exception {
    // After reload reads the all-false edit, ZOMBIE keeps BONE, and an unknown subcommand prints
    // the usage line.
    assertEquals("Dropped DIAMOND\nDropped DIAMOND\n\u00a7aMobdrops config reloaded\nDropped BONE\n/mobdrops [help|reload]\n",
        run(DROPS, DROPS.replace("true", "false"), "kill ZOMBIE", "mobdrops reload", "kill ZOMBIE BONE", "mobdrops spawn"));
  }
}
