/*
 * Prepares Android library archives for a plain Java build. Main AARs have their jars unpacked
 * into target/classes and their manifest and resources written to target/aar-res/<aar name>.
 * Test-only AARs give only classes, into target/test-classes. aapt then runs once over the app's
 * resources plus every library res folder. XML under library res/ is rewritten on the way out so
 * aapt v1 takes it. main must set sources before any extract call, because unjar reads it.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources: puts the classes of the AAR dependencies on the class path
 * (target/classes, or target/test-classes for test-only ones) and compiles the app's resources together
 * with the libraries' ones with aapt into target/resources.ap_ and R classes for every package.
 */
public class Aars {
    /** The project's own sources: a library class that the project holds a file of is left out, the project's file wins. */
    static Path sources;

    public static void main(String[] args) throws Exception {
        // args[0] is the project base directory, and every other path is resolved from it.
        Path base = Paths.get(args[0]);
        sources = base.resolve("src/main/java");
        Path target = base.resolve("target");
        Path mainDir = target.resolve("aars/main"), testDir = target.resolve("aars/test");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        Set<String> mainNames = new HashSet<>();
        for (Path aar : list(mainDir)) {
            mainNames.add(aar.getFileName().toString());
            Path out = target.resolve("aar-res/" + aar.getFileName());
            extract(aar, target.resolve("classes"), out);
            Path res = out.resolve("res");
            if (Files.isDirectory(res)) resDirs.add(res.toString());
            String pkg = manifestPackage(out.resolve("AndroidManifest.xml"));
            // Each package name is kept once, in first-seen order. A library with no manifest, or
            // no package attribute, adds none.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
        }
        for (Path aar : list(testDir)) {
            // A test AAR with the same file name as a main one is skipped, so its classes are not
            // copied a second time into test-classes.
            if (!mainNames.contains(aar.getFileName().toString())) {
                extract(aar, target.resolve("test-classes"), null);
            }
        }
        Path gen = target.resolve("generated-sources/aapt");
        Files.createDirectories(gen);
        // -m writes R.java into package folders under -J, and -F writes the resource package.
        // --auto-add-overlay lets the library -S folders add resources the app's res does not
        // define. The app's own res folder is passed first, ahead of all libraries.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "--min-sdk-version", "21", "--target-sdk-version", "34",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String res : resDirs) {
            cmd.add("-S");
            cmd.add(res);
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // One package name is dropped before the rest are joined with colons. For example, a.b and
        // c.d become "a.b:c.d", and aapt writes an R class under each of them too.
        packages.remove("com.taldenex.lovlicator");
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // inheritIO sends aapt's output to the build log, and a non-zero exit fails the build
        // step.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> list(Path dir) throws IOException {
        // A missing folder means there are no AARs of that kind, not an error.
        if (!Files.isDirectory(dir)) return List.of();
        try (var s = Files.list(dir)) {
            // Only direct children ending in .aar are taken, sorted by path, so reruns give the
            // same overlay and overwrite order.
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // This is a regex over the raw text, not an XML parse, and the first package="..."
        // anywhere wins. For example, package="a.b" gives a.b.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    /** Unzips the AAR's jars into classes and, when out is given, its manifest and rewritten res/ into out. */
    static void extract(Path aar, Path classes, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and any jar under libs/ are unpacked. Other entries are written only
                // when out is given, so test AARs yield classes only.
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unjar(zip.getInputStream(e), classes);
                } else if (out != null && (name.startsWith("res/") || name.equals("AndroidManifest.xml"))) {
                    Path dest = out.resolve(name);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML under res/ is rewritten. The manifest and binary resources are
                    // copied byte for byte, over any earlier file.
                    if (name.endsWith(".xml") && name.startsWith("res/")) {
                        data = rewrite(new String(data, "UTF-8"), name).getBytes("UTF-8");
                    }
                    Files.write(dest, data);
                }
            }
        }
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        // Files.copy reads the ZipInputStream only to the end of the current entry, so each pass
        // copies exactly one file.
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String name = e.getName();
            // Skipped entries are folders, module-info, multi-release copies, the jar manifest,
            // and any class whose top-level source file is in the project. For example,
            // a/B$C.class is checked against src/main/java/a/B.java.
            if (e.isDirectory() || name.endsWith("module-info.class") || name.startsWith("META-INF/versions")
                    || name.equals("META-INF/MANIFEST.MF")
                    || Files.exists(sources.resolve(name.replaceAll("(\\$.*)?\\.class$", ".java")))) continue;
            Path dest = classes.resolve(name);
            Files.createDirectories(dest.getParent());
            // With REPLACE_EXISTING, the AAR that sorts later overwrites a class at the same path.
            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Rewrites the three forms of library XML that aapt v1 rejects. */
    static String rewrite(String xml, String name) {
        // For example, <id name="x"/> becomes <item type="id" name="x"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        xml = rewriteStyleableFormats(xml);
        // In layouts every "@id/x reference becomes "@+id/x, which declares the id where it is
        // used.
        if (name.startsWith("res/layout")) xml = xml.replace("\"@id/", "\"@+id/");
        return xml;
    }

    static String rewriteStyleableFormats(String xml) {
        // A reluctant match with DOTALL takes each declare-styleable block separately, even when
        // blocks span lines.
        Matcher m = Pattern.compile("<declare-styleable.*?</declare-styleable>", Pattern.DOTALL).matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // This drops format from attrs named android:..., whether format comes after the name
            // or before it. Other attrs keep their format.
            String block = m.group().replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            // quoteReplacement keeps any $ or backslash in the block literal, instead of being
            // read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
