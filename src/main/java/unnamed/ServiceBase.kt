package unnamed

/**
 * Open base of the app's service helpers.
 */
internal open class ServiceBase
