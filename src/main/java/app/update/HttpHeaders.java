package app.update;

import java.util.HashMap;

/** Request headers by name. */
public final class HttpHeaders extends HashMap<String, String> {
}
