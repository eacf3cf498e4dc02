// Stand-in for the transport runtime's Encoding: the name of a payload encoding.
package app.encoding;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        this.name = name;
    }
}
