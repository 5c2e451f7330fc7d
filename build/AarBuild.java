// Build step run by exec-maven-plugin in generate-sources: unpacks the AARs Maven resolved (their classes.jar and
// libs/*.jar into target/classes, the test-only ones into target/test-classes), then runs aapt once over the app's
// resources and every AAR's, writing R for the app and each library package and the resource apk Robolectric loads.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Expects args[0] as the target directory and args[1] as aapt's -I framework jar; relative paths
 * like src/main/res need the module root as the working directory.
 */
public class AarBuild {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        String framework = args[1];
        Path aarDir = target.resolve("aars");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Set<String> mainAars = new LinkedHashSet<>(list(target.resolve("aars.txt")));
        // An AAR in test-aars.txt but not in aars.txt is test-only: its jars go to test-classes,
        // and its resources and package are skipped.
        for (String aar : list(target.resolve("test-aars.txt"))) {
            boolean testOnly = !mainAars.contains(aar);
            Path dir = aarDir.resolve(Paths.get(aar).getFileName().toString());
            unzip(Paths.get(aar), dir);
            Path classes = target.resolve(testOnly ? "test-classes" : "classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (DirectoryStream<Path> libs = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                    for (Path jar : libs) jars.add(jar);
                }
            }
            for (Path jar : jars) unzip(jar, classes);
            if (testOnly) continue;
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            // Only the first package attribute found counts, and a package already listed is not
            // added twice.
            if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -m with -J writes R.java under each package's directory in gen, once for the app and
        // once per --extra-packages entry, joined with colons.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", framework, "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--extra-packages", String.join(":", packages),
                "-S", "src/main/res"));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO puts aapt's output in the build log; a nonzero exit fails the build.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /**
     * Trims, then splits on the platform path separator: "a.aar:b.aar" on Linux gives two entries,
     * and a blank file gives none.
     */
    static List<String> list(Path file) throws IOException {
        String text = Files.readString(file).trim();
        return text.isEmpty() ? List.of() : Arrays.asList(text.split(File.pathSeparator));
    }

    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = to.resolve(e.getName()).normalize();
                // Skips directory entries, META-INF files and any entry whose normalised path
                // leaves the target, such as ../x.class.
                if (!out.startsWith(to) || e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Files.createDirectories(out.getParent());
                // Copies only the current entry; REPLACE_EXISTING lets a later jar overwrite an
                // earlier class file of the same name.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
