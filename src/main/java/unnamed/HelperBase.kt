/*
 * Declares an open internal subclass of ComponentBase with an empty body.
 */
package unnamed

internal open class HelperBase : ComponentBase() {

}
