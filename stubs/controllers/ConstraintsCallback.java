// Stand-in for WorkManager's OnConstraintUpdatedCallback. ConstraintsTracker declares none of its
// methods and reads the controllers' values itself, so nothing is called on it.
package controllers;

public interface ConstraintsCallback {
}
