// Stand-in for a completion listener that receives a Result.
package app.results;

public interface ResultListener {
    void onResult(Result result);
}
