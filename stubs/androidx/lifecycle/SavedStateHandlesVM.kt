// Stand-in for SavedStateHandlesVM, the view model that holds an owner's saved-state handles.
package androidx.lifecycle

class SavedStateHandlesVM
