// Stand-in for a task result handed to a ResultListener: a value or the failure that replaced it.
package app.results;

public final class Result {
    public final Object value;
    public final Throwable error;

    public Result(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    @Override
    public String toString() {
        return error != null ? "Result{error=" + error + "}" : "Result{value=" + value + "}";
    }
}
