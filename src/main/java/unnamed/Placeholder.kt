/*
 * Declares an empty open internal class with no supertype beyond Any.
 */
package unnamed

internal open class Placeholder
