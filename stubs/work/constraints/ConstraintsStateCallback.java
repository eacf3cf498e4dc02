// Stand-in for WorkManager's WorkConstraintsCallback; ConstraintsTracker only holds it.
package work.constraints;

public interface ConstraintsStateCallback {
}
