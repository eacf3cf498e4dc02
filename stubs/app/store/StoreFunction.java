// Stand-in for the event store's Function applied to a database or a cursor.
package app.store;

public interface StoreFunction {
    Object apply(Object value);
}
