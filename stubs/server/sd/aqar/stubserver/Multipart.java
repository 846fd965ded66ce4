/*
 * Stand-in for the app's backend, which cannot be had here: a plain multipart/form-data parser for
 * the app's uploads (property, profile and chat parts). Text parts become fields; parts with a
 * filename (the app names them "file", repeated once per image) become files.
 */
package sd.aqar.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    static class FilePart {
        final String filename, contentType;
        final byte[] data;

        FilePart(String filename, String contentType, byte[] data) {
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final Map<String, String> fields = new LinkedHashMap<>();
    final List<FilePart> files = new ArrayList<>();

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    Multipart(String contentType, byte[] body) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new StubServer.Fail(400, "Expected multipart/form-data");
        // ISO-8859-1 maps each byte to one char, so indexes in the text are indexes in the bytes
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + b.group(1);
        int pos = text.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (text.startsWith("--", start)) break;
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = text.substring(start, headersEnd);
            byte[] data = Arrays.copyOfRange(body, headersEnd + 4, next);
            Matcher n = NAME.matcher(headers);
            Matcher f = FILENAME.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                    files.add(new FilePart(f.group(1), t.find() ? t.group(1).trim() : "application/octet-stream", data));
                } else {
                    fields.put(n.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }
}
