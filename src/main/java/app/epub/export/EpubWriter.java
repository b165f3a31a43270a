/*
 * Packs an EpubBook's chapter text files, saved images and cover into an EPUB zip written to a
 * caller's stream. write walks the chapters in order and turns each file into an XHTML page
 * through paragraphs, page and escape, while it builds up the manifest items, spine entries and
 * table of contents. It then adds the images, the cover, the navigation page and lastly the
 * package document that lists them all. stopCheck runs before each heavy entry, so a throw from it
 * leaves the book part-written and unfinished.
 */
package app.epub.export;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.book.EpubBook;
import app.text.HtmlText;

/**
 * Writes an EPUB 3 book: mimetype first and stored, META-INF/container.xml, then under OEBPS/ the
 * package document, the navigation document, one XHTML page per chapter, the images and the cover.
 * A chapter file holds blocks apart by a blank line, [img]images/name[/img] for an image saved
 * beside it; an image that could not be saved keeps its web address and becomes a link.
 */
public final class EpubWriter {
    private EpubWriter() {
    }

    /** Leaves out stays open: the caller closes it. stopCheck runs before each entry. */
    public static void write(EpubBook book, OutputStream out, Runnable stopCheck) throws IOException {
        ZipOutputStream zip = new ZipOutputStream(out);
        byte[] mimetype = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
        ZipEntry first = new ZipEntry("mimetype");
        // ZipOutputStream needs the size and CRC of a STORED entry before putNextEntry; readers
        // expect this entry first in the archive and uncompressed.
        first.setMethod(ZipEntry.STORED);
        first.setSize(mimetype.length);
        CRC32 crc = new CRC32();
        crc.update(mimetype);
        first.setCrc(crc.getValue());
        zip.putNextEntry(first);
        zip.write(mimetype);
        zip.closeEntry();
        put(zip, "META-INF/container.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/>"
                + "</rootfiles></container>");

        String title = escape(book.title);
        StringBuilder items = new StringBuilder(
                "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>");
        StringBuilder spine = new StringBuilder();
        StringBuilder toc = new StringBuilder();
        // Chapter i = 0 becomes c0001.xhtml with manifest id c1, and each chapter gets one spine
        // and one table-of-contents entry, so reading order is list order.
        for (int i = 0; i < book.chapters.size(); i++) {
            stopCheck.run();
            // book.chapters holds EpubChapter objects; any other type here throws
            // ClassCastException.
            EpubChapter chapter = (EpubChapter) book.chapters.get(i);
            String name = String.format(Locale.ROOT, "c%04d.xhtml", i + 1);
            // The whole chapter file is read into memory as UTF-8.
            String text = new String(Files.readAllBytes(chapter.file.toPath()), StandardCharsets.UTF_8);
            put(zip, "OEBPS/" + name, page(escape(chapter.title),
                    "<h2>" + escape(chapter.title) + "</h2>\n" + paragraphs(text)));
            items.append("<item id=\"c").append(i + 1).append("\" href=\"").append(name)
                    .append("\" media-type=\"application/xhtml+xml\"/>");
            spine.append("<itemref idref=\"c").append(i + 1).append("\"/>");
            toc.append("<li><a href=\"").append(name).append("\">").append(escape(chapter.title)).append("</a></li>");
        }
        File[] images = new File(book.baseDir, "images").listFiles();
        if (images != null) {
            // The images are sorted so their entries and ids come out the same on every run.
            Arrays.sort(images);
            for (int i = 0; i < images.length; i++) {
                String type = mediaType(images[i]);
                // Files without a .jpg, .png or .gif ending are skipped, and ids still use the
                // sorted index, so i3 may follow i1 but no id repeats.
                if (type == null) continue;
                stopCheck.run();
                copy(zip, "OEBPS/images/" + images[i].getName(), images[i]);
                items.append("<item id=\"i").append(i + 1).append("\" href=\"images/").append(images[i].getName())
                        .append("\" media-type=\"").append(type).append("\"/>");
            }
        }
        // A missing cover, or a cover of another type, writes neither the cover file nor the cover
        // meta.
        String coverType = book.cover == null ? null : mediaType(book.cover);
        if (coverType != null) {
            stopCheck.run();
            copy(zip, "OEBPS/" + book.cover.getName(), book.cover);
            items.append("<item id=\"cover-image\" href=\"").append(book.cover.getName())
                    .append("\" media-type=\"").append(coverType).append("\" properties=\"cover-image\"/>");
        }
        put(zip, "OEBPS/nav.xhtml", page(title, "<nav epub:type=\"toc\" id=\"toc\"><h1>" + title
                + "</h1><ol>" + toc + "</ol></nav>"));

        // A null identifier or language gives an empty element, since escape turns null into an
        // empty string.
        StringBuilder meta = new StringBuilder("<dc:identifier id=\"book-id\">").append(escape(book.identifier))
                .append("</dc:identifier><dc:title>").append(title).append("</dc:title><dc:language>")
                .append(escape(book.language)).append("</dc:language>");
        if (book.authors != null && !book.authors.isEmpty())
            meta.append("<dc:creator>").append(escape(book.authors)).append("</dc:creator>");
        if (book.description != null && !book.description.trim().isEmpty())
            meta.append("<dc:description>").append(escape(book.description.trim())).append("</dc:description>");
        if (book.genres != null)
            for (String genre : book.genres) meta.append("<dc:subject>").append(escape(genre)).append("</dc:subject>");
        // dcterms:modified takes the time of writing in UTC, to the second.
        SimpleDateFormat modified = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        modified.setTimeZone(TimeZone.getTimeZone("UTC"));
        meta.append("<meta property=\"dcterms:modified\">").append(modified.format(new Date())).append("</meta>");
        if (coverType != null) meta.append("<meta name=\"cover\" content=\"cover-image\"/>");
        stopCheck.run();
        put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\" unique-identifier=\"book-id\">"
                + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\">" + meta + "</metadata>"
                + "<manifest>" + items + "</manifest><spine>" + spine + "</spine></package>");
        // finish completes the archive without closing out, which stays with the caller.
        zip.finish();
    }

    /** A chapter's blocks as paragraphs; a line break inside a block stays a line break. */
    static String paragraphs(String text) {
        // For example, "A\nB\n\nC" gives "<p>A<br/>B</p>\n<p>C</p>\n".
        StringBuilder body = new StringBuilder();
        // Blocks split at a blank line, which may hold spaces, and a block of only whitespace adds
        // nothing.
        for (String block : text.split("\\n\\s*\\n")) {
            if (block.trim().isEmpty()) continue;
            // The block is escaped before the image tags are matched, so an address is already
            // XML-safe when it is placed in src or href; the bracket tags hold no escaped
            // characters and still match.
            Matcher image = HtmlText.IMG_TAG_PATTERN.matcher(escape(block.trim()));
            StringBuilder html = new StringBuilder();
            while (image.find()) {
                String src = image.group(1).trim();
                // quoteReplacement keeps a $ or backslash in an address from being read as a group
                // reference. Only addresses under images/ become img elements; any other address
                // becomes a link that shows itself.
                image.appendReplacement(html, Matcher.quoteReplacement(src.startsWith("images/")
                        ? "<img src=\"" + src + "\" alt=\"\"/>" : "<a href=\"" + src + "\">" + src + "</a>"));
            }
            image.appendTail(html);
            body.append("<p>").append(html.toString().replace("\n", "<br/>")).append("</p>\n");
        }
        return body.toString();
    }

    private static String page(String title, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<!DOCTYPE html>\n"
                + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\">"
                + "<head><title>" + title + "</title></head>\n<body>\n" + body + "</body></html>";
    }

    /** Text for XML: the five markup characters escaped, characters XML forbids left out. */
    static String escape(String text) {
        if (text == null) return "";
        // Control characters other than tab, line feed and carriage return are dropped. & is
        // replaced first, so the entities added after it are not escaped again.
        return text.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F]", "").replace("&", "&amp;")
                .replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static String mediaType(File file) {
        // The type goes by the file ending alone, in any case; .jpeg or .webp give null, and
        // callers then skip the file.
        String name = file.getName().toLowerCase(Locale.ROOT);
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        return null;
    }

    private static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static void copy(ZipOutputStream zip, String name, File file) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[32768];
            // The file is copied through a 32 KB buffer, and its stream is closed before the entry
            // is.
            for (int read; (read = in.read(buffer)) != -1; ) zip.write(buffer, 0, read);
        }
        zip.closeEntry();
    }
}
