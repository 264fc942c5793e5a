/*
 * Build tool run by exec-maven-plugin in generate-sources (java tools/AarTool.java LIST BASEDIR).
 * Maven resolves AARs but puts none on a class path: this unpacks each AAR listed by
 * dependency:list, puts its classes.jar (and libs/*.jar) into target/classes (test-scoped ones into
 * target/test-classes), links all resources once with Debian's aapt, copies R to R2 for the packages
 * that use ButterKnife's R2, and writes Robolectric's test_config.properties.
 */

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarTool {
    /**
     * The import scan skips this package, and it is removed from --extra-packages before aapt
     * runs, so it is never passed as an extra package.
     */
    static final String APP_PACKAGE = "cn.torroria.cityfreight";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** Hand-written in the tree; its ids are pinned by res/values/public.xml. */
    static final Set<String> HAND_WRITTEN_R = Set.of("cn.torroria.pay");

    public static void main(String[] args) throws Exception {
        Path list = Paths.get(args[0]);
        Path base = Paths.get(args[1]);
        Path target = base.resolve("target");
        Path aarDir = target.resolve("aars");
        List<String> resDirs = new ArrayList<>();
        List<String> assetDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        // Example line: "com.x:lib:aar:1.2:test:/r/lib.aar -- module lib" splits at ":/" into the
        // coordinates [com.x, lib, aar, 1.2, test] and the path /r/lib.aar. The AAR is unpacked to
        // aars/com.x_lib_1.2, and because the scope is test its jars go to test-classes.
        for (String line : Files.readAllLines(list)) {
            String l = line.trim();
            int at = l.indexOf(":/");
            // A line with no absolute path, or one that is not an aar, is skipped; only AARs are
            // unpacked here.
            if (at < 0 || !l.contains(":aar:")) continue;
            // The index at points at the colon, so at + 1 keeps the path's leading slash; a
            // trailing " -- ..." note is cut off.
            String path = l.substring(at + 1).replaceAll(" -- .*$", "");
            String[] coords = l.substring(0, at).split(":");
            String scope = coords[coords.length - 1];
            Path out = aarDir.resolve(coords[0] + "_" + coords[1] + "_" + coords[3]);
            unzip(Paths.get(path), out);
            Path classes = target.resolve("test".equals(scope) ? "test-classes" : "classes");
            List<Path> jars = new ArrayList<>();
            if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
            if (Files.isDirectory(out.resolve("libs"))) {
                try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                    s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                }
            }
            // Every jar unpacks into the same class folder, so an entry from a later jar replaces
            // a same-named entry from an earlier one.
            for (Path jar : jars) unzip(jar, classes);
            if (Files.isDirectory(out.resolve("res"))) resDirs.add(out.resolve("res").toString());
            if (Files.isDirectory(out.resolve("assets"))) assetDirs.add(out.resolve("assets").toString());
            Path rtxt = out.resolve("R.txt");
            // An AAR gets an R only if its R.txt exists and is not empty; its package is read from
            // its own manifest.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0) packages.add(manifestPackage(out.resolve("AndroidManifest.xml")));
        }
        Set<String> r2 = new TreeSet<>();
        // Matches whole import lines, e.g. "import com.x.lib.R2;" gives the package com.x.lib and
        // the name R2; a wildcard or static import does not match.
        Pattern imp = Pattern.compile("^import ([a-zA-Z0-9_.]+)\\.(R2?);", Pattern.MULTILINE);
        for (String root : new String[]{"src/main/java", "stubs/java"}) {
            Path r = base.resolve(root);
            if (!Files.isDirectory(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                for (Path p : s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
                    Matcher m = imp.matcher(Files.readString(p));
                    while (m.find()) {
                        String pkg = m.group(1);
                        if (HAND_WRITTEN_R.contains(pkg) || pkg.equals(APP_PACKAGE) || pkg.startsWith("android")) continue;
                        if (m.group(2).equals("R2")) r2.add(pkg); else packages.add(pkg);
                    }
                }
            }
        }
        // An R2 package must also be passed to aapt, because R2.java is later copied from the
        // R.java that aapt writes for it.
        packages.addAll(r2);
        Path gen = target.resolve("generated-sources/aapt");
        Path apk = target.resolve("android/resources.ap_");
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());
        // -m writes R.java under package folders in gen, and -f overwrites earlier output. The
        // app's res comes first, and --auto-add-overlay lets the AAR res folders after it add
        // resources that the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", apk.toString(), "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) { cmd.add("-S"); cmd.add(res); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString());
        }
        for (String assets : assetDirs) { cmd.add("-A"); cmd.add(assets); }
        // APP_PACKAGE can only have come from an AAR manifest, since the import scan skips it.
        packages.remove(APP_PACKAGE);
        // aapt takes the extra packages as one colon-joined argument, e.g. "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // inheritIO shows aapt's own messages; a non-zero exit stops the build with the full
        // command in the message.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        for (String pkg : r2) {
            Path rdir = gen.resolve(pkg.replace('.', '/'));
            String src = Files.readString(rdir.resolve("R.java"));
            // Only the first class header is renamed; the nested classes and fields are copied as
            // they are, so R2 holds the same ids as R.
            Files.writeString(rdir.resolve("R2.java"), src.replaceFirst("public final class R \\{", "public final class R2 {"));
        }
        // Robolectric looks up this resource path on the test class path to find the manifest, the
        // linked resource apk and the package of the app's R.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute in the file, with no XML parsing.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : "";
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dest, such as "../x", are skipped,
                // and so are jar manifests, so they don't pile up in the class folder.
                if (!out.startsWith(dest) || e.getName().equals("META-INF/MANIFEST.MF")) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                // Reads only the current entry's bytes from the stream and replaces any existing
                // file at that path.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
