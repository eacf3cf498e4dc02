package filehelpers;

/**
 * Receives the row selections of a recover screen.
 */
public interface OnItemSelectListener {
}
