// Stand-in for jsoup's CharacterReader: name() gives the reader's position as text.
package app.log;

public interface MessageBuilder {
    String name();
}
