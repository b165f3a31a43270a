package app.log;

// Stand-in for jsoup's CharacterReader: name() gives the reader's position as text.
public interface MessageBuilder {
    String name();
}
