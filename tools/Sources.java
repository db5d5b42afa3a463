import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Copies the source roots into one build tree, leaving out the files named in the list of files
 * not yet in the build (one path per line, then a few words why; '#' starts a comment line).
 * Usage: java tools/Sources.java LIST OUT ROOT...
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
        int in = 0, out_ = 0;
        Path base = Paths.get("").toAbsolutePath();
        for (int i = 2; i < args.length; i++) {
            Path root = Paths.get(args[i]).toAbsolutePath();
            if (!Files.isDirectory(root)) continue;
            List<Path> files;
            try (Stream<Path> s = Files.walk(root)) {
                files = s.filter(Files::isRegularFile).collect(Collectors.toList());
            }
            for (Path f : files) {
                String name = f.getFileName().toString();
                if (!name.endsWith(".kt") && !name.endsWith(".java")) continue;
                if (left.contains(base.relativize(f).toString().replace('\\', '/'))) { out_++; continue; }
                Path dest = out.resolve(root.relativize(f));
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest, StandardCopyOption.COPY_ATTRIBUTES);
                in++;
            }
        }
        System.out.println("[Sources] " + in + " source files in the build, " + out_ + " left out");
    }
}
