// The Android part of the Maven build, run as `java build/PrepareAndroid.java MODE ...`.
//   classes AARS OUT            puts the classes of each AAR (classes.jar and libs/*.jar) into OUT
//   res AARS MANIFEST RES ASSETS TARGET
//                               unpacks each AAR's res/ and assets/ under TARGET/aar, then runs
//                               Debian's aapt: R.java for the app, and for each library package an R
//                               of its own symbols with the app's ids, into TARGET/generated-sources/aapt;
//                               the resource APK TARGET/resources.ap_
// AARS is a path list (as dependency:build-classpath writes it).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class PrepareAndroid {
    /**
     * aapt resolves android: attributes and framework resources against this absolute path (the -I
     * include), so the build needs the file at exactly this location.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * args[0] picks the mode, and any value other than "classes" runs res, which then reads
     * args[2] to args[5]. args[1] is split on File.pathSeparator with blank parts dropped, so
     * "a.aar:b.aar" on Unix gives two paths and an empty string gives no AARs.
     */
    public static void main(String[] args) throws Exception {
        List<Path> aars = new ArrayList<>();
        for (String s : args[1].split(File.pathSeparator)) if (!s.isBlank()) aars.add(Paths.get(s));
        if (args[0].equals("classes")) classes(aars, Paths.get(args[2]));
        else res(aars, Paths.get(args[2]), Paths.get(args[3]), Paths.get(args[4]), Paths.get(args[5]));
    }

    /**
     * Each chosen inner jar is read as a nested ZipInputStream. Files.copy reads one entry until
     * that entry ends, and getNextEntry then moves on. Because REPLACE_EXISTING is used, when two
     * jars hold the same path the jar that comes later in AAR order wins.
     */
    static void classes(List<Path> aars, Path out) throws IOException {
        for (Path aar : aars) {
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
                            for (ZipEntry c; (c = in.getNextEntry()) != null; ) {
                                String cn = c.getName();
                                // endsWith also drops versioned copies such as
                                // META-INF/versions/9/module-info.class; directory entries are
                                // skipped because each file's parent folder is created on its own.
                                if (c.isDirectory() || cn.equals("META-INF/MANIFEST.MF") || cn.endsWith("module-info.class")) continue;
                                Path to = out.resolve(cn);
                                Files.createDirectories(to.getParent());
                                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the aapt command before anything is unpacked and then appends to it, so the argument
     * order is the app's -S first, then each AAR's res in AAR list order, then -A and the symbols
     * option; aapt gives earlier -S directories precedence when the same resource appears twice.
     * -f overwrites existing outputs, -m writes R.java under package directories inside -J, and
     * --auto-add-overlay lets later resource directories add resources the app does not declare.
     */
    static void res(List<Path> aars, Path manifest, Path appRes, Path appAssets, Path target) throws Exception {
        // unpacked holds one folder per AAR, which libraryRs reads later; assets is a single
        // merged tree that is passed to aapt as -A.
        Path unpacked = target.resolve("aar"), assets = target.resolve("assets");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
            "-M", manifest.toString(), "-I", FRAMEWORK,
            "-J", target.resolve("generated-sources/aapt").toString(),
            "-F", target.resolve("resources.ap_").toString(), "-S", appRes.toString()));
        // App assets are copied in first, so an AAR asset with the same relative path overwrites
        // the app's copy.
        copyTree(appAssets, assets);
        for (Path aar : aars) {
            // Only a trailing ".aar" is removed, so "lib-1.2.aar" unpacks into aar/lib-1.2. AARs
            // with the same file name share one folder.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = unpacked.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // The AAR's manifest and R.txt are kept next to its res/ because libraryRs
                    // needs both.
                    if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path to = dir.resolve(n);
                        Files.createDirectories(to.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.startsWith("assets/")) {
                        // substring(7) removes the 7-character "assets/" prefix, so
                        // "assets/fonts/a.ttf" is written to TARGET/assets/fonts/a.ttf.
                        Path to = assets.resolve(n.substring(7));
                        Files.createDirectories(to.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Path res = dir.resolve("res");
            // An AAR with no res/ entries adds no -S. fixForAapt1 must run before aapt reads the
            // folder.
            if (Files.isDirectory(res)) {
                fixForAapt1(res);
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        // -A is added only when the app or at least one AAR supplied assets.
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Writes the app's symbol table to TARGET/R.txt, which libraryRs reads in the next step.
        cmd.add("--output-text-symbols");
        cmd.add(target.toString());
        Path gen = target.resolve("generated-sources/aapt");
        // The -J folder is created before aapt runs.
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build before any library R is written from a stale or missing
        // R.txt.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        libraryRs(unpacked, target.resolve("R.txt"), gen);
    }

    /** Writes each library's R (its own symbols, as its R.txt lists them) with the app's ids. */
    static void libraryRs(Path unpacked, Path appSymbols, Path gen) throws IOException {
        // Keys each app symbol by "type name". For example, "int id foo 0x7f0a0001" splits into
        // four fields under the key "id foo", and the whole line is stored. Lines with fewer than
        // four fields are ignored, and a repeated key keeps the last line.
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(appSymbols)) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) ids.put(f[1] + " " + f[2], line);
        }
        try (var dirs = Files.list(unpacked)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                Path symbols = dir.resolve("R.txt"), m = dir.resolve("AndroidManifest.xml");
                // Folders without both R.txt and a manifest produce no R class.
                if (!Files.exists(symbols) || !Files.exists(m)) continue;
                // Only the first package="..." in the manifest text is used.
                Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(m));
                // The app's own package is skipped because aapt already wrote its R.java, and
                // writing another one here would overwrite it.
                if (!pm.find() || pm.group(1).equals("com.solvonia.app")) continue;
                String pkg = pm.group(1);
                // TreeMap emits the nested type classes in name order, so the output is the same
                // from run to run.
                Map<String, StringBuilder> types = new TreeMap<>();
                for (String line : Files.readAllLines(symbols)) {
                    String[] f = line.split(" ", 4);
                    if (f.length < 4) continue;
                    // Only the library's type and name are used for lookup. The Java type and
                    // value come from the app's line, so the ids match the packaged APK, and
                    // symbols the app's table lacks are dropped.
                    String own = ids.get(f[1] + " " + f[2]);
                    if (own == null) continue;
                    String[] v = own.split(" ", 4);
                    // For example, the app line "int[] styleable Foo { 0x7f01, 0x7f02 }" becomes
                    // "public static int[] Foo = new int[] { 0x7f01, 0x7f02 };" inside class
                    // styleable.
                    types.computeIfAbsent(f[1], k -> new StringBuilder())
                        .append("    public static ").append(v[0]).append(' ').append(v[2]).append(" = ")
                        .append(v[3].replace("{", "new int[] {")).append(";\n");
                }
                StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
                types.forEach((t, body) -> java.append("  public static final class ").append(t).append(" {\n").append(body).append("  }\n"));
                // Package com.example.lib is written to gen/com/example/lib/R.java.
                Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
                Files.createDirectories(out.getParent());
                Files.writeString(out, java.append("}\n"));
            }
        }
    }

    /** Rewrites what aapt 1 refuses in resources made for aapt2. */
    static void fixForAapt1(Path res) throws IOException {
        // Every .xml file under the AAR's res/ is visited. The name of its parent folder (values,
        // values-v21, layout-land and so on) decides which rewrites apply.
        try (var files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
                String s = Files.readString(f), t = s;
                if (f.getParent().getFileName().toString().startsWith("values")) {
                    // Turns <id name="x"/> into <item type="id" name="x"/>. Only the self-closing
                    // form is matched.
                    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // This line and the next remove format from declarations of existing android:
                    // attributes, covering both attribute orders.
                    t = t.replaceAll("<attr format=\"[^\"]+\" name=\"(android:[^\"]+)\"\\s*/>", "<attr name=\"$1\"/>");
                    t = t.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]+\"\\s*/>", "<attr name=\"$1\"/>");
                } else if (f.getParent().getFileName().toString().startsWith("layout")) {
                    // Makes every "@id/" reference in a layout a "@+id/" declaration, so an id
                    // that is used before it is defined is created rather than rejected.
                    t = t.replaceAll("\"@id/", "\"@+id/");
                }
                // Files are written only when something changed, so untouched files keep their
                // timestamps.
                if (!t.equals(s)) Files.writeString(f, t);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source folder copies nothing and is not an error.
        if (!Files.isDirectory(from)) return;
        try (var files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                // Files.walk visits the root first (relativize gives an empty path, so d is to
                // itself) and parents before children, so each folder exists before its files are
                // copied.
                Path d = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(d);
                else Files.copy(f, d, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
