package vb.$bettersmp;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartStopTest {

    @TempDir
    Path root;

    @Test
    void enableWritesTheConfigFilesAndFindsTheConfigGood() throws Exception {
        Session session = new Session(root);
        List<String> log = session.output;
        assertTrue(log.contains("[INFO] [BetterSMP] Plugin is enable!"), log::toString);
        assertTrue(log.contains("[INFO] [BetterSMP] Config.yml is good"), log::toString);
        assertTrue(new File(session.dataFolder, "config.yml").isFile());
        assertTrue(new File(session.dataFolder, "Langs/config-pl.yml").isFile());
    }
}
