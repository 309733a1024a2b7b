package app.repository

/** The free-trial popup's shown state. */
interface NoticeSyncRepository {
    fun isPopupNeeded(): Boolean

    fun sync()
}
