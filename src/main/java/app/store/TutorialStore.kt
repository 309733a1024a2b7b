package app.store

/** Stores that the tutorial has been completed. */
interface TutorialStore {
    fun markTutorialShown()
}
