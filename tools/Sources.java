import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the source roots into one build tree, leaving out the files named in the list of files
 * not yet in the build (one path per line, then a few words why; '#' starts a comment line).
 * Also deletes the compiled classes (all but R) of those source packages from CLASSES, so that a file
 * left out or removed leaves no stale class behind for the compilers to find.
 * Usage: java tools/Sources.java LIST OUT CLASSES ROOT...
 */
public class Sources {
    public static void main(String[] args) throws IOException {
        Path list = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        Set<String> left = new HashSet<>();
        if (Files.exists(list)) {
            for (String line : Files.readAllLines(list)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                left.add(line.split("\\s+", 2)[0]);
            }
        }
        if (Files.exists(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        }
        Path classes = Paths.get(args[2]);
        Set<Path> packages = new HashSet<>();
        int in = 0, out_ = 0;
        Path base = Paths.get("").toAbsolutePath();
        for (int i = 3; i < args.length; i++) {
            Path root = Paths.get(args[i]).toAbsolutePath();
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
                if (!name.equals("R.java")) packages.add(root.relativize(f).getParent());
                if (left.contains(base.relativize(f).toString().replace('\\', '/'))) { out_++; continue; }
                Path dest = out.resolve(root.relativize(f));
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
                in++;
            }
        }
        for (Path pkg : packages) {
            Path dir = pkg == null ? classes : classes.resolve(pkg);
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path c : s.collect(Collectors.toList())) {
                    String n = c.getFileName().toString();
                    if (n.endsWith(".class") && !n.equals("R.class") && !n.startsWith("R$")) Files.delete(c);
                }
            }
        }
        System.out.println("[Sources] " + in + " source files in the build, " + out_ + " left out");
    }
}
