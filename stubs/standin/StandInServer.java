// Stand-in for the servers that can't be reached here: the novel websites that the app's 23
// sources read, and the release API of the update check. It serves /<host>/<path> for any host
// (the setting garratec.server makes the app send https://host/path there), computing each
// answer from catalog.xml and image.png beside this file; run it from the project root.
// One page shape for every site, with absolute https://<host>/ links:
//   list?page=n, search?keyword=k&page=n, genre/<slug>?page=n   novel cards, PAGE_SIZE a page; a
//                                                               page past the last repeats it
//   novel/<slug>       details, chapter list and recommendations (novels sharing a genre)
//   novel/<slug>/<n>   chapter n;   *.png   image.png;   a release's path   its JSON record
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class StandInServer {
    static final int PAGE_SIZE = 2;

    final Document data;
    final byte[] image;

    StandInServer(File dir) throws IOException {
        data = Jsoup.parse(Files.readString(new File(dir, "catalog.xml").toPath()), "", Parser.xmlParser());
        image = Files.readAllBytes(new File(dir, "image.png").toPath());
    }

    /** Starts the server on 127.0.0.1 at port (0 takes a free one: read it from getAddress()). */
    public static HttpServer start(int port) throws IOException {
        StandInServer site = new StandInServer(new File("stubs/standin"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", site::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server: run the app with -Dgarratec.server=http://127.0.0.1:"
                + server.getAddress().getPort());
    }

    void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().substring(1).split("/", 2);
        String host = parts[0];
        String path = parts.length > 1 ? parts[1] : "";
        HashMap<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        String base = "https://" + host;
        List<String> segments = Arrays.asList(path.split("/"));
        for (Element release : data.select("release")) {
            if (release.attr("path").equals(host + "/" + path)) {
                reply(exchange, 200, "application/json", ("{\"tag_name\":\"" + release.attr("tag")
                        + "\",\"html_url\":\"" + release.attr("url") + "\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        Document doc = null;
        if (path.endsWith(".png")) {
            reply(exchange, 200, "image/png", image);
            return;
        } else if (path.equals("list")) {
            doc = listPage(base, data.select("novel"), page);
        } else if (path.equals("search")) {
            String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
            ArrayList<Element> found = new ArrayList<>();
            for (Element novel : data.select("novel")) {
                if (novel.attr("name").toLowerCase(Locale.ROOT).contains(keyword)) found.add(novel);
            }
            doc = listPage(base, found, page);
        } else if (segments.size() == 2 && segments.get(0).equals("genre")
                && !data.select("genre[slug=" + segments.get(1) + "]").isEmpty()) {
            doc = listPage(base, inGenre(segments.get(1), null), page);
        } else if (segments.size() >= 2 && segments.get(0).equals("novel")) {
            Element novel = data.selectFirst("novel[slug=" + segments.get(1) + "]");
            if (novel != null && segments.size() == 2) doc = details(base, novel);
            else if (novel != null && segments.size() == 3) doc = chapter(base, novel, segments.get(2));
        }
        if (doc == null) reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else reply(exchange, 200, "text/html; charset=utf-8", doc.outerHtml().getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    List<Element> inGenre(String slug, Element except) {
        ArrayList<Element> found = new ArrayList<>();
        for (Element novel : data.select("novel")) {
            if (novel != except && Arrays.asList(novel.attr("genres").split(", ")).contains(slug)) found.add(novel);
        }
        return found;
    }

    static Document listPage(String base, List<Element> novels, int page) {
        Document doc = Document.createShell(base);
        Element list = doc.body().appendElement("div").addClass("novel-list");
        int last = Math.max(1, (novels.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = (Math.min(Math.max(page, 1), last) - 1) * PAGE_SIZE;
        for (Element novel : novels.subList(Math.min(from, novels.size()), Math.min(from + PAGE_SIZE, novels.size()))) {
            card(base, list, novel);
        }
        return doc;
    }

    static void card(String base, Element parent, Element novel) {
        Element link = parent.appendElement("div").addClass("novel").appendElement("a")
                .attr("href", base + "/novel/" + novel.attr("slug"));
        link.appendElement("img").attr("src", base + "/covers/" + novel.attr("slug") + ".png");
        link.appendElement("span").addClass("name").text(novel.attr("name"));
    }

    Document details(String base, Element novel) {
        Document doc = Document.createShell(base);
        Element info = doc.body().appendElement("div").addClass("novel-info");
        info.appendElement("img").addClass("cover").attr("src", base + "/covers/" + novel.attr("slug") + ".png");
        info.appendElement("h1").addClass("name").text(novel.attr("name"));
        Element authors = info.appendElement("div").addClass("authors");
        for (String author : novel.attr("authors").split(", ")) authors.appendElement("a").text(author);
        Element genres = info.appendElement("div").addClass("genres");
        for (String slug : novel.attr("genres").split(", ")) {
            genres.appendElement("a").attr("href", base + "/genre/" + slug)
                    .text(data.selectFirst("genre[slug=" + slug + "]").attr("name"));
        }
        info.appendElement("span").addClass("status").text(novel.attr("status"));
        info.appendElement("span").addClass("rating").text(novel.attr("rating") + " / 5");
        info.appendElement("div").addClass("summary").html(novel.selectFirst("summary").html());
        Element chapters = doc.body().appendElement("ul").addClass("chapters");
        int number = 0;
        for (Element chapter : novel.select("chapter")) {
            chapters.appendElement("li").appendElement("a")
                    .attr("href", base + "/novel/" + novel.attr("slug") + "/" + ++number).text(chapter.attr("title"));
        }
        Element recommendations = doc.body().appendElement("div").addClass("recommendations");
        ArrayList<Element> shown = new ArrayList<>();
        for (String slug : novel.attr("genres").split(", ")) {
            for (Element other : inGenre(slug, novel)) {
                if (!shown.contains(other)) {
                    shown.add(other);
                    card(base, recommendations, other);
                }
            }
        }
        return doc;
    }

    static Document chapter(String base, Element novel, String number) {
        int index = Integer.parseInt(number) - 1;
        if (index < 0 || index >= novel.select("chapter").size()) return null;
        Element chapter = novel.select("chapter").get(index);
        Document doc = Document.createShell(base);
        doc.body().appendElement("h1").addClass("chapter-title").text(chapter.attr("title"));
        Element content = doc.body().appendElement("div").addClass("chapter-content").html(chapter.html());
        for (Element img : content.select("img")) img.attr("src", base + "/images/" + img.attr("src"));
        return doc;
    }
}
