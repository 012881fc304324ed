// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    public static void loadAbsolutePaths(Path rootPath) {
        // Creates no directories, unlike FML.
        gameDir = rootPath;
    }

    public Path get() {
        return gameDir.resolve("config");
    }
}
