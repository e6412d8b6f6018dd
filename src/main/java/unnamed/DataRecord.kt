/*
 * Room entity for table data, where an id of 0 makes Room generate a key on insert.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "data")
class DataRecord {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var type: String = ""
    var value: String = ""
    var time: Long = 0
}
