// Rewrites the aapt2-only syntax in the unzipped AARs' res/ folders to what Debian's aapt (v1) reads.
// Usage: java tools/AarResFix.java target/aars
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

public class AarResFix {
    /**
     * Both forms match, so <id name="x"/> and <id name="x"></id> each become <item type="id"
     * name="x"/>.
     */
    static final Pattern ID = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern MACRO = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>");
    static final Pattern ATTR = Pattern.compile("<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Only a value ending in % matches, so <dimen name="w">50%</dimen> becomes an item with
     * format="fraction", while 12dp is left alone.
     */
    static final Pattern FRACTION = Pattern.compile("<dimen\\s+name=\"([^\"]+)\">([^<]*%)</dimen>");

    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".xml") && p.toString().contains("/res/")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        for (Path p : files) {
            String t = Files.readString(p, StandardCharsets.UTF_8);
            Matcher m = MACRO.matcher(t);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path p : files) {
            String t = Files.readString(p, StandardCharsets.UTF_8), o = t;
            boolean values = p.getParent().getFileName().toString().startsWith("values");
            if (values) {
                t = ID.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // The pattern's leading \s* also takes away the definition's indentation and line
                // break.
                t = MACRO.matcher(t).replaceAll("");
                t = FRACTION.matcher(t).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                t = fixStyleables(t);
            } else {
                t = t.replace("\"@id/", "\"@+id/");
            }
            // A reference is replaced only when a quote or < follows it, so @macro/a is not
            // replaced inside @macro/ab.
            for (Map.Entry<String, String> e : macros.entrySet())
                t = t.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            if (!t.equals(o)) Files.writeString(p, t, StandardCharsets.UTF_8);
        }
    }

    /** Drops format on android: attrs and repeated attrs inside each styleable. */
    static String fixStyleables(String t) {
        Matcher m = STYLEABLE.matcher(t);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            // A fresh set for each styleable: an attr repeated in different styleables is kept in
            // each.
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group());
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String attr = a.group();
                // The first attr with a name stays and later ones become empty text.
                if (!seen.add(a.group(1))) attr = "";
                else if (a.group(1).startsWith("android:")) attr = attr.replaceAll("\\s+format=\"[^\"]*\"", "");
                a.appendReplacement(body, Matcher.quoteReplacement(attr));
            }
            a.appendTail(body);
            // quoteReplacement keeps any $ or \ in the body from being read as group references.
            m.appendReplacement(sb, Matcher.quoteReplacement(body.toString()));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
