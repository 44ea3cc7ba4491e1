// Build step run by the pom (exec-maven-plugin, generate-sources) with the JDK's single-file
// source launcher: `java src/build/AndroidPrep.java key=value ...`. Needs no compiled classes.
//  1. unzips classes.jar (+ libs/*.jar) of every AAR of the main class path into target/classes
//     and of every test-only AAR (androidx.test:monitor, ...) into target/test-classes;
//  2. extracts res/, AndroidManifest.xml, R.txt of the main AARs into target/aars/NN-artifact/;
//  3. runs Debian's aapt once: app res first (highest priority), then each AAR's res in
//     Maven resolution order, --auto-add-overlay, --extra-packages for every AAR whose R.txt
//     is non-empty -> R.java files (final ids) + the resources .ap_;
//  4. writes com/android/tools/test_config.properties into target/test-classes for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidPrep {
  static Map<String, String> a = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String s : args) { int i = s.indexOf('='); a.put(s.substring(0, i), s.substring(i + 1)); }
    Path base = Paths.get(a.get("basedir")).toAbsolutePath();
    Path target = base.resolve(a.getOrDefault("target", "target"));
    Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
    Path aarDir = target.resolve("aars"), gen = target.resolve("generated-sources/r");
    Path apk = target.resolve("resources.ap_");
    Path manifest = base.resolve(a.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
    Path res = base.resolve(a.getOrDefault("res", "src/main/res"));
    Path assets = base.resolve(a.getOrDefault("assets", "src/main/assets"));
    String aapt = a.getOrDefault("aapt", "aapt");
    String framework = a.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

    List<Path> mainAars = readList(target.resolve("aars-main.txt"));
    List<Path> testAars = readList(target.resolve("aars-test.txt"));
    deleteTree(aarDir);
    deleteTree(gen);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    LinkedHashSet<String> extraPackages = new LinkedHashSet<>();
    int n = 0;
    for (Path aar : mainAars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = aarDir.resolve(String.format("%02d-%s", n++, name));
      unpackAar(aar, classes, dir);
      if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
      Path rtxt = dir.resolve("R.txt"), man = dir.resolve("AndroidManifest.xml");
      if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(man)) extraPackages.add(packageOf(man));
    }
    for (Path aar : testAars) unpackAar(aar, testClasses, null);
    String appPackage = packageOf(manifest);
    extraPackages.remove(appPackage);
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }

    Files.createDirectories(gen);
    System.out.println("[android-prep] " + mainAars.size() + " main AARs, " + testAars.size()
        + " test AARs; running aapt (" + extraPackages.size() + " extra packages)");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println("[android-prep] aapt failed (" + rc + "): " + String.join(" ", cmd));
      System.exit(rc);
    }

    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(cfg, StandardCharsets.ISO_8859_1)) { props.store(w, "written by src/build/AndroidPrep.java"); }
  }

  static List<Path> readList(Path f) throws IOException {
    List<Path> out = new ArrayList<>();
    if (!Files.exists(f)) return out;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) out.add(Paths.get(s.trim()));
    return out;
  }

  // classes.jar and libs/*.jar -> classesOut (contents); res/**, AndroidManifest.xml, R.txt -> dir
  static void unpackAar(Path aar, Path classesOut, Path dir) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        String nm = e.getName();
        if (e.isDirectory()) continue;
        if (nm.equals("classes.jar") || (nm.startsWith("libs/") && nm.endsWith(".jar"))) {
          try (ZipInputStream in = new ZipInputStream(z.getInputStream(e))) { unzipStream(in, classesOut); }
        } else if (dir != null && (nm.startsWith("res/") || nm.equals("AndroidManifest.xml") || nm.equals("R.txt"))) {
          Path out = safe(dir, nm);
          Files.createDirectories(out.getParent());
          try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
        }
      }
    }
  }

  static void unzipStream(ZipInputStream in, Path outDir) throws IOException {
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      String nm = e.getName();
      if (e.isDirectory() || nm.startsWith("META-INF/")) continue;
      Path out = safe(outDir, nm);
      Files.createDirectories(out.getParent());
      Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static Path safe(Path dir, String name) throws IOException {
    Path p = dir.resolve(name).normalize();
    if (!p.startsWith(dir)) throw new IOException("bad zip entry " + name);
    return p;
  }

  static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PKG.matcher(Files.readString(manifest));
    if (!m.find()) throw new IOException("no package in " + manifest);
    return m.group(1);
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (var s = Files.walk(p)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
  }
}
