/*
 * Requires implementers to expose a read-only Int itemType.
 */
package unnamed

interface MultiItem {
   public val itemType: Int
}
