/*
 * Room entity for table water; id auto-generates when left zero on insert.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "water")
class WaterRecord {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var type: String = ""
    var value: String = ""
    var time: Long = 0
}
