// Stand-in for the transport runtime's Function: maps one value to another.
package app.functions;

public interface ValueFunction {
    Object apply(Object value);
}
