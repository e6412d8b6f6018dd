/*
 * Declares an open internal class that inherits everything from ServiceBase and adds nothing.
 */
package unnamed

internal open class AppHelper : ServiceBase()
