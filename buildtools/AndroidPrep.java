/*
 * Prepares the Robolectric test build from the AARs. main walks every AAR, unpacking it into
 * target/aar under a group-and-artifact name, merging its jars into classes or test-classes and
 * patching its resource XML; a .done stamp lets later runs skip that work. For runtime AARs only,
 * it then gathers resource directories and R packages, runs aapt once, patches the generated
 * R.java files with aliasLStar and writes the properties file that points at the results.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * Run by the build (generate-sources): puts the AARs' classes on the class paths, compiles the
 * app's and the AARs' resources with aapt into the package Robolectric reads, and writes
 * Robolectric's test config. Arguments: runtime AARs, all AARs (both path lists), target dir,
 * manifest, app res dir, framework-res.apk, app package, module R packages (':'-separated).
 */
public class AndroidPrep {
    public static void main(String[] args) throws Exception {
        List<Path> runtime = paths(args[0]), all = paths(args[1]);
        Path target = Paths.get(args[2]).toAbsolutePath(), manifest = Paths.get(args[3]).toAbsolutePath();
        Path appRes = Paths.get(args[4]), work = target.resolve("aar");
        Set<String> extraPackages = new LinkedHashSet<>(Arrays.asList(args[7].split(":")));
        List<String> resDirs = new ArrayList<>();
        for (Path aar : all) {
            // An AAR found only in the full list is test-only: its classes go to test-classes, and
            // aapt never sees its resources or package.
            boolean main = runtime.contains(aar);
            // Example: .../androidx/core/core/1.9.0/core-1.9.0.aar gives artifactDir core and name
            // core.core, with no version in it.
            Path artifactDir = aar.getParent().getParent();
            String name = artifactDir.getParent().getFileName() + "." + artifactDir.getFileName();
            Path dir = work.resolve(name);
            Path stamp = work.resolve(name + ".done");
            // The stamp is written only after unpacking and patching finish, so an interrupted run
            // redoes this AAR.
            if (!Files.exists(stamp)) {
                unzip(aar, dir);
                Path out = target.resolve(main ? "classes" : "test-classes");
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), out);
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (DirectoryStream<Path> jars = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                        for (Path jar : jars) unzip(jar, out);
                    }
                }
                if (Files.isDirectory(dir.resolve("res"))) rewriteRes(dir.resolve("res"));
                Files.createDirectories(work);
                Files.write(stamp, new byte[0]);
            }
            if (!main) continue;
            Path rtxt = dir.resolve("R.txt");
            // A non-empty R.txt means the AAR declares resources, so aapt must also write an R
            // class in its manifest package.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) extraPackages.add(manifestPackage(dir.resolve("AndroidManifest.xml")));
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
        }
        Path gen = target.resolve("generated-sources/r");
        Files.createDirectories(gen);
        // -F writes the resource package that the config file names, -J with -m writes R.java into
        // package directories, and --non-constant-id makes the ids non-final fields.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
                "-M", manifest.toString(), "-I", args[5], "-J", gen.toString(), "-F", target.resolve("app.ap_").toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (String r : resDirs) cmd.addAll(List.of("-S", r));
        Path assets = appRes.resolveSibling("assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        // The app package is dropped from the extras whether it came from args[7] or from an AAR
        // manifest.
        extraPackages.remove(args[6]);
        cmd.addAll(List.of("--extra-packages", String.join(":", extraPackages)));
        // inheritIO sends aapt's output to the build log; a non-zero exit stops the build before
        // the config is written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        aliasLStar(gen);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("app.ap_") + "\nandroid_merged_manifest=" + manifest
                + "\nandroid_custom_package=" + args[6] + "\n");
    }

    static List<Path> paths(String list) {
        List<Path> result = new ArrayList<>();
        for (String s : list.split(File.pathSeparator)) if (!s.isBlank()) result.add(Paths.get(s));
        return result;
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // The jar manifest and signature files belong to their own jar and are not copied
                // into the merged output.
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                Path dest = out.resolve(n).normalize();
                // An entry whose normalised path leaves out, such as ../x, is skipped.
                if (!dest.startsWith(out)) continue;
                // several jars carry META-INF/<name>.kotlin_module: keep each, or top-level functions vanish
                if (n.endsWith(".kotlin_module")) {
                    // Example: if META-INF/core.kotlin_module exists, the next copy becomes
                    // core_1.kotlin_module, then core_2.kotlin_module.
                    for (int i = 1; Files.exists(dest); i++) dest = out.resolve(n.replace(".kotlin_module", "_" + i + ".kotlin_module"));
                }
                Files.createDirectories(dest.getParent());
                // A later jar's file overwrites an earlier one at the same path; the copy reads
                // only the current entry.
                Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt v1 reads neither the short id tag nor the API 31 attribute android:lStar. */
    static void rewriteRes(Path res) throws IOException {
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".xml"))::iterator) {
                // Example: <id name="a"/> becomes <item type="id" name="a"/>, and both the
                // android:lStar attributes and the <attr name="android:lStar"/> declaration are
                // deleted.
                String s = Files.readString(f), t = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                        .replaceAll("\\s*android:lStar=\"[^\"]*\"", "").replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        var m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** androidx.core reads R.styleable.ColorStateListItem_android_lStar: point it at the app attribute. */
    static void aliasLStar(Path gen) throws IOException {
        try (var files = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) files.filter(f -> f.getFileName().toString().equals("R.java"))::iterator) {
                String s = Files.readString(f);
                var m = java.util.regex.Pattern.compile("public static int ColorStateListItem_lStar=(\\d+);").matcher(s);
                // Because rewriteRes deleted android:lStar from the styleable, aapt emits no
                // ColorStateListItem_android_lStar. For example, ColorStateListItem_lStar=3; gains
                // ColorStateListItem_android_lStar=3; right after it, and the contains check stops
                // reruns from adding it twice.
                if (m.find() && !s.contains("ColorStateListItem_android_lStar"))
                    Files.writeString(f, s.replace(m.group(), m.group() + "\n        public static int ColorStateListItem_android_lStar=" + m.group(1) + ";"));
            }
        }
    }
}
