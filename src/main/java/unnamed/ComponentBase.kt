package unnamed

/**
 * Open base of the app's helper components.
 */
internal open class ComponentBase
